/*
 * Supplies a RecyclerView with surcharge rows in one of three modes: the injected basket's
 * surcharges, those same surcharges followed by the last order's payment gateway surcharge, or a
 * given array of past surcharges. The mode methods set flags that getItemCount, onCreateViewHolder
 * and onBindViewHolder all read, so the row count and the item bound at each position come from
 * the same source. Basket rows for removable surcharges carry a checkbox whose toggles go to the
 * optional controller; every other row hides the checkbox.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.PaymentGatewaySurcharge;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.Surcharge;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.orders.PastSurcharge;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import javax.inject.Inject;

public final class SurchargesAdapter extends RecyclerView.Adapter<SurchargesAdapter.SurchargeViewHolder> {

    @Inject Basket basket;
    @Inject StyleConstants styleConstants;
    @Inject OrdersCache ordersCache;
    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;

    /**
     * May be null; toggling a checkbox then reports nothing.
     */
    @Nullable private final SurchargesController controller;

    /**
     * Only update() fills this, from the basket; until then it is null and basket mode shows no
     * rows.
     */
    private Surcharge[] surcharges;
	private PaymentGatewaySurcharge paymentGatewaySurcharge;
    private PastSurcharge[] pastSurcharges;

    private boolean orderCompleteMode = false;
    private boolean pastOrderMode = false;

    public SurchargesAdapter(@Nullable SurchargesController controller) {
        this.controller = controller;

        DI.getAppComponent().inject(this);
    }

    public void update() {
        surcharges = basket.surcharges;
        notifyDataSetChanged();
    }

    /**
     * Calls no notifyDataSetChanged and leaves surcharges as they are, so the rows on screen
     * change only after update(). No method turns a mode flag back off.
     */
    public void orderCompleteMode() {
        orderCompleteMode = true;
		paymentGatewaySurcharge = ordersCache.lastOrderPaymentGatewaySurcharge;
    }

    public void pastOrderMode(PastSurcharge[] surcharges) {
        pastOrderMode = true;
        pastSurcharges = surcharges;
        notifyDataSetChanged();
    }

    @Override
    public SurchargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is picked from the flag when a holder is created. Both layouts must contain
        // the three ids that the holder binds.
        View view = LayoutInflater.from(parent.getContext()).inflate(pastOrderMode ? R.layout.past_order_surcharge_vh : R.layout.basket_surcharge_viewholder, parent, false);
        return new SurchargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SurchargeViewHolder holder, int position) {
        // Order-complete mode is checked first, so it wins if both flags are set.
        if (orderCompleteMode) {
            // Basket surcharges take the first positions and the gateway surcharge takes the
            // position after them. With two basket surcharges, positions 0 and 1 bind those and
            // position 2 binds the gateway one.
            if (surcharges != null && position < surcharges.length) {
                holder.bind(surcharges[position]);
            } else {
                holder.bind(paymentGatewaySurcharge);
            }
        } else {
            if (pastOrderMode) {
                holder.bind(pastSurcharges[position]);
            } else {
                holder.bind(surcharges[position]);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (orderCompleteMode) {
            return (surcharges != null ? surcharges.length : 0) + (paymentGatewaySurcharge != null ? 1 : 0);
        } else if (pastOrderMode) {
            return (pastSurcharges != null ? pastSurcharges.length : 0);
        } else {
            return (surcharges != null ? surcharges.length : 0);
        }
    }

    final class SurchargeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSurchargeName) TextView tvSurchargeName;
        @BindView(R.id.tvSurchargeCost) TextView tvSurchargeCost;
        @BindView(R.id.cbSurcharge) CheckBox cbSurcharge;

        public SurchargeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            MDTintHelper.setTint(cbSurcharge, styleConstants.COLOR_BASE_LIGHTER.get());
        }

        void bind(Surcharge surcharge) {
            bind(surcharge.name, surcharge.cost);

            if (orderCompleteMode) {
                cbSurcharge.setVisibility(View.GONE);
            } else {
                // The old listener is removed before setChecked, so a reused holder does not
                // report the previous surcharge when its box is set.
                cbSurcharge.setOnCheckedChangeListener(null);

                if (surcharge.canRemove) {
                    // A ticked box means the surcharge is kept. The listener passes !checked, so
                    // the controller gets true when the box is unticked.
                    cbSurcharge.setChecked(!surcharge.removed);
                    cbSurcharge.setOnCheckedChangeListener((compoundButton, checked) -> {
                        if (controller != null) {
                            controller.onSurchargeTapped(surcharge, !checked);
                        }
                    });

                    cbSurcharge.setVisibility(View.VISIBLE);

                    // Replaces the formatted cost that bind(name, cost) wrote just above.
                    if (surcharge.removed) {
                        tvSurchargeCost.setText(R.string.surcharge_removed);
                    }
                } else {
                    cbSurcharge.setVisibility(View.GONE);
                }
            }
        }

		void bind(PaymentGatewaySurcharge surcharge) {
			bind(surcharge.name, surcharge.cost);
			cbSurcharge.setVisibility(View.GONE);
		}

        void bind(PastSurcharge surcharge) {
            bind(surcharge.name, surcharge.cost);
            cbSurcharge.setVisibility(View.GONE);
        }

        private void bind(String surchargeName, double surchargeCost) {
            tvSurchargeName.setText(surchargeName);
            tvSurchargeCost.setText(PriceFormatter.format(surchargeCost));
        }
    }
}
