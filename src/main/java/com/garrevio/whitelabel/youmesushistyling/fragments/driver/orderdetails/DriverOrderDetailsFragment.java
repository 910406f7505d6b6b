/*
 * Shows one delivery order to the driver: the customer's name and address, the item list with
 * pick, refund and substitute states, the cash to collect, and buttons for directions, copying the
 * postcode, calling and reporting a failed delivery. onCreate looks the order up in
 * DriverOrdersCache by the id in the arguments. onViewCreated binds the views, fills them from
 * that order and hands the status-dependent part of the screen to an OrderStatusLayoutStrategy.
 * Status changes go through mDriverOrderUpdatePresenter, and its callback reloads the order,
 * records the en-route time and rebuilds the strategy, which may leave the screen. The order must
 * be loaded before onViewCreated runs, and the colours must be read before the span builders run,
 * because append reads them.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.driverappsettings.DobIDType;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettings;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.SpannableText;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesCache;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;
import com.garrevio.whitelabel.youmesushistyling.models.OrderItemPickerState;
import com.garrevio.whitelabel.youmesushistyling.models.OrderedItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class DriverOrderDetailsFragment extends YMSFragmentBase {

    /**
     * Argument key for the order id; prepareBundle writes it and onCreate reads it.
     */
    public static final String TAG_ORDER_ID = "orderID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarDivider)
    View toolbarDivider;

    @BindView(R.id.tvAddressee)
    public TextView tvAddressee;

    @BindView(R.id.tvOrderItemAddress)
    public TextView tvOrderItemAddress;

    @BindView(R.id.btnDirections)
    public Button btnDirections;

    @BindView(R.id.btnCopyPostcode)
    public Button btnCopyPostcode;

    @BindView(R.id.btnCallCustomer)
    public Button btnCallCustomer;

    @BindView(R.id.btnCallStore)
    public Button btnCallStore;

    @BindView(R.id.tvOrderItems)
    public TextView tvOrderItems;

    @BindView(R.id.tvOrderItemCustomerInstructions)
    public TextView tvOrderItemCustomerInstructions;

    @BindView(R.id.tvLabelPaymentType)
    public TextView tvLabelPaymentType;

    @BindView(R.id.tvCashToReturn)
    public TextView tvCashToReturn;

    @BindView(R.id.btnOrderNotes)
    public Button btnOrderNotes;

    @BindView(R.id.btnUnableToDeliver)
    public Button btnUnableToDeliver;

    @BindView(R.id.btnCashAccepted)
    public Button btnCashAccepted;

    @BindView(R.id.btnOrderDelivered)
    public Button btnOrderDelivered;

    @BindView(R.id.tvEstimatedTime)
    public TextView tvEstimatedTime;

    @BindView(R.id.tvDeliveredInfo)
    public TextView tvDeliveredInfo;

    @BindView(R.id.tvUndeliveredNotes)
    public TextView tvUndeliveredNotes;

    @Inject
    DriverOrdersCache driverOrdersCache;

    @Inject
    DriverAppSettingsCache driverAppSettingsCache;

    @Inject
    UserDetailsCache userDetails;

    @Inject
    ProgressStack progressStack;

    @Inject
    AgeProofCache ageProofCache;

    @Inject
    DriverOrderNotesCache driverOrderNotesCache;

    /**
     * Order being shown; loaded in onCreate and replaced from the cache after each successful
     * status update.
     */
    private DriverOrder mDriverOrder;

    /**
     * Main-looper handler used to defer onBackPressed until the update callback has returned.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Settings for the order's store, set in onViewCreated and returned by getDriverAppSettings.
     */
    private DriverAppSettings driverAppSettings;

    /**
     * Span colours resolved in onViewCreated; append reads them, so buildItemList and
     * getCashToCollectLabel must not run before they are set.
     */
    private int mColorDefaultSummaryLine;
    private int mColorAuxiliarySummaryLine;
    private int mColorSubstituteSummaryLine;
    private int mColorStrikeThrough;

    /**
     * Current layout strategy, replaced every time initializeNewOrderStatusLayoutStrategy runs.
     */
    private OrderStatusLayoutStrategy orderStatusLayoutStrategy;

    public static DriverOrderDetailsFragment getInstance(int tabIndex, int orderID) {
        // Arguments carry the tab index and order id, so the fragment can be recreated from them
        // alone.
        DriverOrderDetailsFragment frag = new DriverOrderDetailsFragment();
        frag.setArguments(prepareBundle(tabIndex, orderID));
        return frag;
    }

    public static Bundle prepareBundle(int tabIndex, int orderID) {
        // Adds the order id to the base arguments that hold the tab index.
        Bundle extras = createBaseArgs(tabIndex);
        extras.putInt(TAG_ORDER_ID, orderID);
        return extras;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the arguments are read, because driverOrdersCache is used
        // just below.
        DI.getAppComponent().inject(this);

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing id is looked up as
            // order 0.
            int orderID = args.getInt(TAG_ORDER_ID);
            mDriverOrder = driverOrdersCache.getDriverOrderById(orderID);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item triggers navigation, but true is returned for every item, so all
        // menu selections are consumed here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_driver_order_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Tab 0 shows this fragment's own toolbar with up navigation; any other tab hides the
        // toolbar and its divider.
        if (getTabIndex() == 0) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);
            getYMSActivityBase().setSupportActionBar(toolbar);

            ActionBar ab = getYMSActivityBase().getSupportActionBar();

            // The title is the business order id zero-padded to five digits, e.g. 42 gives
            // "#00042"; it stays empty unless the internal id is positive.
            ab.setTitle(mDriverOrder.id > 0 ? "#" + String.format("%05d", mDriverOrder.businessOrderId) : "");
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);

        } else {
            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);
        }

        // Colours are read here, ahead of the text built from them a few steps below.
        mColorDefaultSummaryLine = ContextCompat.getColor(getContext(), R.color.defaultSummaryLine);
        mColorAuxiliarySummaryLine = ContextCompat.getColor(getContext(), R.color.auxiliarySummaryLine);
        mColorSubstituteSummaryLine = ContextCompat.getColor(getContext(), R.color.substituteSummaryLine);
        mColorStrikeThrough = ContextCompat.getColor(getContext(), R.color.strikeThrough);

        this.tvAddressee.setText(mDriverOrder.firstname + " " + mDriverOrder.lastname);
        this.tvOrderItemAddress.setText(buildAddress());
        this.tvOrderItems.setText(buildItemList());
        // Instructions are hidden only when the message is null; an empty message still shows the
        // view.
        if (mDriverOrder.message != null) {
            tvOrderItemCustomerInstructions.setVisibility(View.VISIBLE);
            tvOrderItemCustomerInstructions.setText(mDriverOrder.message);
        } else {
            tvOrderItemCustomerInstructions.setVisibility(View.GONE);
        }

        // The label gets the order total and the total refund, and shows their difference.
        this.tvCashToReturn.setText(getCashToCollectLabel(mDriverOrder.totalCost, mDriverOrder.getTotalRefund()));

        this.btnDirections.setOnClickListener(v -> {
            onDirections();
        });

        this.btnCopyPostcode.setOnClickListener(v -> {
            onCopyPostcode();
        });

        this.btnCallCustomer.setOnClickListener(v -> {
            // Each call button passes its own number; tryCalling does nothing for a null or empty
            // one.
            tryCalling(mDriverOrder.contactNumber);
        });

        this.btnCallStore.setOnClickListener(v -> {
            tryCalling(mDriverOrder.storeContactNumber);
        });

        this.btnUnableToDeliver.setOnClickListener(v -> {
            performUiEvent(DriverUnableToDeliverFragment.class, DriverUnableToDeliverFragment.prepareBundle(getTabIndex(), mDriverOrder.id));
        });

        driverAppSettings = driverAppSettingsCache.getSettingsForStore(mDriverOrder.storeId);

        // Passing false lays out the current status without ever leaving the screen.
        initializeNewOrderStatusLayoutStrategy(false);
    }

    // When clearBackstack is set and the strategy allows it, leave the screen instead of refreshing the layout
    private void initializeNewOrderStatusLayoutStrategy(boolean clearBackstack) {
        // getStrategyInstance may return null; in that case the layout is left unchanged and the
        // field holds null.
        orderStatusLayoutStrategy = OrderStatusLayoutStrategy.getStrategyInstance(this, mDriverOrder);

        if (orderStatusLayoutStrategy != null) {
            if (clearBackstack && orderStatusLayoutStrategy.supportsAutoOnBackPressed()) {
                // Posted rather than called directly, so the back navigation runs after the
                // current callback has finished.
                mHandler.post(this::onBackPressed);
            } else {
                orderStatusLayoutStrategy.invalidateLayout();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both subscriptions go into compositeSubscription; the age-proof stream emits an order
        // id, and handling it is left to the cache.
        compositeSubscription.add(ageProofCache.obsOnMain().subscribe(orderID -> ageProofCache.proceedToNextFrag(this, orderID)));

        compositeSubscription.add(driverOrdersCache.obsOnMain()
                .subscribe(action -> {
                    // Only the action value 0 refreshes the layout, using the order object already
                    // held; every other value is ignored.
                    if (action.equals(0)) {
                        initializeNewOrderStatusLayoutStrategy(false);
                    }
                }));
    }

    @Override
    public boolean hasDriverToolbar() {
        return true;
    }

    public void sendUpdateOrderStatusRequest(int orderID, String newStatus) {
        // Plain status change with no ID types, date of birth or notes.
        sendUpdateOrderStatusRequest(orderID, newStatus, null, null, null);
    }

    public void sendUpdateOrderStatusRequest(int orderID, String newStatus, @Nullable List<DobIDType> dobIDType, DateTime ageProofDateOfBirth, String undeliveredNotes) {
        // The callback reloads the order by id, so the strategy built afterwards sees the updated
        // status.
        mDriverOrderUpdatePresenter.sendUpdateOrderStatusRequest(orderID, newStatus, dobIDType, ageProofDateOfBirth, undeliveredNotes, () -> {
            mDriverOrder = driverOrdersCache.getDriverOrderById(orderID);

            // Moving to "enRoute" stores the current time as the order's en-route time in the
            // cache.
            if (mDriverOrder.status != null && mDriverOrder.status.equals("enRoute")) {
                driverOrdersCache.addEnRouteTime(mDriverOrder.id, Util.getCurrentTime());
            }

            // true lets a strategy that supports it pop this screen after the update.
            initializeNewOrderStatusLayoutStrategy(true);
        });

    }

    public void onDirections() {
        String destLabel = mDriverOrder.addressLine1 + ", " + mDriverOrder.postcode;
        // Builds a geo query centred at 0,0 that searches the order's coordinates and shows the
        // encoded "addressLine1, postcode" as the pin label, e.g.
        // "geo:0,0?q=51.5,-0.1(1%20High%20St%2C%20AB1%202CD)".
        String uri = "geo:0,0?q=" + mDriverOrder.latitude + "," + mDriverOrder.longitude + "(" + Uri.encode(destLabel) + ")";
        Intent directionsIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri));
        // The intent is tied to the Google Maps package; if no activity resolves, the tap does
        // nothing.
        directionsIntent.setPackage("com.google.android.apps.maps");
        if (directionsIntent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(directionsIntent);
        }
    }

    public void onCopyPostcode() {
        // Any exception during the copy shows an error toast instead of the success toast.
        try {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Order postcode", mDriverOrder.postcode);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(getContext(), "Postcode copied to clipboard", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(getContext(), "Error occurred when copying postcode", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins addressLine1, addressLine2, city and postcode with newlines and skips null or empty
     * parts, e.g. a null addressLine2 gives "line1\ncity\npostcode".
     */
    public StringBuilder buildAddress() {
        StringBuilder address = new StringBuilder();

        appendToString(address, mDriverOrder.addressLine1);
        appendToString(address, mDriverOrder.addressLine2);
        appendToString(address, mDriverOrder.city);
        appendToString(address, mDriverOrder.postcode);

        return address;
    }

    private void appendToString(StringBuilder builder, String value) {
        if (value != null && !value.isEmpty()) {
            // The newline goes in only before a part that follows another, so there is no leading
            // or trailing newline.
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(value);
        }
    }

    public void tryCalling(String number) {
        // A null or empty number shows no dialog.
        if (number != null && !number.isEmpty()) {

            showInfoDialogWithTwoButtons("Make Call?", number, "Call", "Cancel", new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    // The number is dialled only from the positive button; Cancel just closes the
                    // dialog.
                    Util.dialNumber(getContext(), number);
                }
            });

        }
    }

    public DriverAppSettings getDriverAppSettings() {
        return driverAppSettings;
    }

    /**
     * The amount to collect is total minus refund. When the two differ, the formatted total is
     * shown struck through, then a space, then the net amount, e.g. 20 and 5 give the struck "20"
     * followed by "15".
     */
    private SpannableStringBuilder getCashToCollectLabel(double subTotal, double refundTotal) {
        SpannableStringBuilder html = new SpannableStringBuilder();

        double modifiedTotal = subTotal - refundTotal;

        List<SpannableText> htmlLines = new ArrayList<>();

        // An exactly zero refund leaves the totals equal, so only the single net amount is shown.
        if (modifiedTotal != subTotal) {

            htmlLines.add(new SpannableText(PriceFormatter.format(subTotal), SpannableText.Type.REMOVED_LABEL));
            htmlLines.add(new SpannableText(" ", SpannableText.Type.STANDARD_LABEL));
        }

        htmlLines.add(new SpannableText(PriceFormatter.format(modifiedTotal), SpannableText.Type.STANDARD_LABEL));
        for (SpannableText s : htmlLines) {
            append(html, s, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return html;
    }

    /**
     * Builds the item list as labelled segments, then turns them into coloured spans in one pass
     * at the end.
     */
    public SpannableStringBuilder buildItemList() {
        SpannableStringBuilder html = new SpannableStringBuilder();

        List<SpannableText> htmlLines = new ArrayList<>();

        // The no_break_space resource joins the returned and refund notes, in place of an ordinary
        // space after the comma.
        String relocatedWhitespaceChar = getString(R.string.no_break_space);

        List<OrderedItem> parentOrderLines = mDriverOrder.getParentLines();
        for (int i = 0; i < parentOrderLines.size(); i++) {
            OrderedItem parentItem = parentOrderLines.get(i);

            // A blank line separates parent items; none goes before the first one.
            if (i != 0) {
                htmlLines.add(new SpannableText("\n\n", SpannableText.Type.STANDARD_LABEL));
            }

            OrderItemPickerState orderItemPickState = parentItem.getPickerState();

            // The parent's name is struck through unless its picker state is AVAILABLE.
            htmlLines.add(new SpannableText(parentItem.getNameWithQuantityLabel(), orderItemPickState == OrderItemPickerState.AVAILABLE ? SpannableText.Type.STANDARD_LABEL : SpannableText.Type.REMOVED_LABEL));

            String secondaryStatusFragment = "";

            // The bracketed note combines a returned marker and a refund amount, separated by a
            // comma, and is added only when at least one of them applies.
            if (orderItemPickState == OrderItemPickerState.RETURNED) {
                secondaryStatusFragment += getString(R.string.driver_app_order_line_returned);
            }

            if (parentItem.getRefundAmount() > 0) {
                if (!secondaryStatusFragment.isEmpty()) {
                    secondaryStatusFragment += "," + relocatedWhitespaceChar;
                }

                secondaryStatusFragment += getString(R.string.driver_app_order_line_refund, PriceFormatter.format(parentItem.getRefundAmount()));
            }

            if (!secondaryStatusFragment.isEmpty()) {
                htmlLines.add(new SpannableText(" [" + secondaryStatusFragment + "]", SpannableText.Type.AUXILIARY_LABEL));
            }

            // Each substitute goes on its own line with a substitute prefix, in the substitute
            // colour when available and struck through otherwise.
            List<OrderedItem> substitutes = mDriverOrder.getSubstitutesForParentLine(parentItem.getId());

            if (!substitutes.isEmpty()) {
                for (OrderedItem sub : substitutes) {
                    htmlLines.add(new SpannableText("\n", SpannableText.Type.STANDARD_LABEL));
                    htmlLines.add(new SpannableText(getString(R.string.driver_app_order_line_substitute) + " ", SpannableText.Type.AUXILIARY_LABEL));
                    htmlLines.add(new SpannableText(sub.getNameWithQuantityLabel(), sub.getPickerState() == OrderItemPickerState.AVAILABLE ? SpannableText.Type.SUBSTITUTE_LABEL : SpannableText.Type.REMOVED_LABEL));

                    String secondaryStatusFragment2 = "";

                    // Substitutes only get the returned marker; their refunds are not listed.
                    if (sub.getPickerState() == OrderItemPickerState.RETURNED) {
                        secondaryStatusFragment2 += getString(R.string.driver_app_order_line_returned);
                    }

                    if (!secondaryStatusFragment2.isEmpty()) {
                        htmlLines.add(new SpannableText(" [" + secondaryStatusFragment2 + "]", SpannableText.Type.AUXILIARY_LABEL));
                    }
                }
            }
        }

        // Segments are appended in order, so each span covers exactly its own label.
        for (SpannableText s : htmlLines) {
            append(html, s, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return html;
    }

    /**
     * Appends the label and spans its range by type: REMOVED gets the strike colour plus a
     * strikethrough, and the other three types get only their colour. A type not listed is
     * appended without spans. EXCLUSIVE_EXCLUSIVE keeps later appended text from inheriting the
     * span.
     */
    private SpannableStringBuilder append(SpannableStringBuilder builder, SpannableText text, int flags) {
        int start = builder.length();
        builder.append(text.getLabel());

        if (text.getType() == SpannableText.Type.REMOVED_LABEL) {
            builder.setSpan(new ForegroundColorSpan(mColorStrikeThrough), start, builder.length(), flags);
            builder.setSpan(new StrikethroughSpan(), start, builder.length(), flags);

        } else if (text.getType() == SpannableText.Type.SUBSTITUTE_LABEL) {
            builder.setSpan(new ForegroundColorSpan(mColorSubstituteSummaryLine), start, builder.length(), flags);

        } else if (text.getType() == SpannableText.Type.AUXILIARY_LABEL) {
            builder.setSpan(new ForegroundColorSpan(mColorAuxiliarySummaryLine), start, builder.length(), flags);

        } else if (text.getType() == SpannableText.Type.STANDARD_LABEL) {
            builder.setSpan(new ForegroundColorSpan(mColorDefaultSummaryLine), start, builder.length(), flags);
        }

        return builder;
    }

    /**
     * Accessor for the injected age-proof cache.
     */
    public AgeProofCache getAgeProofCache() {
        return ageProofCache;
    }

    /**
     * Accessor for the injected order-notes cache.
     */
    public DriverOrderNotesCache getDriverOrderNotesCache() {
        return driverOrderNotesCache;
    }

}
