/*
 * Builds a two-section store picker list: a delivery section and a collection section, each led by
 * a category header row. `update` is the entry point and rebuilds everything each time. It reads
 * the stores from the store cache and can filter them by the selected store types. It splits them
 * by order method through the store helper and puts open stores before closed ones. It then works
 * out the header positions, the total row count and the highlighted row. `getItemViewType` and
 * `onBindViewHolder` use those positions to turn an adapter position into a header or a store in
 * the right list. Store rows report taps to the `StoreController`.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.ImageLoaderHelper;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.AppInterfaceType;
import com.garrevio.whitelabel.models.business.BusinessNameModel;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.StoreUserLocationData;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public final class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm");
    /**
     * True only when the business profile turns on both menu groups and all-delivering stores in
     * the picker. It is passed to the store helper when stores are split into delivery and
     * collection lists.
     */
    private final boolean allDeliveryStores;
    private final List<Store> deliveryStores = new ArrayList<>();
    private final List<Store> collectionStores = new ArrayList<>();
    /**
     * The menu group of the store selected when the adapter was built, or -1 if none was selected.
     * A row whose store has a different menu group, while the basket holds items, is flagged for a
     * basket wipe.
     */
    private final int compatibleMenuGroupId;
    @Inject StoreHelper storeHelper;
    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    @Inject Basket basket;
    @Inject StyleConstants styleConstants;
    private final LayoutInflater inflater;
    /**
     * Total rows, headers included, as computed by `update`. It stays 0 until `update` finds
     * stores.
     */
    private int count = 0;
    /**
     * Used as the "none" value for the two header positions and for `pickedPos`, not only for menu
     * groups.
     */
    private static final int NO_MENU_GROUP_ID = -1;
    private int deliveryCategoryBreak = NO_MENU_GROUP_ID;
    private int collectionCategoryBreak = NO_MENU_GROUP_ID;
    /**
     * Adapter position of the row matching the picked store, or -1 when it is absent or not in the
     * section being picked for.
     */
    private int pickedPos = NO_MENU_GROUP_ID;
    private static final int VH_DELIVERY_STORE = 0;
    private static final int VH_COLLECTION_STORE = 1;
    private static final int VH_DELIVERY_STORE_CATEGORY = 2;
    private static final int VH_COLLECTION_STORE_CATEGORY = 3;
    /**
     * Open or closed state per store id for each order method, filled by `sortStores`. A store
     * missing from a map reads as NO_INFO, so `isStoreOpenFor` treats it as not open.
     */
    private SparseArray<Integer> currentDeliveryAvailability = new SparseArray<>();
    private SparseArray<Integer> currentCollectionAvailability = new SparseArray<>();
    private  static final int NO_INFO = 0;
    private  static final int OPEN = 1;
    private static final int CLOSED = 2;

    private final StoreController controller;

    /**
     * Limits availability values to NO_INFO, OPEN or CLOSED at compile time. It is kept at source
     * retention only.
     */
    @IntDef({NO_INFO, OPEN, CLOSED})
    @Retention(RetentionPolicy.SOURCE)
    private @interface CurrentAvailability {
    }


    /**
     * Injection has to run first, because the lines below read `businessProfile` and `storeCache`.
     */
    StoreAdapter(final Context context, final StoreController controller) {
        DI.getAppComponent().inject(this);
        this.inflater = LayoutInflater.from(context);
        this.controller = controller;

        allDeliveryStores = businessProfile.useMenuGroups && businessProfile.storePickerHasAllDeliveryingStores;

        Store selectedStore = storeCache.getSelectedStore();
        compatibleMenuGroupId = selectedStore != null ? selectedStore.menuGroupId : NO_MENU_GROUP_ID;
    }

    /**
     * Rebuilds both lists, the availability maps and all position bookkeeping, then refreshes the
     * whole list. Example: 3 delivery stores and 2 collection stores give row 0 as the delivery
     * header and rows 1–3 as delivery stores. Row 4 is the collection header and rows 5–6 are
     * collection stores, so the count is 7. With no delivery stores, the collection header sits at
     * 0 and the count is the number of collection stores plus 1.
     */
    @MainThread
    public void update(final @Nullable Store pickedStore, final boolean forDelivery, boolean filterByTypes) {
        deliveryStores.clear();
        collectionStores.clear();
        // All position markers are reset before the early return. A missing store list then leaves
        // no stale header or selection, although `count` keeps its old value.
        pickedPos = NO_MENU_GROUP_ID;
        collectionCategoryBreak =  NO_MENU_GROUP_ID;
        deliveryCategoryBreak = NO_MENU_GROUP_ID;
        List<Store> availableStores = storeCache.getStoresByDistance(); // CAN BE NULL!!!

        if(availableStores == null){
            Timber.e("store picker called with 0 available stores!");
            notifyDataSetChanged();
            return;
        }

        List<Integer> selectedTypeIds = storeCache.getSelectedTypesIDs();
        List<Store> selectedTypeStores = new ArrayList<>();

        // Type filtering applies only when it is asked for and at least one type is selected. A
        // store is kept if it shares any type id with the selection, and null entries are skipped.
        // Otherwise every cached store goes through unfiltered.
        if(filterByTypes && selectedTypeIds != null && !selectedTypeIds.isEmpty()) {
           for (Store store: availableStores) {
               if (store != null) {
                   if (!Collections.disjoint(store.types, selectedTypeIds)){
                       selectedTypeStores.add(store);
                   }
               }
           }
        } else {
            selectedTypeStores.addAll(availableStores);
        }

        // The helper's result is looked up with the two store view-type constants as keys: 0 for
        // delivery and 1 for collection.
        SparseArray<List<Store>> deliveryCollectionStores = storeHelper.getStoresForStoreAdapter(selectedTypeStores, allDeliveryStores);

        // In order-method mode only the list matching the cached order method is filled, so only
        // one section appears. Any other order method than COLLECTION picks delivery.
        if(businessProfile.appInterfaceType != null && businessProfile.appInterfaceType == AppInterfaceType.ORDER_METHOD) {
            if (storeCache.orderMethod == OrderMethod.COLLECTION) {
                collectionStores.addAll(deliveryCollectionStores.get(VH_COLLECTION_STORE));
            } else {
                deliveryStores.addAll(deliveryCollectionStores.get(VH_DELIVERY_STORE));
            }
        } else {
            deliveryStores.addAll(deliveryCollectionStores.get(VH_DELIVERY_STORE));
            collectionStores.addAll(deliveryCollectionStores.get(VH_COLLECTION_STORE));
        }
        // The maps are cleared before sorting, because `sortStores` is what writes the fresh
        // availability states.
        currentDeliveryAvailability.clear();
        currentCollectionAvailability.clear();
        sortStores(deliveryStores, OrderMethod.DELIVERY);
        sortStores(collectionStores, OrderMethod.COLLECTION);

        int counter = deliveryStores.size();

        // The delivery header always sits at position 0 when there are delivery stores, and it
        // adds one row to the count.
        if (counter > 0) {
            deliveryCategoryBreak = 0;
            counter++;
        }
        // The collection header comes straight after the delivery rows. It adds itself plus each
        // collection store to the count.
        if (collectionStores.size() > 0) {
            collectionCategoryBreak = counter;
            counter += collectionStores.size() + 1;
        }

        count = counter;

        // The picked store is matched by reference, and only in the section being picked for. A
        // delivery row's position is its index plus 1 because the header is at 0. A collection
        // row's position is its index offset past the collection header.
        if (forDelivery) {
            for (int i = 0, size = deliveryStores.size(); i < size; i++) {
                Store s = deliveryStores.get(i);
                if (s == pickedStore) {
                    pickedPos = i + 1;
                }
            }
        } else {
            for (int i = 0, size = collectionStores.size(); i < size; i++) {
                Store s = collectionStores.get(i);
                if (s == pickedStore) {
                    pickedPos = collectionCategoryBreak + 1 + i;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Reorders the given list in place and returns that same list. Stores accepting orders for
     * this method at one shared current time come first, and closed ones follow. Each group is
     * sorted by the cache's distance comparator. It also records each store's open or closed state
     * for the method, and `onBindViewHolder` reads that state back.
     */
    private List<Store> sortStores(List<Store> stores, OrderMethod orderMethod) {
        List<Store> openStores = new ArrayList<>();
        List<Store> closedStores = new ArrayList<>();
        // One timestamp is taken for the whole pass, so every store is judged against the same
        // moment.
        final DateTime currentTime = Util.getCurrentTime();

        for (Store store : stores) {
            boolean accepts = storeHelper.acceptsOrders(store, orderMethod, currentTime);
            if (accepts) {
                setStoreAvailability(store,orderMethod, OPEN);
                openStores.add(store);
            } else {
                setStoreAvailability(store, orderMethod,CLOSED);
                closedStores.add(store);
            }
        }

        Collections.sort(openStores, StoreCache.COMPARATOR_DISTANCE_ORDER);
        Collections.sort(closedStores, StoreCache.COMPARATOR_DISTANCE_ORDER);

        stores.clear();
        stores.addAll(openStores);
        stores.addAll(closedStores);

        return stores;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Both header types share one holder class, and `bind(true/false)` chooses the label.
        // Every other view type gets a store row with a logo.
        switch (viewType) {
            case VH_DELIVERY_STORE_CATEGORY:
            case VH_COLLECTION_STORE_CATEGORY: {
                View view = inflater.inflate(DeliveryCategoryHolder.layout, parent, false);
                return new DeliveryCategoryHolder(view, businessProfile, styleConstants);
            }
            default:

                return new StoreHolderWithLogo(inflater.inflate(StoreHolderWithLogo.layout, parent, false), styleConstants, controller);
        }
    }

    /**
     * Writes the state into the map for the given method. Null store or method is ignored, as is
     * any method other than delivery or collection.
     */
    private void setStoreAvailability(Store store, OrderMethod orderMethod, @CurrentAvailability int availability) {
        if (store == null || orderMethod == null) {
            return;
        }
        switch (orderMethod) {
            case DELIVERY:
                currentDeliveryAvailability.put(store.storeId, availability);
                break;
            case COLLECTION:
                currentCollectionAvailability.put(store.storeId, availability);
            default:
                return;
        }
    }

    /**
     * Reads back what `sortStores` recorded. A store that was not sorted under the given method,
     * or a null argument, counts as not open.
     */
    private boolean isStoreOpenFor(Store store, OrderMethod orderMethod) {
        if (store == null || orderMethod == null) {
            return false;
        }
        switch (orderMethod) {
            case DELIVERY:
                return currentDeliveryAvailability.get(store.storeId,NO_INFO) == OPEN;
            case COLLECTION:
                return currentCollectionAvailability.get(store.storeId,NO_INFO) == OPEN;
            default:
                return false;
        }
    }

    /**
     * Store rows turn the adapter position into a list index by subtracting their section's header
     * position plus one. Every row gets its open state for both delivery and collection, whichever
     * section it is in.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int vh = holder.getItemViewType();
        final BasketItem[] basketItems = basket.basketItemsArray;

        // A basket wipe is only flagged when the basket array exists and holds at least one item.
        boolean hasBasketItems = basketItems != null && basketItems.length > 0;

        switch (vh) {
            case VH_DELIVERY_STORE: {
                Store store = deliveryStores.get(position - deliveryCategoryBreak - 1);
                ((StoreHolder) holder).bind(store, true, position == pickedPos, store.menuGroupId != compatibleMenuGroupId && hasBasketItems, isStoreOpenFor(store,OrderMethod.DELIVERY), isStoreOpenFor(store,OrderMethod.COLLECTION));
                break;
            }

            case VH_COLLECTION_STORE: {
                Store store = collectionStores.get(position - collectionCategoryBreak - 1);
                ((StoreHolder) holder).bind(store, false, position == pickedPos, store.menuGroupId != compatibleMenuGroupId && hasBasketItems, isStoreOpenFor(store,OrderMethod.DELIVERY), isStoreOpenFor(store, OrderMethod.COLLECTION));
                break;
            }

            case VH_DELIVERY_STORE_CATEGORY:
                ((DeliveryCategoryHolder) holder).bind(true);
                break;

            case VH_COLLECTION_STORE_CATEGORY:
                ((DeliveryCategoryHolder) holder).bind(false);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions are checked first. Any other position is a collection store when there
        // is no delivery section or when it lies past the last delivery row. Example: with 3
        // delivery stores, position 5 is greater than 3, so it is a collection store.
        if (position == collectionCategoryBreak)
            return VH_COLLECTION_STORE_CATEGORY;
        else if (position == deliveryCategoryBreak)
            return VH_DELIVERY_STORE_CATEGORY;
        else if (deliveryCategoryBreak == NO_MENU_GROUP_ID || position > deliveryStores.size())
            return VH_COLLECTION_STORE;
        else
            return VH_DELIVERY_STORE;
    }

    /**
     * Header row showing the section title. Both titles are built once, when the holder is
     * created.
     */
    static final class DeliveryCategoryHolder extends RecyclerView.ViewHolder {
        @LayoutRes
        static final int layout = R.layout.store_category_viewholder;

        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;

        private final String collectionLabel;
        private final String deliveryLabel;

        DeliveryCategoryHolder(@NonNull final View view, @NonNull final BusinessProfile businessProfile, @NonNull final StyleConstants styleConstants) {
            super(view);
            ButterKnife.bind(this, view);
            Resources rs = view.getResources();

            // Businesses using the collection-point naming model get a fixed collection title.
            // Other businesses combine the store name for the name model with the collection word
            // through a shared label format.
            if (businessProfile.businessNameModel == BusinessNameModel.COLLECTION_POINT) {
                collectionLabel = rs.getString(R.string.store_picker_collection_collection_points);
            } else {
                collectionLabel = rs.getString(R.string.store_picker_label,
                        rs.getString(businessProfile.getStoreNamePerNameModel(true, true)),
                        rs.getString(R.string.store_picker_collection));
            }

            deliveryLabel = rs.getString(R.string.store_picker_label,
                    rs.getString(businessProfile.getStoreNamePerNameModel(true, true)),
                    rs.getString(R.string.store_picker_delivery));

            // The header background is the dark base colour adjusted by `Util.adjustAlpha` with
            // 0.9.
            view.setBackgroundColor(Util.adjustAlpha(styleConstants.COLOR_BASE_DARK.get(), 0.9f));


        }


        public void bind(final boolean isDelivery) {
            tvCategoryName.setText(isDelivery ? deliveryLabel : collectionLabel);
        }
    }

    /**
     * Store rows are bound through this interface. The adapter casts store holders to it instead
     * of to the concrete class.
     */
    interface StoreHolder {
        void bind(final Store store, boolean forDelivery, boolean selected, boolean basketWipe, boolean openForDelivery, boolean openForCollection);
    }

    /**
     * Store row with logo, name, availability, earliest order time, delivery details, phone or
     * discount, and selection or basket-wipe markers. Its injected services are filled in the
     * constructor.
     */
    public static final class StoreHolderWithLogo extends RecyclerView.ViewHolder implements StoreHolder{
        @LayoutRes
        static final int layout = R.layout.store_viewholder_logo;
        @Inject Constants constants;
        final String logoPlaceholder;
        @Inject WhitelabelApp app;
        @Inject Picasso picasso;
        @Inject StoreHelper storeHelper;
        @Inject BusinessProfile businessProfile;
        @BindView(R.id.tvDiscountLabel)TextViewStyled tvDiscountLabel;
        @BindView(R.id.ivBasketWipeAlert) ImageView ivBasketWipeAlert;
        @BindView(R.id.tvStoreName) TextViewTwoLabels tvStoreName;
        @BindView(R.id.tvStoreDeliveryAgent) TextViewTwoLabels tvStoreDeliveryAgent;
        @BindView(R.id.tvStoreDeliveryCost) TextViewTwoLabels tvStoreDeliveryCost;
        @BindView(R.id.tvStoreEarliestOrder) TextViewTwoLabels tvStoreEarliestOrder;
        @BindView(R.id.tvStoreServicesPaused) TextViewTwoLabels tvStoreServicesPaused;
        @BindView(R.id.ivSelectedMark) ImageViewStyled ivSelectedMark;
        @BindView(R.id.tvTelephone) TextViewTwoLabels tvTelephone;
        @BindView(R.id.ivStoreLogo) ImageView ivStoreLogo;
        @BindView(R.id.tvStoreLogoStoreUnavailable) TextView tvStoreLogoStoreUnavailable;
        final StoreController controller;

        /**
         * ButterKnife binds the views before the listener and the telephone underline touch them.
         * Injection fills the services `bind` uses.
         */
        StoreHolderWithLogo(final View view, final StyleConstants styleConstants, final StoreController controller) {
            super(view);
            ButterKnife.bind(this, view);
            DI.getAppComponent().inject(this);
            styleConstants.COLOR_BASE_LIGHTER.get();
            this.logoPlaceholder = styleConstants.IMAGE_STORE_LOGO_PLACEHOLDER.get();
            this.controller = controller;

            final StoreHolderWithLogo holder = this;
            // The listener reads the bound fields when the tap happens, not when it is set. A
            // recycled holder therefore always reports the store it currently shows.
            view.setOnClickListener(v -> controller.onStoreTapped(holder.boundStore, holder.boundForDelivery, holder.basketWipe));

            tvTelephone.setUnderlineSecondLabel(true);
        }

        /**
         * Set by `bind` and read by the click listener and `onTelephone`. They stay null or false
         * until the first bind.
         */
        Store boundStore;
        boolean boundForDelivery;
        boolean basketWipe;


        @Override
        public void bind(final Store s, final boolean forDelivery, boolean selected, boolean basketWipe, boolean openForDelivery, boolean openForCollection) {
            boundStore = s;
            boundForDelivery = forDelivery;
            this.basketWipe = basketWipe;

            Resources rs = app.getResources();

            StoreUserLocationData storeInfo = s.getStoreUserLocationData();

            ImageLoaderHelper.loadImage(picasso, ivStoreLogo, s.logo, logoPlaceholder);

            // The "currently closed" label is hidden for business id 15. It is also hidden when
            // the store is open for the row's method, or, for delivery, when a next delivery
            // opening exists. The earliest-order label then shows that opening instead.
            if (constants.BUSINESS_ID == 15) {
                tvStoreLogoStoreUnavailable.setVisibility(View.GONE);
             } else if ((forDelivery && openForDelivery) || (!forDelivery && openForCollection)) {
                tvStoreLogoStoreUnavailable.setVisibility(View.GONE);
            } else if (forDelivery && storeHelper.hasNextOpenDelivery(s)) { // closed now, but the next delivery opening is shown instead
                tvStoreLogoStoreUnavailable.setVisibility(View.GONE);
            } else {
                tvStoreLogoStoreUnavailable.setVisibility(View.VISIBLE);
                tvStoreLogoStoreUnavailable.setText(rs.getText(forDelivery ? R.string.store_currently_closed_for_deliveries : R.string.store_currently_closed_for_collections));
            }

            // The second label is always empty here. The name alone or the name with distance is
            // chosen by the profile's hide-distance flag.
            tvStoreName.setLabels(businessProfile.hideStoreDistances ? s.name : s.getNameWithDistance(), "");

            // A store whose delivery redirect is non-empty shows the agent's name in place of the
            // earliest delivery time and delivery cost.
            final boolean hasOnlyStoreDeliveryRedirect = s.deliveryRedirect != null && s.deliveryRedirect.isNonEmpty();
            // false once the earliest order label shows the next delivery opening instead
            boolean isStoreOpen = true;
            if(forDelivery && hasOnlyStoreDeliveryRedirect) {
                tvStoreDeliveryAgent.setVisibility(View.VISIBLE);
                tvStoreDeliveryAgent.setLabels(rs.getString(R.string.store_picker_delivery_agent), " " + s.deliveryRedirect.name);
            } else {
                tvStoreDeliveryAgent.setVisibility(View.GONE);
            }

            // Collection rows always show an earliest collection line. It is, in order of
            // preference, a subscription summary, the earliest timetable slot, or a computed
            // earliest completion time.
            if (!forDelivery) {
                tvStoreEarliestOrder.setVisibility(View.VISIBLE);
                String timeSlots = rs.getString(R.string.store_picker_earliest_collection);
                String subscriptionSummary = " ";

                if (storeHelper.hasOrderTypeForSubscription(s, false)) {
                    timeSlots = rs.getString(R.string.store_picker_earliest_collection_short);
                    subscriptionSummary = " " + storeHelper.getSubscriptionSummary(s, rs, false);
                } else {
                    if (s.useTimeTableSlots) {
                        if (storeInfo != null && storeInfo.earliestSlotCollectionTime != null) {
                            try {
                                // The slot string is split on " - " into start and end, each
                                // parsed as a DateTime. Any failure, such as a missing end part or
                                // an unparseable value, is swallowed and leaves the summary as a
                                // single space.
                                String[] b = storeInfo.earliestSlotCollectionTime.split(" - ");
                                DateTime st = new DateTime(b[0]);
                                DateTime ed = new DateTime(b[1]);
                                subscriptionSummary = " " + Util.getTimeSlotsLabel(businessProfile.collectionTimePickerFormat, st, ed);
                            } catch (Exception ignored) { }
                        } else {
                            // A timetable store with no known earliest slot swaps the heading for
                            // a "no slots available" message.
                            timeSlots = rs.getString(R.string.startup_availability_no_collection_slots_available);
                        }
                    } else {
                        DateTime collectionDateTime = storeHelper.computeEarliestOrderCompletion(s, false, businessProfile.orderTimeModel);
                        if (collectionDateTime != null) {
                            // The earliest completion time is passed to `Util.roundDate` with 5
                            // before formatting. If the helper returns null, the summary stays
                            // blank.
                            subscriptionSummary = " " + Util.formatDateWithoutDay(app, Util.roundDate(collectionDateTime, 5), businessProfile.orderTimeModel, businessProfile.showOrderDateOnly);
                        }
                    }
                }

                tvStoreEarliestOrder.setLabels(timeSlots, subscriptionSummary);
            } else if(forDelivery && !hasOnlyStoreDeliveryRedirect) {
                tvStoreEarliestOrder.setVisibility(View.VISIBLE);
                String timeSlots = rs.getString(R.string.store_picker_earliest_delivery);;
                String subscriptionSummary = " ";

                if (storeHelper.hasOrderTypeForSubscription(s, true)) {
                    timeSlots = rs.getString(R.string.store_picker_earliest_delivery_short);
                    subscriptionSummary = " " + storeHelper.getSubscriptionSummary(s, app.getResources(), true);
                } else {
                    if (s.useTimeTableSlots) {
                        if (storeInfo != null && storeInfo.earliestSlotDeliveryTime != null) {
                            try {
                                String[] b = storeInfo.earliestSlotDeliveryTime.split(" - ");
                                DateTime st = new DateTime(b[0]);
                                DateTime ed = new DateTime(b[1]);
                                subscriptionSummary = " " + Util.getTimeSlotsLabel(businessProfile.deliveryTimePickerFormat, st, ed);
                            } catch (Exception ignored) {
                            }
                        } else {
                            // The next-opening message appears only when there is a next delivery
                            // opening and no earliest collection slot is recorded. Otherwise the
                            // "no delivery slots" message is used.
                            if(storeHelper.hasNextOpenDelivery(s)  && !(storeInfo != null && storeInfo.earliestSlotCollectionTime != null)){
                                timeSlots = rs.getString(R.string.store_picker_closed) +  "\n" +  rs.getString(R.string.store_picker_next_open_for_delivery) + " " + storeHelper.getNextOpenDelivery(s);
                                subscriptionSummary = "";
                                isStoreOpen = false;
                            } else {
                                timeSlots = rs.getString(R.string.startup_availability_no_delivery_slots_available);
                            }
                        }
                    } else {
                        DateTime deliveryDateTime = storeHelper.computeEarliestOrderCompletion(s, true, businessProfile.orderTimeModel);
                        if (deliveryDateTime != null) {
                            subscriptionSummary = " ";
                            subscriptionSummary = subscriptionSummary + Util.formatDateWithoutDay(app, Util.roundDate(deliveryDateTime, 5), businessProfile.orderTimeModel, businessProfile.showOrderDateOnly);
                        } else if(storeHelper.hasNextOpenDelivery(s)){
                            timeSlots = rs.getString(R.string.store_picker_closed) +  "\n" +  rs.getString(R.string.store_picker_next_open_for_delivery) + " "  + storeHelper.getNextOpenDelivery(s);
                            subscriptionSummary = "";
                            isStoreOpen = false;
                        }
                    }
                }
                tvStoreEarliestOrder.setLabels(timeSlots, subscriptionSummary);
            } else{
                tvStoreEarliestOrder.setVisibility(View.GONE);
            }

            // The phone shows only when the store has a number, the profile style is
            // "show_telephone", and no next-opening message replaced the earliest time. The
            // discount shows only when that style is off, so the two never appear together.
            final boolean assignedMenuSpecificTelephone = !(s.contactPhoneNumber == null || s.contactPhoneNumber.isEmpty());
            boolean applyTelephoneLogic = businessProfile.menuGroupStoreStyle != null && businessProfile.menuGroupStoreStyle.equals("show_telephone");
            final boolean showTelephone = assignedMenuSpecificTelephone && applyTelephoneLogic && isStoreOpen;

            final String storeDiscountText = s.discountText;
            boolean hasDiscountText = storeDiscountText != null && !storeDiscountText.isEmpty();

            if (showTelephone) {
                tvTelephone.setVisibility(View.VISIBLE);
                tvTelephone.setLabels(rs.getString(R.string.store_picker_telephone) + " ", s.contactPhoneNumber);
                tvDiscountLabel.setVisibility(View.GONE);
            } else if (hasDiscountText && !applyTelephoneLogic && isStoreOpen) {
                tvDiscountLabel.setVisibility(View.VISIBLE);
                tvDiscountLabel.setText(storeDiscountText);
                tvTelephone.setVisibility(View.GONE);
            } else {
                tvTelephone.setVisibility(View.GONE);
                tvDiscountLabel.setVisibility(View.GONE);
            }

            // Delivery cost needs a delivery row with no redirect, no next-opening message, and
            // location data to read the cost from.
            if (forDelivery && !hasOnlyStoreDeliveryRedirect && isStoreOpen && storeInfo != null) {
                tvStoreDeliveryCost.setVisibility(View.VISIBLE);
                String deliveryCostFormatted = PriceFormatter.format(storeInfo.deliveryCost, false, s);
                tvStoreDeliveryCost.setLabels(rs.getString(R.string.store_picker_delivery_cost), " " + deliveryCostFormatted);
            } else {
                tvStoreDeliveryCost.setVisibility(View.GONE);
            }

            // The paused label is always set. It is only visible while the store has paused
            // orders.
            tvStoreServicesPaused.setLabels(rs.getString(R.string.store_services_paused), "");
            tvStoreServicesPaused.setVisibility(s.orderPause ? View.VISIBLE : View.GONE);

            // The tick icon is re-applied on every bind. The row background is set or cleared in
            // both branches, so a recycled holder does not keep an old highlight.
            ivSelectedMark.setVisibility(selected ? View.VISIBLE : View.GONE);
            ivSelectedMark.setCustomTickIcon(R.drawable.vector_done_tick_off, true);
            if (selected)
                itemView.setBackgroundResource(R.color.grayBackground);
            else
                itemView.setBackground(null);

            // For an unselected row that would need a basket wipe, the warning icon replaces the
            // tick. A selected row never shows the warning.
            if (basketWipe && !selected) {
                ivSelectedMark.setVisibility(View.GONE);
                ivBasketWipeAlert.setVisibility(View.VISIBLE);
            } else {
                ivBasketWipeAlert.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.tvTelephone)
        void onTelephone(){
            try{
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + boundStore.contactPhoneNumber.trim()));
                Context context = itemView.getContext();

                PackageManager packageManager = context.getPackageManager();
                // only start the dialer if some activity can handle it
                List activities = packageManager.queryIntentActivities(dialIntent, 0);
                boolean isIntentSafe = activities.size() > 0;

                if(isIntentSafe){
                    context.startActivity(dialIntent);
                } else {
                    Timber.e("no activities on the user's device can handle the intent: %s", dialIntent.getAction());
                }
            }catch (Exception ex){
                Timber.e(ex, "phone call failed: %s", ex.getMessage());
            }
        }
    }
}
