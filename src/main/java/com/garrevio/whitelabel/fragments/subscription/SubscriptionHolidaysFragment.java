/*
 * Shows the user's subscription holidays in a pull-to-refresh list, lets the user add one by
 * picking a date range in a dialog, and lets the user remove one by long-pressing a row and
 * confirming. Views are bound and dependencies injected in onViewCreated, and then the list is
 * built; onResume subscribes to the shared holidays cache and starts a fetch. The adapter reads
 * from that same cache, and after an add or delete the fragment does not redraw the list itself:
 * it waits for the cache subscription to call the adapter update and the empty-view check. Add and
 * delete each put a keyed entry on the progress stack and remove it by that key whether the
 * request succeeds or fails.
 */
package com.garrevio.whitelabel.fragments.subscription;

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
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.subscription.SubscriptionHoliday;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Acts as the picker dialog's callbacks target, which receives the chosen range, and as the
 * adapter's controller, which receives row taps and long presses.
 */
public final class SubscriptionHolidaysFragment extends FragmentBase implements SubscriptionHolidayPickerDialog.Callbacks, SubscriptionHolidaysListAdapter.Controller {

    /**
     * Filled by ButterKnife.bind in onViewCreated, so these are null until then and must not be
     * touched in onCreateView.
     */
    @BindView(R.id.btnAddSubscriptionHoliday) Button btnAddSubscriptionHoliday;
    @BindView(R.id.rvSubscriptionHolidays) RecyclerView rvSubscriptionHolidays;
    @BindView(R.id.tvListEmptyHint) TextView tvListEmptyHint;
    @BindView(R.id.srlRefresh) SwipeRefreshLayout srlRefresh;

    /**
     * Set by the DI inject call in onViewCreated, not at construction; nothing that reads these
     * may run earlier.
     */
    @Inject BusinessProfile businessProfile;
    @Inject Analytics analytics;
    @Inject ProgressStack progressStack;
    @Inject OrdersCache ordersCache;
    @Inject StyleConstants styleConstants;
    @Inject UserDetailsCache userDetailsCache;
    @Inject SubscriptionHolidaysCache subscriptionHolidaysCache;

    @Inject UCGetSubscriptionHolidays ucGetSubscriptionHolidays;
    @Inject UCAddSubscriptionHoliday ucAddSubscriptionHoliday;
    @Inject UCDeleteSubscriptionHoliday ucDeleteSubscriptionHoliday;

    /**
     * Created in setupRecyclerView; the cache subscription in onResume dereferences it, so
     * onViewCreated must have run before any cache emission arrives.
     */
    private SubscriptionHolidaysListAdapter listAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.subscription_holidays_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding comes before injection and both come before setupRecyclerView, which passes the
        // injected cache to the adapter; reordering would hand the adapter a null cache.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);

        setToolbarTitle(getTabIndex(), "My Subscription Holidays");
        analytics.screenHit("My Subscription Holidays");
        // Explicit alias so the lambdas below refer to the fragment; the picker dialog is given it
        // as the target that onDateRangeSelected is called on.
        SubscriptionHolidaysFragment fragment = this;

        btnAddSubscriptionHoliday.setOnClickListener(v -> SubscriptionHolidayPickerDialog.getInstance(fragment).show(fragment.getActivityBase().getSupportFragmentManager(), SubscriptionHolidayPickerDialog.class.getSimpleName()));
        // A swipe runs the same fetch as onResume; the handlers in sendGetSubscriptionHolidays
        // stop the spinner afterwards.
        srlRefresh.setOnRefreshListener(this::sendGetSubscriptionHolidays);
        setupRecyclerView(rvSubscriptionHolidays);
    }


    private void setupRecyclerView(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(this.getContext()));
        listAdapter = new SubscriptionHolidaysListAdapter(subscriptionHolidaysCache, this);

        rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        rv.setAdapter(listAdapter);
    }

    /**
     * Fetches the list with a null request. The first lambda runs on success, the runnable on
     * failure. Both stop the refresh spinner and re-run checkEmptyView so the hint matches
     * whatever the cache now holds, and only the failure path shows a toast.
     */
    public void sendGetSubscriptionHolidays() {
        SubscriptionHolidaysFragment fragment = this;
        ucGetSubscriptionHolidays.requestAsync(null).subscribe(b -> {
            fragment.srlRefresh.setRefreshing(false);
            fragment.checkEmptyView();
        }, true, () -> {
            fragment.srlRefresh.setRefreshing(false);
            fragment.checkEmptyView();
            Toast.makeText(fragment.getContext(), "Couldn't refresh holidays list", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        SubscriptionHolidaysFragment fragment = this;

        // Reacts only when the cache emits a value equal to 0; equals is used because the value is
        // boxed. An emission of 0 refreshes the adapter and the empty view, while an emission of 1
        // does nothing here.
        compositeSubscription.add(subscriptionHolidaysCache.obsOnMain().subscribe(v -> {
            if (v.equals(0)) {
                fragment.listAdapter.update();
                fragment.checkEmptyView();
            }
        }));

        // Runs on every resume, so coming back to the screen always requests the list again, after
        // the cache subscription is in place.
        sendGetSubscriptionHolidays();
    }

    public void checkEmptyView() {
        // A null array and an empty array both count as empty. With 3 holidays the list shows and
        // the hint hides; with 0 or null the list hides and the hint shows.
        if (subscriptionHolidaysCache.subscriptionHolidays != null && subscriptionHolidaysCache.subscriptionHolidays.length > 0) {
            rvSubscriptionHolidays.setVisibility(View.VISIBLE);
            tvListEmptyHint.setVisibility(View.GONE);
        } else {
            rvSubscriptionHolidays.setVisibility(View.GONE);
            tvListEmptyHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tap does nothing; only a long press leads to an action.
     */
    @Override
    public void onSubscriptionHolidayTap(@NonNull SubscriptionHoliday subscriptionHoliday) {
    }

    @Override
    public void onSubscriptionHolidayLongPress(@NonNull SubscriptionHoliday subscriptionHoliday) {
        // offer to delete the subscription holiday
        showInfoDialogWithTwoButtons(R.string.subscription_holiday_remove_dialog_title,
                R.string.subscription_holiday_remove_dialog_message,
                getString(R.string.subscription_holiday_remove_dialog_button),
                getString(R.string.cancel), new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The key "deleteholiday" must match both remove calls below. Both the
                        // success and failure paths remove it, so the progress entry does not stay
                        // on the stack.
                        progressStack.add(R.string.progress_updating_delete_subscription_holiday, "deleteholiday");
                        // The request is built from the id of the long-pressed holiday that the
                        // dialog callback captured.
                        ucDeleteSubscriptionHoliday.requestAsync(UCDeleteSubscriptionHoliday.createRequest(subscriptionHoliday.id)).subscribe(b -> {
                            progressStack.remove("deleteholiday");
                        }, true, ()->{
                            progressStack.remove("deleteholiday");
                        });
                    }
                });
    }

    @Override
    public void onDateRangeSelected(DateTime from, DateTime to) {
        // Needs both ends non-null and the end strictly after the start. A range whose start and
        // end are the same instant, or a reversed range, is dropped silently with no message and
        // no request.
        if (from != null && to != null && to.isAfter(from)) {
            // send add subscription holiday to API
            progressStack.add(R.string.progress_updating_add_subscription_holiday, "addholiday");
            SubscriptionHolidaysFragment fragment = this;
            // The new holiday is not added to the list here; it appears only once the cache emits.
            ucAddSubscriptionHoliday.requestAsync(UCAddSubscriptionHoliday.createRequest(from, to)).subscribe(b -> {
                fragment.progressStack.remove("addholiday");
            }, true, ()->{
                fragment.progressStack.remove("addholiday");
            });
        }
    }
}
