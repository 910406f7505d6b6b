/*
 * Shows the member's delivery addresses in a list and lets the user add, edit, delete or, while
 * the basket holds a subscription, pick one as the subscription's delivery address. The list
 * content comes from the shared addresses cache: the fetch use case is fired on resume, on every
 * basket change and on pull-to-refresh, and after each reply the view reads the cache to choose
 * between list and empty hint. Picking an address runs a store-selection pass over the stores that
 * deliver there, then either switches the subscription's store straight away or first asks for
 * confirmation. Views must be bound and fields injected in onViewCreated before onResume
 * subscribes, because the subscriptions use the adapter and views.
 */
package com.garrevio.whitelabel.fragments.addresses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.addresses.DeliveryStore;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.views.DialogHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Acts as the adapter's item controller: the adapter is built with this fragment, so taps and long
 * presses on rows come back into onAddressTap and onAddressLongPress.
 */
public final class DeliveryAddressesListFragment extends FragmentBase implements AddressItemsController {

    @Inject
    BasketUserDetailsCache basketUserDetailsCache;
    @Inject
    UCAddressLookUp addressLookUp;
    @Inject
    Analytics analytics;
    @Inject
    MemberDeliveryAddressesCache addressesCache;
    @Inject
    UCGetMemberDeliveryAddresses ucGetMemberDeliveryAddresses;
    @Inject
    Basket basket;
    @Inject
    StyleConstants styleConstants;
    @Inject
    OrdersCache ordersCache;
    @Inject
    UCMyOrdersGet ucMyOrdersGet;
    @Inject
    UCDeleteUserAddress ucDeleteUserAddress;
    @Inject
    UCUserChangeSelectedStore ucUserChangeSelectedStore;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    UCUserLogout ucUserLogout;
    @Inject
    StoreCache storeCache;
    @Inject
    ProgressStack progressStack;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    StoreHelper storeHelper;

    @BindView(R.id.rvDeliveryAddresses)
    RecyclerView rvDeliveryAddresses;
    @BindView(R.id.tvListEmptyHint)
    TextView tvListEmptyHint;
    @BindView(R.id.btnAddDeliveryAddress)
    Button btnAddDeliveryAddress;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Created in setupRecyclerView during onViewCreated; the addresses-cache subscription in
     * onResume calls update on it, so it must exist before the fragment resumes.
     */
    AddressListAdapter listAdapter;

    // <editor-fold desc="FragmentBase Methods">

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.delivery_addresses_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are bound first and fields injected next, so every listener set below can read
        // both the views and the injected caches.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);

        setToolbarTitle(getTabIndex(), "Delivery Addresses");
        analytics.screenHit("Delivery Addresses List Fragment");

        btnAddDeliveryAddress.setText(R.string.delivery_addresses_list_fragment_add_delivery_address);
        Store selectedStore = storeCache.getSelectedStore();
        // Evaluated once when the view is created; a missing selected store counts as no address
        // finder, so the button opens the blank address form instead of the postcode dialog.
        final boolean addressFinderEnabled = selectedStore != null && selectedStore.isAddressFinderEnabled();

        final DeliveryAddressesListFragment aThis = this;
        btnAddDeliveryAddress.setOnClickListener(v -> {
            if (addressFinderEnabled) {
                // Read at click time, so the postcode dialog is prefilled with whatever postcode
                // the user details cache holds at that moment.
                String unknownPostcode = aThis.userDetailsCache.postcodeForSearching;
                PostcodeDialogHelper.showDialog(aThis.getContext(), unknownPostcode, aThis::onPostcodeSubmitted);
            } else {
                // A null address with the flag set to true opens the form for a new address, the
                // same flag the postcode lookup path passes; editing an existing address passes
                // false.
                aThis.performUiEvent(UpdateAddressFragment.class, UpdateAddressFragment.prepareBundle(aThis.getTabIndex(), null, true));
            }
        });

        // Pull-to-refresh reuses the normal fetch; both of its outcomes stop the spinner.
        srlRefresh.setOnRefreshListener(this::sendGetAddressesRequest);

        setupRecyclerView(rvDeliveryAddresses);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new AddressListAdapter(this.basket, this.addressesCache, this.basketUserDetailsCache, this);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * The request carries a business id only for subscription-model businesses whose basket has a
     * subscription and is for delivery; for example a subscription basket set for collection sends
     * the request with the business id left unset.
     */
    public void sendGetAddressesRequest() {
        UCGetMemberDeliveryAddresses.Request request = new UCGetMemberDeliveryAddresses.Request();
        boolean getAddressesForBusiness = false;
        if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && basket.hasSubscription && basket.isForDelivery()) {
           getAddressesForBusiness = true;
        }
        if (getAddressesForBusiness) {
            request.businessId = businessProfile.businessId;
        }
        final DeliveryAddressesListFragment aThis = this;
        // Success and failure both clear the refresh spinner and recompute the empty state from
        // the cache, so the screen reflects whatever the cache now holds; failure also shows a
        // short toast.
        ucGetMemberDeliveryAddresses.requestAsync(request).subscribe(response -> {
            aThis.srlRefresh.setRefreshing(false);
            aThis.checkEmptyView();
        }, true, () -> {
            aThis.srlRefresh.setRefreshing(false);
            aThis.checkEmptyView();
            Toast.makeText(aThis.getContext(), "Couldn't refresh addresses list", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Each subscription goes into the base class's composite subscription rather than being kept
     * in a field.
     */
    @Override
    public void onResume() {
        super.onResume();

        final DeliveryAddressesListFragment aThis = this;
        // The request's business filter depends on the basket's subscription and delivery state,
        // so any basket emission triggers a fresh fetch.
        compositeSubscription.add(basket.obsOnMain().subscribe(basket -> {
            aThis.sendGetAddressesRequest();
        }));

        // Only an emitted value of 0 refreshes the adapter; every other value from the cache
        // observable is ignored here.
        compositeSubscription.add(addressesCache.obsOnMain().subscribe(integer -> {
            if (integer.equals(0)) {
                aThis.listAdapter.update();
            }
        }));

        // Fetches once on each resume whether or not either observable emits.
        sendGetAddressesRequest();
    }

    /**
     * A null or empty address array both count as empty, hiding the list and showing the hint.
     */
    public void checkEmptyView() {
        if (addressesCache.addresses != null && addressesCache.addresses.length > 0) {
            rvDeliveryAddresses.setVisibility(View.VISIBLE);
            tvListEmptyHint.setVisibility(View.GONE);
        } else {
            rvDeliveryAddresses.setVisibility(View.GONE);
            tvListEmptyHint.setVisibility(View.VISIBLE);
        }
    }

    // </editor-fold>


    @Override
    public void onAddressTap(@NonNull MemberDeliveryAddress address) {
        // With a subscription, a tap makes the address the subscription's delivery address;
        // tapping the one already selected does nothing. Without a subscription, a tap opens the
        // address in edit mode.
        if (basket.hasSubscription) {
            if (!address.selected) {
                this.selectDeliveryAddress(address);
            }
        } else {
            performUiEvent(UpdateAddressFragment.class, UpdateAddressFragment.prepareBundle(getTabIndex(), address, false));
        }
    }

    @Override
    public void onAddressLongPress(@NonNull MemberDeliveryAddress address) {
        // The address a subscription is using can be neither edited nor deleted, so no menu
        // appears for it.
        if (basket.hasSubscription && address.selected) {
            // no actions for the address the subscription is using
            return;
        }
        CharSequence[] items;
        DialogInterface.OnClickListener listener;
        if (basket.hasSubscription) {
            // Only one entry exists here, so the listener ignores the item index and any choice
            // deletes.
            items = new CharSequence[] {"Delete" };
            final DeliveryAddressesListFragment aThis = this;
            listener = (dialogInterface, itemIndex) -> aThis.deleteAddress(address.id);
        } else {
            items = new CharSequence[] {"Edit", "Delete" };
            final DeliveryAddressesListFragment aThis = this;
            listener = (dialogInterface, itemIndex) -> {
                // Index 0 is Edit; it goes through onAddressTap, which in this no-subscription
                // branch always opens the edit form, and the dialog is dismissed before
                // navigating.
                if (itemIndex == 0) {
                    dialogInterface.dismiss();
                    aThis.onAddressTap(address);
                } else {
                    aThis.deleteAddress(address.id);
                }
            };
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Choose action");
        builder.setItems(items, listener);
        builder.create().show();
    }

    /**
     * On a positive status the list is refetched rather than edited locally, so the cache and
     * screen follow the server; a negative status and a failed request show the same error dialog.
     */
    public void deleteAddress(int addressId) {
        final DeliveryAddressesListFragment aThis = this;
        ucDeleteUserAddress.requestAsync(addressId).subscribe(response -> {
            if (response.result.status) {
                aThis.sendGetAddressesRequest();
            } else {
                aThis.showInfoDialog(R.string.update_address_fragment_update_error_dialog_title,
                        R.string.update_address_fragment_update_error_dialog_body);
            }
        }, true, () -> aThis.showInfoDialog(R.string.update_address_fragment_update_error_dialog_title,
                R.string.update_address_fragment_update_error_dialog_body));
    }

    /**
     * Looks up the submitted postcode; a chosen result opens the address form in new-address mode
     * prefilled with it, and no results show a not-found message whose body is picked by the
     * business profile from the UK, CA and US variants.
     */
    public void onPostcodeSubmitted(String postcode) {
        AddressLookupHelper addressLookupHelper = new AddressLookupHelper(this, new AddressLookupHelper.AddressResultListener() {
            @Override
            public void onMemberAddressSelected(MemberDeliveryAddress memberAddress) {
                performUiEvent(UpdateAddressFragment.class, UpdateAddressFragment.prepareBundle(getTabIndex(), memberAddress, true));
            }

            @Override
            public void onNoAddressesFound() {
                int resID = businessProfile.getResID(R.string.update_address_fragment_no_addresses_found_body_UK, R.string.update_address_fragment_no_addresses_found_body_CA, R.string.update_address_fragment_no_addresses_found_body_US);
                showInfoDialog(R.string.update_address_fragment_no_addresses_found_title, resID);
            }
        });
        addressLookupHelper.lookupPostcode(postcode, true);
    }

    /**
     * Chooses the store that will serve the subscription at this address. Stores delivering there
     * are split into those matching the current subscription and those that would need it changed;
     * the cheapest matching store wins, and only if none matches is the cheapest changing store
     * taken with isSubscriptionChange set. No usable store gives the not-found message.
     */
    public void selectDeliveryAddress(MemberDeliveryAddress deliveryAddress) {
        Store storeToSet = null;
        boolean isSubscriptionChange = false;
        DeliveryStore[] addressesStores = deliveryAddress.deliveryStores;
        // Starts at 0 but is only meaningful once storeToSet is set; the null check below makes
        // the first candidate win regardless of its cost.
        double deliveryCost = 0;
        if (addressesStores != null && addressesStores.length > 0) {
            ArrayList<Integer> weekdaysToCover = new ArrayList<>();
            // For weekday subscriptions, collects each distinct weekday of the basket items; for
            // example items on days 1, 3, 3 and 5 give [1, 3, 5]. An empty basket leaves the list
            // empty, so any store with a non-empty weekday set then counts as matching.
            if (basket.subscriptionType != null && basket.subscriptionType == StoreSubscription.CycleType.WEEKDAYS && basket.basketItemsArray != null && basket.basketItemsArray.length>0) {
                for (BasketItem item : basket.basketItemsArray) {
                    if (!weekdaysToCover.contains(item.weekday)) {
                        weekdaysToCover.add(item.weekday);
                    }
                }
            }
            ArrayList<Integer> choices = new ArrayList<>();
            ArrayList<Integer> choicesForSubscriptionChange = new ArrayList<>();
            for (DeliveryStore deliveryStore : addressesStores) {
                int storeId = deliveryStore.id;
                Store store = storeCache.getStore(storeId);
                if (basket.subscriptionType != null && basket.subscriptionType == StoreSubscription.CycleType.WEEKDAYS) {
                    // A store with no weekday subscription, or one whose day set is empty, is put
                    // in neither list and so cannot be chosen.
                    StoreSubscription storeSubscription = storeHelper.getStoreSubscription(store, StoreSubscription.CycleType.WEEKDAYS);
                    if (storeSubscription != null) {
                        Set<Integer> covers = storeSubscription.getDaysIndexes(true);
                        if (covers.size() > 0) {
                            Set<Integer> appsDayIndexes = new HashSet<>();
                            for (Integer dayIndex : covers) {
                                appsDayIndexes.add(dayIndex);
                            }
                            // The store matches only if it covers every basket weekday; for
                            // example with [1, 3, 5] a store covering {1, 2, 3, 4, 5} matches,
                            // while one covering {1, 3} goes to the change list.
                            boolean matches = true;
                            for (Integer dayIndex : weekdaysToCover) {
                                if (!appsDayIndexes.contains(dayIndex)) {
                                    matches = false;
                                    break;
                                }
                            }
                            if (matches) {
                                choices.add(store.storeId);
                            } else {
                                choicesForSubscriptionChange.add(store.storeId);
                            }
                        }
                    }
                } else {
                    // For other cycle types the store must offer at least one subscription; it
                    // matches only if it offers the basket's cycle type, otherwise it would need a
                    // subscription change.
                    if (store.storeSubscription != null && store.storeSubscription.length > 0) {
                        if (storeHelper.hasCycleType(store, basket.subscriptionType)) {
                            choices.add(store.storeId);
                        } else {
                            choicesForSubscriptionChange.add(store.storeId);

                        }
                    }
                }
            }
            // Picks the cheapest delivery store among the matches; for example costs 2.5 for A and
            // 1.0 for C select C with cost 1.0. With a strict comparison a tie keeps the store
            // found first.
            if (choices.size() > 0) {
                for (Integer ids : choices) {
                    Store store = storeCache.getStore(ids);
                    if (store != null) {
                        for (DeliveryStore deliveryStore : addressesStores) {
                            // The Integer id is unboxed here, so the comparison is by value.
                            if (ids == deliveryStore.id) {
                                if (storeToSet == null || deliveryStore.cost < deliveryCost) {
                                    storeToSet = store;
                                    deliveryCost = deliveryStore.cost;
                                }
                            }
                        }
                    }
                }
            }
            // The change list is only searched when no matching store was usable, which is what
            // makes a change the fallback.
            if (storeToSet == null && choicesForSubscriptionChange.size() > 0) {
                isSubscriptionChange = true;
                for (Integer ids : choicesForSubscriptionChange) {
                    Store store = storeCache.getStore(ids);
                    if (store != null) {
                        for (DeliveryStore deliveryStore : addressesStores) {
                            if (ids == deliveryStore.id) {
                                if (storeToSet == null || deliveryStore.cost < deliveryCost) {
                                    storeToSet = store;
                                    deliveryCost = deliveryStore.cost;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (storeToSet != null) {
            if (isSubscriptionChange) {
                onSubscriptionWouldChange(deliveryAddress, storeToSet, deliveryCost);
            } else if (deliveryCost <= basket.deliveryInformation.deliveryCost) {
                changeSubscriptionDeliveryAddress(deliveryAddress, storeToSet);
            } else {
                onDeliveryCostWillChange(deliveryAddress, storeToSet, deliveryCost);
            }

        } else {
            int resID = businessProfile.getResID(R.string.update_address_fragment_no_addresses_found_body_UK, R.string.update_address_fragment_no_addresses_found_body_CA, R.string.update_address_fragment_no_addresses_found_body_US);
            showInfoDialog(R.string.update_address_fragment_no_addresses_found_title, resID);
        }
    }


    /**
     * Builds the confirmation text from the store-name line, a cost line only when the cost is
     * above zero, and a separated details line; only the positive button applies the change, so
     * cancelling leaves the subscription untouched.
     */
    public void onDeliveryCostWillChange(MemberDeliveryAddress subscriptionAddress, final Store store, double deliveryCost) {
        String title = getString(R.string.delivery_addresses_list_fragment_address_change_title);
        StringBuilder message = new StringBuilder(getString(R.string.delivery_addresses_list_fragment_address_significant_change_1, getString(businessProfile.getStoreNamePerNameModel(false))));
        if (deliveryCost>0) {
            String line2 = getString(R.string.delivery_addresses_list_fragment_address_significant_change_2, PriceFormatter.format(deliveryCost));
            message.append("\n").append(line2);
        }
        String details = "\n-----------\n" + getString(R.string.delivery_addresses_list_fragment_address_significant_change_3);
        message.append(details);
        String positive = getString(R.string.delivery_addresses_list_fragment_address_change_button_2);
        String negative = getString(R.string.cancel);
        final MemberDeliveryAddress finalAddress = subscriptionAddress;
        final DeliveryAddressesListFragment aThis = this;
        DialogHelper.showInfoDialogWithTwoButtons(getContext(), title, message.toString(), positive, negative, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                aThis.changeSubscriptionDeliveryAddress(finalAddress, store);
            }
        });
    }

    /**
     * Like the cost confirmation, but also inserts the new store's subscription summary when it is
     * non-empty, placed before the cost line, so the user sees what the subscription becomes.
     */
    public void onSubscriptionWouldChange(MemberDeliveryAddress subscriptionAddress, final Store store, double deliveryCost) {
        String title = getString(R.string.delivery_addresses_list_fragment_address_change_title);
        StringBuilder message = new StringBuilder(getString(R.string.delivery_addresses_list_fragment_address_significant_change_1, getString(businessProfile.getStoreNamePerNameModel(false))));
        String subscriptionSummary = storeHelper.getSubscriptionSummary(store, getResources(), true);
        if (subscriptionSummary != null && !subscriptionSummary.isEmpty()) {
            message.append("\n").append(subscriptionSummary);
        }
        if (deliveryCost>0) {
            String line2 = getString(R.string.delivery_addresses_list_fragment_address_significant_change_2, PriceFormatter.format(deliveryCost));
            message.append("\n").append(line2);
        }
        String details = "\n-----------\n" + getString(R.string.delivery_addresses_list_fragment_address_significant_change_3);
        message.append(details);
        String positive = getString(R.string.delivery_addresses_list_fragment_address_change_button_2);
        String negative = getString(R.string.cancel);
        final MemberDeliveryAddress finalAddress = subscriptionAddress;
        final DeliveryAddressesListFragment aThis = this;
        DialogHelper.showInfoDialogWithTwoButtons(getContext(), title, message.toString(), positive, negative, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                aThis.changeSubscriptionDeliveryAddress(finalAddress, store);
            }
        });
    }


    /**
     * Uses the basket's cycle type when one is set, otherwise any cycle the store offers, and
     * sends the store id, address id and postcode in one request.
     */
    public void changeSubscriptionDeliveryAddress(MemberDeliveryAddress subscriptionAddress, Store store) {
        String workingCycle;
        if (basket.subscriptionType != null) {
            workingCycle = StoreSubscription.CycleType.toString(basket.subscriptionType);
        } else {
            workingCycle = storeHelper.getAnySubscriptionCycle(store);
        }
        UCUserChangeSelectedStore.RequestWrapper request = UCUserChangeSelectedStore.createRequest(store.storeId, true, workingCycle, subscriptionAddress.id, subscriptionAddress.postcode,true);
        final String progressKey = "changeDeliveryStore";
        String progress = getString(R.string.progress_selecting_store, getString(businessProfile.getStoreNamePerNameModel(false)));
        // The progress entry is added under a fixed key and removed on both success and failure,
        // so the indicator never outlives the request.
        progressStack.add(progress, progressKey);
        final DeliveryAddressesListFragment aThis = this;
        ucUserChangeSelectedStore.requestAsync(request).subscribe(
                response -> {
                    aThis.progressStack.remove(progressKey);
                }, true, () -> {
                    aThis.progressStack.remove(progressKey);
                });
    }
}
