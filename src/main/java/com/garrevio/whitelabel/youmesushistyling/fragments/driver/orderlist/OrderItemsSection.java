/*
 * Builds one header-plus-items section of a sectioned RecyclerView list of driver orders.
 * setDriverOrders flattens the orders into a list of rows, and when zone headers are on it groups
 * them by zone with a header row before each group. The adapter library then asks for the row
 * count, view holders and binding. Binding picks the colour, shimmer, address and time text for
 * each order, and the time format depends on this section's status tag. When pulsing is on, an
 * animator started in the constructor repaints every view holder this section has created, so
 * holders are tracked from the moment they are made.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;
import com.garrevio.whitelabel.DatePresenter;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class OrderItemsSection extends StatelessSection {

    /**
     * Brightness multiplier range for pulsing: the value component swings between 0.7x and 1.3x,
     * e.g. a value of 0.5 pulses between 0.35 and 0.65.
     */
    private static final float COLOR_ALTER_FACTOR = 0.3f;
    /**
     * Duration of one direction; with REVERSE repeat mode a full darken-and-lighten cycle takes
     * twice this.
     */
    private static final int PULSING_ANIMATION_TIME = 1000;//ms
    private String mStatusTag;
    private int mHeaderColor, mItemColor;
    private boolean mItemColorPulsing;
    /**
     * Applied only to rows whose order status is enRoute; it fades from full opacity to 0.7 and
     * back over 1800 ms.
     */
    private final Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
            .setBaseAlpha(1.0f)
            .setHighlightAlpha(0.7f)
            .setDuration(1800)
            .build();
    /**
     * Null when pulsing is off, so anything using getColorAnimator must check for null. Once
     * started it repeats forever, and this class never cancels it.
     */
    private final ValueAnimator mColorAnimator;

    private String mHeaderText;
    /**
     * Flat row list mixing order rows and zone header rows; it stays null until setDriverOrders
     * runs, and getContentItemsTotal reports zero for that case.
     */
    private List<DriverOrderVHItem> driverOrderVHItems;
    private boolean mZoneHeadersEnabled;
    private SectionItemOnClickListener mSectionItemOnClickListener;
    /**
     * Every holder made by getItemViewHolder is added here and none is removed, so the pulse
     * listener also paints holders that are currently showing zone headers.
     */
    private List<OrderViewHolder> orderViewHolders;

    public OrderItemsSection(String statusTag, String headerTitle, int headerColor, int itemColor, boolean itemColorPulsing,
                             boolean zoneHeadersEnabled, SectionItemOnClickListener sectionItemOnClickListener) {
        // Order rows and zone header rows share the item layout; binding switches between them by
        // toggling view visibility.
        super(new SectionParameters.Builder(R.layout.yms_driver_order_item)
                .headerResourceId(R.layout.yms_driver_header_item)
                .build());
        mHeaderText = headerTitle;
        mStatusTag = statusTag;
        mHeaderColor = headerColor;
        mItemColor = itemColor;
        mItemColorPulsing = itemColorPulsing;
        mZoneHeadersEnabled = zoneHeadersEnabled;
        orderViewHolders = new ArrayList<>();
        mSectionItemOnClickListener = sectionItemOnClickListener;

        // Both ends of the pulse come from the one item colour, darker and brighter by the same
        // factor.
        if (mItemColorPulsing) {
            int startColor = alterColor(mItemColor, 1-COLOR_ALTER_FACTOR);
            int endColor = alterColor(mItemColor, 1+COLOR_ALTER_FACTOR);
            mColorAnimator = ValueAnimator.ofObject(
                    new ArgbEvaluator(),
                    startColor,
                    endColor);
            mColorAnimator.setDuration(PULSING_ANIMATION_TIME);
            mColorAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mColorAnimator.setRepeatMode(ValueAnimator.REVERSE);
            // On every animation frame the current interpolated colour is written to each recorded
            // holder, not only the visible ones.
            mColorAnimator.addUpdateListener(animator -> {
                for (OrderViewHolder orderViewHolder : orderViewHolders) {
                    if(orderViewHolder != null) {
                        orderViewHolder.getLayoutOrderItemData().setBackgroundColor((Integer) animator.getAnimatedValue());
                    }
                }
            });
            mColorAnimator.start();
        } else {
            mColorAnimator = null;
        }
    }

    public String getStatusTag() {
        return mStatusTag;
    }

    public List<DriverOrderVHItem> getDriverOrderVHItems() {
        return driverOrderVHItems;
    }

    /**
     * Rebuilds the rows from scratch on each call; a null or empty input leaves an empty list, so
     * the section shows no items.
     */
    public void setDriverOrders(List<DriverOrder> driverOrders) {
        driverOrderVHItems = new ArrayList<>();
        if(driverOrders!=null && !driverOrders.isEmpty()){
            if(mZoneHeadersEnabled){
                List<DriverOrderVHItem> orderItemListUnnamed = new ArrayList<>();
                // TreeMap orders zones by case-sensitive string order; orders within one zone keep
                // their input order.
                Map<String, List<DriverOrderVHItem>> orderItemsElementsMap = new TreeMap<>();
                for(DriverOrder driverOrder : driverOrders){
                    String zoneName = driverOrder.zoneName;
                    if(zoneName!=null && !zoneName.isEmpty()){
                        if (!orderItemsElementsMap.containsKey(zoneName)) {
                            orderItemsElementsMap.put(zoneName, new ArrayList<>());
                        }
                        List<DriverOrderVHItem> orderVHItems = orderItemsElementsMap.get(zoneName);
                        if (orderVHItems != null) {
                            orderVHItems.add(new DriverOrderVHItem(driverOrder));
                        }
                    } else {
                        orderItemListUnnamed.add(new DriverOrderVHItem(driverOrder));
                    }
                }

                // Example: A(North), B(no zone), C(East), D(North) becomes East header, C, North
                // header, A, D, then the unnamed header and B.
                for(String zoneName :orderItemsElementsMap.keySet()){
                    List<DriverOrderVHItem> driverOrderVHItems = orderItemsElementsMap.get(zoneName);
                    if (driverOrderVHItems != null) {
                        this.driverOrderVHItems.add(new DriverOrderVHItem(zoneName));
                        this.driverOrderVHItems.addAll(driverOrderVHItems);
                    }
                }

                // Orders with a null or empty zone name always go last, under a fixed label.
                if(!orderItemListUnnamed.isEmpty()){
                    this.driverOrderVHItems.add(new DriverOrderVHItem("- UNNAMED ZONE -"));
                    this.driverOrderVHItems.addAll(orderItemListUnnamed);
                }
            } else {
                for (DriverOrder driverOrder : driverOrders) {
                    this.driverOrderVHItems.add(new DriverOrderVHItem(driverOrder));
                }
            }
        }
    }

    @Override
    public int getContentItemsTotal() {
        return driverOrderVHItems != null ? driverOrderVHItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // The holder is recorded so that the pulse animator can reach it.
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        orderViewHolders.add(orderViewHolder);
        return orderViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        // The position is relative to this section's content and indexes the flat list, zone
        // header rows included.
        DriverOrderVHItem driverOrderVHItem = getDriverOrderVHItems().get(position);
        // Clears any listener left by an earlier bind, so a recycled holder reused for a zone
        // header cannot fire an order click.
        orderViewHolder.itemView.setOnClickListener(null);
        if (driverOrderVHItem.getType() == DriverOrderVHItem.Type.ORDER) {
            orderViewHolder.getShimmerViewContainer().setVisibility(View.VISIBLE);
            orderViewHolder.getTvOrderZoneHeader().setVisibility(View.GONE);
            orderViewHolder.getDivDriverOrderItem().setVisibility(View.VISIBLE);

            DriverOrder driverOrder = getDriverOrderVHItems().get(position).getDriverOrder();

            // Colours the shimmer container by order status; the pulse animator paints a different
            // view, the order data layout.
            setItemViewBackgroundColor(driverOrder, orderViewHolder.getShimmerViewContainer());
            boolean isEnRoute = "enRoute".equals(driverOrder.status);
            // Passing null clears a shimmer left on a recycled holder.
            orderViewHolder.getShimmerViewContainer().setShimmer(isEnRoute ? shimmer : null);
            // Present parts are joined with newlines; if addressLine1 is missing, the text starts
            // with a newline.
            String sAddress = "";
            if (driverOrder.addressLine1 != null && !driverOrder.addressLine1.isEmpty()) {
                sAddress += driverOrder.addressLine1;
            }
            if (driverOrder.addressLine2 != null && !driverOrder.addressLine2.isEmpty()) {
                sAddress += "\n" + driverOrder.addressLine2;
            }
            if (driverOrder.postcode != null && !driverOrder.postcode.isEmpty()) {
                sAddress += "\n" + driverOrder.postcode;
            }
            orderViewHolder.getTvOrderItemAddress().setText(sAddress);

            DateTime orderDeliveryTime = new DateTime(driverOrder.estimatedDeliveryTime);

            // Chooses 24-hour time or 12-hour time with an AM/PM marker, following the app's
            // setting.
            String timeFormatPattern = WhitelabelApp.is24HourFormat() ? "HH:mm" : "hh:mm a";

            DateTimeFormatter timePrinter = DateTimeFormat.forPattern(timeFormatPattern).withLocale(Locale.getDefault());
            DateTimeFormatter datePrinter = DateTimeFormat.forPattern("dd/MM/yy").withLocale(Locale.getDefault());

            // customize it by status
            if (getStatusTag().contains("pending")) {

                // Print-and-parse drops the milliseconds from the current time.
                DateTime now = new DateTime(ISODateTimeFormat.dateTimeNoMillis().print(new DateTime()));

                Interval dayInterval = new Interval(DateTime.now().withTimeAtStartOfDay(), Days.ONE);
                // isToday compares calendar days in the device's default time zone.
                boolean todayOrder = DateUtils.isToday(orderDeliveryTime.getMillis());


                if (todayOrder) {
                    Log.v("devtesting", "it is today");

                    // Inside the coming hour: e.g. delivery 14:40 with now 14:05 shows "14:40" and
                    // "35 min".
                    if (now.plusHours(1).isAfter(orderDeliveryTime) && now.isBefore(orderDeliveryTime)) {
                        // current time + 1 hr is later than delivery and current time is earlier then delivery
                        Duration duration = new Duration(now, orderDeliveryTime);
                        orderViewHolder.getTvOrderItemDeliveryTime().setText(timePrinter.print(orderDeliveryTime) + "\n" + duration.getStandardMinutes() + " min");
                    } else {

                        orderDeliveryTime = new DateTime(driverOrder.estimatedDeliveryTime);

                        Log.v("devtesting", "it more then hour");

                        Duration duration = new Duration(now, orderDeliveryTime);
                        // Integer division runs before Math.round, so the hours are already
                        // truncated: 150 min gives 2 ("> 2 hrs") and 90 min gives 1 ("> 1 hr").
                        String timeAmount = String.valueOf(Math.round(duration.getStandardMinutes() / 60));

                        // Less than an hour ahead, or already past (e.g. 30 min late gives 0),
                        // shows the date instead of an hour count.
                        if (Integer.parseInt(timeAmount) < 1) {
                            orderViewHolder.getTvOrderItemDeliveryTime().setText(timePrinter.print(orderDeliveryTime) + "\n" + datePrinter.print(orderDeliveryTime));
                        } else {
                            orderViewHolder.getTvOrderItemDeliveryTime().setText(timePrinter.print(orderDeliveryTime) + "\n > " + timeAmount + ((duration.getStandardMinutes() > 120) ? " hrs" : " hr"));
                        }
                    }
                } else {
                    // Orders on other days show the time and a dd/MM/yy date.
                    orderViewHolder.getTvOrderItemDeliveryTime().setText(timePrinter.print(orderDeliveryTime) + "\n" + datePrinter.print(orderDeliveryTime));
                }

            } else if (getStatusTag().contains("processed")) {

                // Without a processed end time, falls back to DatePresenter's hour and date with a
                // newline between them.
                if (driverOrder.processedEndTime == null || driverOrder.processedEndTime.isEmpty()) {
                    orderViewHolder.getTvOrderItemDeliveryTime().setText(DatePresenter.getInstance().getHourAndDate(driverOrder.estimatedDeliveryTime, "\n"));
                } else {
                    DateTime processDate = new DateTime(driverOrder.processedEndTime);

                    // Positive when processing ended after the estimate; the sign is kept in
                    // minutes, and the displayed magnitudes are made absolute.
                    Duration duration = new Duration(orderDeliveryTime, processDate);
                    long hours = duration.getStandardHours();
                    long minutes = duration.getStandardMinutes();
                    hours = Math.abs(hours);
                    long mins = Math.abs(minutes) % 60;

                    // Differences over 24 hours drop the offset and show the plain estimated hour
                    // and date.
                    if (hours > 24) {
                        orderViewHolder.getTvOrderItemDeliveryTime().setText(DatePresenter.getInstance().getHourAndDate(driverOrder.estimatedDeliveryTime, "\n"));

                    } else {

                        StringBuilder stringBuilder = new StringBuilder();
                        // Example: estimate 12:00 and processed 13:25 give minutes 85, hours 1 and
                        // mins 25, so "+ 1h25m"; processed 11:58 gives "- 2 mins".
                        stringBuilder.append(minutes > 0 ? "+ " : "- ");

                        if (hours >= 1) {
                            stringBuilder.append(hours);
                            stringBuilder.append("h");
                        }

                        if (mins > 0) {
                            stringBuilder.append(mins);
                            // After an hour count the compact "m" is used; otherwise the unit is
                            // spelled out, singular for one minute.
                            stringBuilder.append(hours > 0 ? "m" : mins > 1 ? " mins" : " min");
                        }

                        StringBuilder sb = new StringBuilder()
                                .append(timePrinter.print(new DateTime(driverOrder.estimatedDeliveryTime)))
                                .append("\n").append(stringBuilder);
                        orderViewHolder.getTvOrderItemDeliveryTime().setText(sb);
                    }
                }
            } else {
                orderViewHolder.getTvOrderItemDeliveryTime().setText(DatePresenter.getInstance().getHourAndDate(driverOrder.estimatedDeliveryTime, "\n"));
            }

            // The position is read when clicked, not when bound, so it reflects later list
            // changes; it is the adapter-wide position, not a section offset.
            orderViewHolder.itemView.setOnClickListener(v -> {
                if (mSectionItemOnClickListener != null && orderViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mSectionItemOnClickListener.onItemClick(this, orderViewHolder.getAdapterPosition());
                }
            });
        } else if(driverOrderVHItem.getType() == DriverOrderVHItem.Type.ZONE_HEADER){
            // A zone header row hides the order views and shows only the zone label.
            orderViewHolder.getShimmerViewContainer().setVisibility(View.GONE);
            orderViewHolder.getTvOrderZoneHeader().setVisibility(View.VISIBLE);
            orderViewHolder.getDivDriverOrderItem().setVisibility(View.GONE);
            orderViewHolder.getTvOrderZoneHeader().setText(driverOrderVHItem.zoneName != null ? driverOrderVHItem.zoneName : "");
        }
    }

    /**
     * An unsent order update takes precedence over status; enRoute shares the accepted colour, and
     * a null or unknown status gets the error colour.
     */
    private void setItemViewBackgroundColor(DriverOrder driverOrder, View orderItemView) {
        if (driverOrder != null) {
            int resId;
            if (driverOrder.isUnsentOrderUpdate()) {
                resId = R.color.ordersListItemPendingToUpdateServer;
            } else if (driverOrder.status != null) {
                switch (driverOrder.status) {
                    case "pending":
                        resId = R.color.ordersListItemPending;
                        break;
                    case "accepted":
                        resId = R.color.ordersListItemAccepted;
                        break;
                    case "enRoute":
                        resId = R.color.ordersListItemAccepted;
                        break;
                    case "unableToDeliver":
                        resId = R.color.ordersListItemUnableToDeliver;
                        break;
                    case "processed":
                        resId = R.color.ordersListItemProcessed;
                        break;
                    default:
                        resId = R.color.ordersListItemNoStatusError;
                }
            } else {
                resId = R.color.ordersListItemNoStatusError;
            }

            orderItemView.setBackgroundColor(ContextCompat.getColor(orderItemView.getContext(), resId));
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // The header colour is set once when the holder is created; the title is set again on each
        // bind.
        view.setBackgroundColor(mHeaderColor);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.getHeaderTitle().setText(mHeaderText);
    }

    public ValueAnimator getColorAnimator() {
        return mColorAnimator;
    }

    /**
     * Scales only the HSV value, which is brightness, and keeps hue and saturation; HSVToColor
     * returns an opaque colour, so any input alpha is lost.
     */
    public static int alterColor(int color, float factor) {
        float[] hsvData = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsvData);
        hsvData[2] *= factor;
        return Color.HSVToColor(hsvData);
    }
}
