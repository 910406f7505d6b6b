/*
 * Shows a driver's cash-to-return list in a pull-to-refresh RecyclerView backed by the shared
 * DriverOrdersCache. onCreate injects the cache and other dependencies. onViewCreated binds views,
 * sets up the optional toolbar and builds the adapter over that cache. onResume subscribes to the
 * cache's event stream, which redraws the list or toggles the refresh spinner. A swipe only asks
 * the cache to refresh; the visible results arrive later through that same stream.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.models.CashOwedItem;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import javax.inject.Inject;

public class DriverCashOwedFragment
        extends YMSFragmentBase
        implements CashOwedClickController  {

    /**
     * Created in setupRecyclerView, so it is null until onViewCreated has run.
     */
    CashOwedListAdapter listAdapter;

    @Inject
    DriverOrdersCache driverOrdersCache;
    @Inject
    UserDetailsCache userDetails;

    @Inject
    UCGetDriverOrders ucGetDriverOrders;


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarDivider) View toolbarDivider;
    @BindView(R.id.rvCashOwedList) RecyclerView rvCashOwedList;
    @BindView(R.id.srlRefresh) SwipeRefreshLayout srlRefresh;

    public DriverCashOwedFragment() { }

    private ActionBar actionBar;

    @Override
    public boolean hasDriverToolbar() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the home (up) button leads to back
        // navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * The tab index travels in the arguments bundle; for example, getInstance(0) yields a fragment
     * that shows its own toolbar, as handled in onViewCreated.
     */
    public static DriverCashOwedFragment getInstance(int tabIndex) {
        DriverCashOwedFragment fragment = new DriverCashOwedFragment();
        final Bundle args = prepareBundle(tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle prepareBundle(int tabIndex) {
        return createBaseArgs(tabIndex);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onViewCreated, because setupRecyclerView hands
        // driverOrdersCache to the adapter.
        DI.getAppComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_driver_cash_owed, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Index 0 makes this fragment's toolbar the activity's action bar, with a title and an up
        // arrow; any other index hides the toolbar and its divider.
        if (getTabIndex() == 0) {

            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);

            getYMSActivityBase().setSupportActionBar(toolbar);
            actionBar = getYMSActivityBase().getSupportActionBar();
            actionBar.setTitle("Cash To Return");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

        } else {

            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);

        }

        // The adapter is created inside setupRecyclerView, so update() must follow it or
        // listAdapter would still be null.
        setupRecyclerView(rvCashOwedList);
        listAdapter.update();

        final DriverCashOwedFragment fragment = this;
        // The listener stops nothing itself; the spinner is turned off only when the cache stream
        // emits 3, as handled in onResume.
        srlRefresh.setOnRefreshListener(() -> {
            fragment.driverOrdersCache.requestOrdersRefresh();
        });
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter reads its rows from the cache and reports taps back to this fragment through
        // CashOwedClickController.
        listAdapter = new CashOwedListAdapter(driverOrdersCache, this);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        final DriverCashOwedFragment fragment = this;
        // The subscription goes into the base class's compositeSubscription; a new one is added
        // each time onResume runs.
        compositeSubscription.add(
                driverOrdersCache.obsOnMain()
                        .subscribe(val -> {
                            // Values 0 and 1 reload the list from the cache, 2 turns the refresh
                            // spinner on, and 3 turns it off; any other value is ignored.
                            if (val.equals(0) || val.equals(1)) {
                                fragment.listAdapter.update();
                            } else if (val.equals(2)) {
                                fragment.srlRefresh.setRefreshing(true);
                            } else if (val.equals(3)) {
                                fragment.srlRefresh.setRefreshing(false);
                            }
                        })
        );
    }

    @Override
    public void onItemClick(@NonNull CashOwedItem clickedItem) {

    }
}
