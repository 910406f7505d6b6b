/*
 * Shows subscription holidays in a RecyclerView, one text label per row, and passes taps and long
 * presses back to a Controller. The adapter reads the cache's holiday array only when update() is
 * called, so the list stays empty until then and later cache changes appear only after the next
 * update(). View holders look up the touched item in that same array by adapter position. Row ids
 * come from each holiday's id.
 */
package com.garrevio.whitelabel.fragments.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.subscription.SubscriptionHoliday;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;

public class SubscriptionHolidaysListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Controller {
        void onSubscriptionHolidayTap(@NonNull SubscriptionHoliday subscriptionHoliday);
        void onSubscriptionHolidayLongPress(@NonNull SubscriptionHoliday subscriptionHoliday);
    }

    private SubscriptionHoliday[] currentItems;
    private SubscriptionHolidaysCache cache;
    private Controller mController;

    public SubscriptionHolidaysListAdapter(@NonNull SubscriptionHolidaysCache cacher, Controller controller) {
        super();
        cache = cacher;
        mController = controller;
        // Stable ids let RecyclerView keep rows matched across full refreshes; getItemId supplies
        // them, so holiday ids should be unique.
        setHasStableIds(true);
    }

    public void update() {
        // Takes the cache's array reference as the current list, then signals a full refresh
        // because no per-row change information is available.
        this.currentItems = this.cache.subscriptionHolidays;
        this.notifyDataSetChanged();
    }

    @Override
    public SubscriptionHolidayItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(SubscriptionHolidayItemViewHolder.layout, parent, false);
        return new SubscriptionHolidayItemViewHolder(view, this.mController);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // Runs only for positions below getItemCount, so currentItems is non-null here.
        SubscriptionHoliday item = this.currentItems[position];
        if (h instanceof SubscriptionHolidayItemViewHolder) {
            ((SubscriptionHolidayItemViewHolder)h).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        if (this.currentItems != null) {
            return this.currentItems.length;
        }
        // Before update() runs, or when the cache held null, the list shows no rows.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (this.currentItems != null) {
            return this.currentItems[position].id;
        } else {
            // This fallback matches RecyclerView.NO_ID, which is also -1.
            return -1;
        }
    }


    public class SubscriptionHolidayItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSubscriptionHolidayLabel) TextView tvSubscriptionHolidayLabel;

        @LayoutRes
        public static final int layout = R.layout.subscription_holiday_list_item_vh;

        SubscriptionHolidayItemViewHolder(View v, @NonNull Controller controller) {
            super(v);
            // Must run before bind(), which uses the bound label view.
            ButterKnife.bind(this, v);
            v.setOnClickListener(view -> {
                int adapterPos = this.getAdapterPosition();
                // A holder being removed or not yet laid out has no position, so the tap is
                // ignored.
                if (adapterPos == RecyclerView.NO_POSITION) {
                    return;
                }
                controller.onSubscriptionHolidayTap(currentItems[adapterPos]);
            });

            v.setOnLongClickListener( view -> {
                int adapterPos = this.getAdapterPosition();
                if (adapterPos == RecyclerView.NO_POSITION) {
                    // False leaves the long press unconsumed; true below marks it handled.
                    return false;
                }
                controller.onSubscriptionHolidayLongPress(currentItems[adapterPos]);
                return true;
            });
        }

        public void bind(@NonNull SubscriptionHoliday subscriptionHoliday) {
            this.tvSubscriptionHolidayLabel.setText(subscriptionHoliday.getLabel());
        }
    }
}
