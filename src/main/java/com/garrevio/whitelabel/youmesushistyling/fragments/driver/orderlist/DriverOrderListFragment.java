/*
 * Shows the driver's current orders as a sectioned list and runs the end-of-shift flow.
 * invalidateOrders rebuilds every section from DriverOrdersCache, with one section per status and
 * store key plus one for processed orders. invalidateCashOwed shows or hides the cash-owed button.
 * Both run when the view is created, on each resume, and again when the cache's event stream
 * reports new data. Tapping a row opens either the accept/decline dialog, which calls back into
 * onAcceptOrder or onDeclineOrder, or the details screen; the end-shift button passes several
 * checks before ending the shift and logging out.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.driver.UCEndDriverShift;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.user.EndDriverShiftRestrictions;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.PendingDriverOrderDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails.DriverOrderDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * The driver's orders, in sections by status and store: pending (to accept or decline), accepted,
 * en route and completed. Also the cash to return and the end of the shift.
 */
public class DriverOrderListFragment extends YMSFragmentBase implements PendingDriverOrderDialog.PendingOrderDialogCallbacks {

    /**
     * Pairs the progress entry added by sendEndShiftRequest with each of its removals, so the add
     * and every remove must use this same value.
     */
    private static final String PROGRESS_TAG = "endDriverShift";

    @Inject
    ProgressStack progressStack;
    @Inject
    DriverOrdersCache driverOrdersCache;
    @Inject
    DriverNotificationCache driverNotificationCache;
    @Inject
    UserDetailsCache userDetails;
    @Inject
    UCUserLogout ucUserLogout;
    @Inject
    UCUpdateDriverOrder ucUpdateDriverOrder;
    @Inject
    UCEndDriverShift ucEndDriverShift;
    @Inject
    Constants constants;

    private SwipeRefreshLayout srlRefresh;
    private TextView tvListEmptyHint;
    private Button btnCashOwed;
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * The sections currently in the adapter, kept so their colour animators can be cancelled;
     * invalidateOrders clears and refills it together with the adapter.
     */
    private final List<OrderItemsSection> sections = new ArrayList<>();

    /**
     * Builds the fragment with only the base arguments for the given tab.
     */
    public static DriverOrderListFragment getInstance(int tabIndex) {
        DriverOrderListFragment fragment = new DriverOrderListFragment();
        fragment.setArguments(createBaseArgs(tabIndex));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are injected here, before onViewCreated uses driverOrdersCache.
        DI.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_driver_order_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getYMSActivityBase() != null) {
            getYMSActivityBase().setSupportActionBar(toolbar);
            if (getYMSActivityBase().getSupportActionBar() != null) {
                getYMSActivityBase().getSupportActionBar().setTitle(R.string.driver_order_list_title);
            }
        }

        srlRefresh = view.findViewById(R.id.srlRefresh);
        tvListEmptyHint = view.findViewById(R.id.tvListEmptyHint);
        btnCashOwed = view.findViewById(R.id.btnCashOwed);
        final RecyclerView rvDriverOrders = view.findViewById(R.id.rvDriverOrders);
        final Button btnEndShift = view.findViewById(R.id.btnEndShift);

        sectionAdapter = new SectionedRecyclerViewAdapter();
        rvDriverOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDriverOrders.setAdapter(sectionAdapter);

        // Pull-to-refresh only asks the cache to refresh; the spinner is turned off by the
        // ORDERS_FETCHING_END event, not here.
        srlRefresh.setOnRefreshListener(() -> driverOrdersCache.requestOrdersRefresh());
        btnCashOwed.setOnClickListener(v -> performUiEvent(DriverCashOwedFragment.class, DriverCashOwedFragment.prepareBundle(getTabIndex())));
        btnEndShift.setOnClickListener(v -> onEndShift());

        // Fills the list and the button straight away from the cache, without waiting for an
        // event.
        invalidateOrders();
        invalidateCashOwed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes again on each resume through compositeSubscription; each listed cache event
        // maps to one view update, and other events are ignored.
        compositeSubscription.add(driverOrdersCache.obsOnMain().subscribe(event -> {
            if (event == DriverOrdersCache.UPDATE_ORDER_LIST_DATA) {
                invalidateOrders();
            } else if (event == DriverOrdersCache.UPDATE_CASH_OWED_LIST_DATA) {
                invalidateCashOwed();
            } else if (event == DriverOrdersCache.ORDERS_FETCHING_START) {
                srlRefresh.setRefreshing(true);
            } else if (event == DriverOrdersCache.ORDERS_FETCHING_END) {
                srlRefresh.setRefreshing(false);
            }
        }));
        // The cache may have changed while the fragment was not subscribed, so both views are
        // refreshed on every resume.
        invalidateOrders();
        invalidateCashOwed();
    }

    @Override
    public void onDestroyView() {
        // Animators are cancelled before the view goes away so none keep running on sections of a
        // destroyed list.
        stopSectionAnimations();
        super.onDestroyView();
    }

    @Override
    public boolean hasDriverToolbar() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // the list is the first screen of driver mode: the activity goes to the background
        return false;
    }

    /**
     * Rebuilds the list from scratch on each call rather than diffing it: it cancels the old
     * animators, drops all sections, re-adds the pending, accepted and en route sections per
     * store, then adds one completed section, and refreshes the adapter once at the end.
     */
    private void invalidateOrders() {
        // Also called from onResume and from cache events; before onViewCreated there is no
        // adapter, so nothing is built.
        if (sectionAdapter == null) {
            return;
        }
        // Must run before sections.clear(), because afterwards the old sections and their
        // animators can no longer be reached.
        stopSectionAnimations();
        sectionAdapter.removeAllSections();
        sections.clear();

        // Zone headers are on or off for all status sections together, from one cache query per
        // rebuild.
        final boolean zoneHeaders = driverOrdersCache.hasZonesForOrders();
        // Only pending sections pulse, and accepted and en route share one colour; the order of
        // these calls fixes the on-screen order of the statuses.
        addStatusSections(DriverOrder.STATUS_PENDING, R.string.driver_order_list_section_pending, R.color.ordersListItemPending, true, zoneHeaders);
        addStatusSections(DriverOrder.STATUS_ACCEPTED, R.string.driver_order_list_section_accepted, R.color.ordersListItemAccepted, false, zoneHeaders);
        addStatusSections(DriverOrder.STATUS_EN_ROUTE, R.string.driver_order_list_section_en_route, R.color.ordersListItemAccepted, false, zoneHeaders);

        // Processed orders form a single section with no zone headers and no split by store; a
        // null or empty list adds nothing.
        final List<DriverOrder> completedOrders = driverOrdersCache.getProcessedSectionOrders();
        if (completedOrders != null && !completedOrders.isEmpty()) {
            addSection(DriverOrder.STATUS_PROCESSED, getString(R.string.driver_order_list_section_completed), R.color.ordersListItemProcessed, false, false, completedOrders);
        }

        sectionAdapter.notifyDataSetChanged();
        // The hint shows exactly when no section was added, which includes the case where every
        // status has only empty lists.
        tvListEmptyHint.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns the cache's store-keyed map for one status into sections, one per non-empty list, in
     * key order.
     */
    private void addStatusSections(String status, int titleRes, int colorRes, boolean pulsing, boolean zoneHeaders) {
        // one section a store, stores in alphabetical order
        final Map<String, List<DriverOrder>> ordersByStore = new TreeMap<>();
        // Entries with null or empty lists are skipped. A null store key is stored as "" because a
        // TreeMap with natural ordering cannot hold a null key; "" sorts before every other key,
        // so that section comes first.
        for (Map.Entry<String, List<DriverOrder>> entry : driverOrdersCache.getPendingOrdersDividedBySections(status).entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                ordersByStore.put(entry.getKey() != null ? entry.getKey() : "", entry.getValue());
            }
        }
        for (Map.Entry<String, List<DriverOrder>> entry : ordersByStore.entrySet()) {
            // An empty key uses the bare section title; any other key is appended after " - ", so
            // the key "North" gives the title followed by " - North".
            final String title = entry.getKey().isEmpty() ? getString(titleRes) : getString(titleRes) + " - " + entry.getKey();
            addSection(status, title, colorRes, pulsing, zoneHeaders, entry.getValue());
        }
    }

    /**
     * Creates one section whose header colour comes from OrderItemsSection.alterColor applied to
     * the item colour with factor 0.7, gives it the orders, and registers it in both sections and
     * the adapter so the two lists stay in step.
     */
    private void addSection(String statusTag, String title, int colorRes, boolean pulsing, boolean zoneHeaders, List<DriverOrder> orders) {
        final int itemColor = ContextCompat.getColor(getContext(), colorRes);
        final OrderItemsSection section = new OrderItemsSection(statusTag, title, OrderItemsSection.alterColor(itemColor, 0.7f),
                itemColor, pulsing, zoneHeaders, new SectionItemOnClickListener(sectionAdapter) {
                    @Override
                    protected void onDriverOrderClicked(DriverOrder driverOrder) {
                        onOrderTapped(driverOrder);
                    }
                });
        section.setDriverOrders(orders);
        sections.add(section);
        sectionAdapter.addSection(section);
    }

    /**
     * Cancels the colour animator of each section that has one; sections without an animator are
     * skipped.
     */
    private void stopSectionAnimations() {
        for (OrderItemsSection section : sections) {
            if (section.getColorAnimator() != null) {
                section.getColorAnimator().cancel();
            }
        }
    }

    /**
     * The button is shown whenever the cache holds a cash-owed list, even an empty one, with the
     * total formatted by PriceFormatter; a null list hides it. Before the view exists the method
     * returns at once.
     */
    private void invalidateCashOwed() {
        if (btnCashOwed == null) {
            return;
        }
        if (driverOrdersCache.cashOwedItems != null) {
            btnCashOwed.setVisibility(View.VISIBLE);
            btnCashOwed.setText(getString(R.string.driver_order_list_cash_owed, PriceFormatter.format(driverOrdersCache.getTotalCashOwed())));
        } else {
            btnCashOwed.setVisibility(View.GONE);
        }
    }

    /**
     * Only a pending order with no unsent update opens the accept/decline dialog, with this
     * fragment as its callback target. Any other order, including a pending one with an unsent
     * update, opens the details screen by order id.
     */
    private void onOrderTapped(@NonNull DriverOrder driverOrder) {
        if (DriverOrder.STATUS_PENDING.equals(driverOrder.status) && !driverOrder.isUnsentOrderUpdate()) {
            PendingDriverOrderDialog.getInstance(driverOrder, this)
                    .show(getActivity().getSupportFragmentManager(), PendingDriverOrderDialog.class.getSimpleName());
        } else {
            performUiEvent(DriverOrderDetailsFragment.class, DriverOrderDetailsFragment.prepareBundle(getTabIndex(), driverOrder.id));
        }
    }

    @Override
    public void onAcceptOrder(DriverOrder order) {
        // Accepting and declining only send a status request; the list is not touched here and
        // changes when the cache reports new data.
        mDriverOrderUpdatePresenter.sendUpdateOrderStatusRequest(order.id, UCUpdateDriverOrder.STATUS_ACCEPTED, null);
    }

    @Override
    public void onDeclineOrder(DriverOrder order) {
        mDriverOrderUpdatePresenter.sendUpdateOrderStatusRequest(order.id, UCUpdateDriverOrder.STATUS_DECLINED, null);
    }

    /**
     * Ends the shift (and leaves driver mode) unless the shift restrictions or unsent changes forbid it.
     */
    private void onEndShift() {
        // The checks run in a fixed order and the first match shows its message: unsent order
        // updates block the end whatever the restrictions, then owed cash, then pending
        // deliveries. With CASH_OWED_PENDING_DELIVERIES and both conditions true, only the cash
        // message appears.
        final EndDriverShiftRestrictions restrictions = userDetails.getEndDriverShiftRestrictions();
        // CASH_OWED sets only the cash flag, PENDING_DELIVERIES only the deliveries flag, and the
        // combined value sets both; any other value, null included, leaves both false.
        final boolean cashRestricted = restrictions == EndDriverShiftRestrictions.CASH_OWED
                || restrictions == EndDriverShiftRestrictions.CASH_OWED_PENDING_DELIVERIES;
        final boolean deliveriesRestricted = restrictions == EndDriverShiftRestrictions.PENDING_DELIVERIES
                || restrictions == EndDriverShiftRestrictions.CASH_OWED_PENDING_DELIVERIES;

        if (driverOrdersCache.hasUnsentOrderUpdates()) {
            showInfoDialog(R.string.driver_end_shift_title, R.string.driver_end_shift_unsent_updates);
        } else if (cashRestricted && driverOrdersCache.doIOweMoney()) {
            showInfoDialog(R.string.driver_end_shift_title, R.string.driver_end_shift_cash_owed);
        } else if (deliveriesRestricted && driverOrdersCache.hasPendingDeliveries()) {
            showInfoDialog(R.string.driver_end_shift_title, R.string.driver_end_shift_pending_deliveries);
        } else {
            // Nothing is sent until the driver confirms, and only the positive button continues.
            showInfoDialogWithTwoButtons(R.string.driver_end_shift_title, R.string.driver_end_shift_confirm,
                    getString(R.string.driver_end_shift_button), getString(R.string.cancel), new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            sendEndShiftRequest();
                        }
                    });
        }
    }

    /**
     * Keeps one progress entry up across both requests; it is removed after logout completes,
     * after a failed end, or by the last callback of either subscription.
     */
    private void sendEndShiftRequest() {
        progressStack.add(R.string.progress_ending_driver_shift, PROGRESS_TAG);
        ucEndDriverShift.requestAsync(null).subscribe(ended -> {
            // A false result means the shift did not end, so the driver stays logged in and sees
            // the failure message.
            if (ended) {
                // logging out leaves driver mode (the activity follows the logged in state)
                ucUserLogout.requestAsync(null).subscribe(loggedOut -> progressStack.remove(PROGRESS_TAG),
                        true, () -> progressStack.remove(PROGRESS_TAG));
            } else {
                progressStack.remove(PROGRESS_TAG);
                showInfoDialog(R.string.driver_end_shift_title, R.string.driver_end_shift_failed);
            }
        }, true, () -> progressStack.remove(PROGRESS_TAG));
    }
}
