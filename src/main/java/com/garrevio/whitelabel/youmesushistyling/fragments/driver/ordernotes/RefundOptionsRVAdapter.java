/*
 * Shows a list of refund option buttons and passes the refund state of the tapped one to a
 * Controller. Each view holder gets its click listener once, when it is created, and that listener
 * reads the current list by adapter position at click time, so rebinding or update needs no new
 * listener.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.youmesushistyling.models.DriverNoteRefundState;

import java.util.List;

public class RefundOptionsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public interface Controller{
        void onRefundStateSelected(DriverNoteRefundState refundState);
    }

    private List<RefundOptionButton> refundOptionButtons;
    private Controller controller;

    public RefundOptionsRVAdapter(List<RefundOptionButton> refundOptionButtons, Controller controller){
        this.refundOptionButtons = refundOptionButtons;
        this.controller = controller;
    }


    /**
     * Swaps the list reference and redraws every row, since no per-item change is worked out.
     */
    public void update(List<RefundOptionButton> refundOptionButtons){
        this.refundOptionButtons = refundOptionButtons;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_order_notes_refund_options_dialog_button_vh, parent, false);
        Button actionButton = view.findViewById(R.id.btnRefundOptionAction);
        RefundOptionButtonVH refundOptionButtonVH = new RefundOptionButtonVH(view);

        actionButton.setOnClickListener(v -> {
            // The position is read at click time rather than stored at creation, because a
            // recycled holder shows different items.
            int adapterPosition = refundOptionButtonVH.getAdapterPosition();
            // NO_POSITION happens while the holder is detached or its item is being removed, so
            // such a tap is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            RefundOptionButton refundOptionButton = refundOptionButtons.get(adapterPosition);
            // With a null controller, taps do nothing.
            if(controller != null) {
                controller.onRefundStateSelected(refundOptionButton.getRefundState());
            }
        });

        return refundOptionButtonVH;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RefundOptionButton refundOptionButton = refundOptionButtons.get(position);
        // This cast holds because onCreateViewHolder only creates RefundOptionButtonVH.
        RefundOptionButtonVH refundOptionButtonVH = (RefundOptionButtonVH) holder;
        refundOptionButtonVH.bind(refundOptionButton);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return refundOptionButtons != null ? refundOptionButtons.size() : 0;
    }
}
