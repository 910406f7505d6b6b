/*
 * Shows past orders in a pull-to-refresh list that reads the shared OrdersCache, and a tap opens
 * either an options dialog or the order's detail screen. onViewCreated binds views, injects
 * dependencies and builds the adapter. onResume subscribes to driver-notification and orders-cache
 * events and starts a fetch. Each fetch outcome stops the spinner and switches between the list
 * and the empty hint by re-reading ordersCache.myOrders. A tapped row passes its position on, and
 * PastOrderDetailsFragment uses it as an index into that same cache array.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.orders.PastOrder;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;

import javax.inject.Inject;

public final class MyOrdersFragment extends FragmentBase implements MyOrdersController {

    @Inject
    Analytics analytics;
    @Inject
    ProgressStack progressStack;
    @Inject
    OrdersCache ordersCache;
    @Inject
    StyleConstants styleConstants;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    DeliveryLocationCache deliveryLocationCache;
    @Inject
    DriverNotificationCache driverNotificationCache;
    @Inject
    UCGetDriverLocationForOrder ucGetDriverLocationForOrder;
    @Inject
    UCMyOrdersGet ucMyOrdersGet;
    @Inject
    UCUserLogout ucUserLogout;

    @BindView(R.id.rvPastOrders)
    RecyclerView rvPastOrders;
    @BindView(R.id.tvListEmptyHint)
    TextView tvListEmptyHint;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Built in setupRecyclerView from ordersCache, with this fragment as the tap controller. The
     * orders-cache subscription in onResume calls update on it, so onViewCreated must have run
     * first.
     */
    private MyOrdersAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.past_orders_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are bound first so the listener and RecyclerView setup below see non-null fields.
        // Injection has to come before the analytics call and the adapter, because both read
        // injected fields.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);

        setToolbarTitle(getTabIndex(), "My Orders");

        analytics.screenHit("Past Orders List");

        srlRefresh.setOnRefreshListener(this::sendGetPastOrdersRequest);

        setupRecyclerView(rvPastOrders);
    }

    private void setupRecyclerView(RecyclerView rvOrdersHistory) {
        rvOrdersHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOrdersAdapter(ordersCache, this);
        rvOrdersHistory.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvOrdersHistory.setAdapter(adapter);
    }

    /**
     * Turns the spinner on, then requests orders through UCMyOrdersGet. Both callbacks turn the
     * spinner off and call checkEmptyView, so it clears whichever one runs; the no-argument
     * callback also shows a failure toast. The result value is not read here, because
     * checkEmptyView reads ordersCache.myOrders instead.
     */
    public void sendGetPastOrdersRequest() {
        srlRefresh.setRefreshing(true);
        ucMyOrdersGet.requestAsync(null).subscribe(result -> {
            srlRefresh.setRefreshing(false);
            checkEmptyView();
        }, true, () -> {
            srlRefresh.setRefreshing(false);
            checkEmptyView();
            Toast.makeText(getContext(), "Couldn't refresh orders list", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a notification event equal to 0 triggers a refetch; other values are ignored.
        compositeSubscription.add(driverNotificationCache.obsOnMain().subscribe(newNotificationEvent -> {
            if (newNotificationEvent.equals(0)) {
                sendGetPastOrdersRequest();
            }
        }));
        // Event 1 only redraws the adapter from the cache, events 0 or 2 refetch, and any other
        // value does nothing.
        compositeSubscription.add(ordersCache.obsOnMain().subscribe(ordersCacheEvent -> {
            if (ordersCacheEvent.equals(1)) {
                adapter.update();
            } else if (ordersCacheEvent.equals(0) || ordersCacheEvent.equals(2)) {
                sendGetPastOrdersRequest();
            }
        }));

        // Fetches on every resume, on top of any fetches the subscriptions above trigger.
        sendGetPastOrdersRequest();
    }

    /**
     * An array of length 0 or a null array hides the RecyclerView and shows tvListEmptyHint. For
     * example, a length of 3 does the reverse.
     */
    public void checkEmptyView() {
        if (ordersCache.myOrders == null || ordersCache.myOrders.length <= 0) {
            rvPastOrders.setVisibility(View.GONE);
            tvListEmptyHint.setVisibility(View.VISIBLE);
        } else {
            rvPastOrders.setVisibility(View.VISIBLE);
            tvListEmptyHint.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog appears only when an activity is attached and the order allows the location
     * dialog. Otherwise, or when the dialog's view-order option is chosen, this opens
     * PastOrderDetailsFragment with the tab index and row position.
     */
    @Override
    public void onPastOrderTapped(PastOrder pastOrder, final int pastOrderPosition) {
        if (getActivityBase() != null && pastOrder.canShowLocationDialog()) {
            PastOrderOptionsDialog.getInstance(new PastOrderOptionsDialog.Callbacks() {
                @Override
                public void onViewDriverLocation() {
                    // Clears the tracking cache before storing this order's business id and store
                    // phone number, then has it request the driver location through the injected
                    // use case.
                    deliveryLocationCache.clear();
                    deliveryLocationCache.setCurrentlyTrackedBusinessOrderId(pastOrder.businessOrderId);
                    deliveryLocationCache.setStoreContactPhoneNumber(pastOrder.storeContactNumber);
                    deliveryLocationCache.requestUpdatedDriverLocationDialog(ucGetDriverLocationForOrder);
                }

                @Override
                public void onViewOrder() {
                    performUiEvent(PastOrderDetailsFragment.class,
                            PastOrderDetailsFragment.prepareBundle(getTabIndex(), pastOrderPosition));
                }
            }).show(getActivityBase().getSupportFragmentManager(), PastOrderOptionsDialog.class.getSimpleName());
        } else {
            performUiEvent(PastOrderDetailsFragment.class,
                    PastOrderDetailsFragment.prepareBundle(getTabIndex(), pastOrderPosition));
        }
    }

}
