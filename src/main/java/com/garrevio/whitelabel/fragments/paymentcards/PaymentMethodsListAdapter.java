/*
 * Shows stored payment cards in a RecyclerView, one row per card with a brand and last-four label,
 * an expiry date and a selection mark. The owner passes a fresh card array and the selected source
 * id to update, which replaces the list and redraws every row. Taps and long presses send the card
 * at the row's current position to the controller. The basket's subscription flag picks the expiry
 * format and decides whether the selection mark can show.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.payments.DisplayableCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentMethodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Basket basket;
    private List<DisplayableCard> currentItems;
    private PaymentMethodController controller;
    /**
     * Passed to each card's isSelected during binding. It only matters when the basket has a
     * subscription.
     */
    private String selectedSourceId;


    public PaymentMethodsListAdapter(Basket basket, PaymentMethodController controller) {
        this.basket = basket;
        this.controller = controller;
    }

    /**
     * A null or empty array yields an empty list, so getItemCount returns 0 and the list clears.
     * The cards are copied into a new ArrayList. notifyDataSetChanged then rebinds every row,
     * since no per-item change is computed.
     */
    public void update(DisplayableCard[] cards, String selectedSourceId) {
        if (cards != null && cards.length > 0) {
            currentItems = new ArrayList<>(Arrays.asList(cards));
        } else {
            currentItems = new ArrayList<>();
        }
        this.selectedSourceId = selectedSourceId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View sourceView = LayoutInflater.from(parent.getContext()).inflate(PaymentMethodsListAdapter.PaymentMethodViewHolder.layout, parent, false);

        PaymentMethodViewHolder holder = new PaymentMethodViewHolder(sourceView);

        // Setup click listeners
        sourceView.setOnClickListener(v -> {
            // The position is read at click time because a holder is reused across rows.
            // NO_POSITION occurs while a data change is still pending layout, and the tap is then
            // ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            DisplayableCard paymentCard = this.currentItems.get(index);
            controller.onPaymentMethodTap(paymentCard);
        });

        sourceView.setOnLongClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Returning false here leaves the long press unconsumed when the row has no position.
            if (index == RecyclerView.NO_POSITION) return false;
            DisplayableCard paymentCard = this.currentItems.get(index);
            controller.onPaymentMethodLongPress(paymentCard);
            return true;
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The card is looked up before the type check. This adapter only ever creates
        // PaymentMethodViewHolder instances.
        DisplayableCard paymentCard = this.currentItems.get(position);

        if (holder instanceof PaymentMethodViewHolder) {
            PaymentMethodViewHolder sourceViewHolder = (PaymentMethodViewHolder) holder;
            sourceViewHolder.bind(paymentCard, this.basket.hasSubscription, selectedSourceId);
        }
    }

    @Override
    public int getItemCount() {
        // currentItems is null until the first update call, so the list shows no rows until then.
        return (currentItems != null ? currentItems.size() : 0);
    }


    class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.tvCardLabel)
        TextView tvCardLabel;

        @BindView(R.id.tvExpiryDate)
        TextView tvExpiryDate;

        @BindView(R.id.ivSelectedMark)
        ImageView ivSelectedMark;

        @LayoutRes
        public static final int layout = R.layout.payment_card_item;

        PaymentMethodViewHolder(View view) {
            super(view);

            this.view = view;
            ButterKnife.bind(this, view);
        }

        public void bind(@NonNull DisplayableCard paymentCard, boolean subscriptionEnabled, String selectedSourceId) {
            String brand = "";
            String last4 = "";
            String expMonth = "";
            String expYear = "";

            if (paymentCard.getBrand() != null) {
                brand = paymentCard.getBrand().toUpperCase();
            }

            if (paymentCard.getLast4() != null) {
                last4 = paymentCard.getLast4();
            }

            // The month is zero-padded to two digits, so 3 becomes "03". A zero or negative month
            // leaves the field empty.
            if (paymentCard.getExpMonth() > 0) {
                expMonth = String.format("%02d", paymentCard.getExpMonth());
            }

            if (paymentCard.getExpYear() > 0) {
                expYear = String.valueOf(paymentCard.getExpYear());
            }

            // Only the last two digits of a longer year are kept, so 1234 becomes "34". A year of
            // one or two digits is left as it is.
            if (expYear.length() > 2) {
                expYear = expYear.substring(2);
            }

            this.tvCardLabel.setText(view.getResources().getString(R.string.stored_payment_cards_fragment_card_vh_label, brand, last4));
            // Both expiry formats receive the same month and year arguments. The subscription flag
            // only switches which string resource is used.
            int formatString = R.string.stored_payment_cards_fragment_card_vh_expiry_date;
            if (subscriptionEnabled) {
                formatString = R.string.stored_payment_cards_fragment_card_vh_expiry_date_n;
            }
            this.tvExpiryDate.setText(view.getResources().getString(formatString, expMonth, expYear));

            // With a subscription, INVISIBLE hides the mark on unselected cards but keeps its
            // space in the row. Without one, GONE removes the mark's space entirely.
            if (subscriptionEnabled) {
                // Control visibility..
                ivSelectedMark.setVisibility(paymentCard.isSelected(selectedSourceId) ? View.VISIBLE : View.INVISIBLE);
            } else {
                ivSelectedMark.setVisibility(View.GONE);
            }
        }
    }
}
