/*
 * Feeds the account screen's vertical list of action buttons. Each AccountButton supplies the text
 * and click action that AccountButtonVH renders, and every row gets the same target height,
 * computed once from the list height and an expected button count. update swaps in a new list and
 * redraws all rows.
 */
package com.garrevio.whitelabel.fragments.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;

import java.util.List;

public class AccountButtonsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AccountButton> accountButtons;
    private int vhIdealHeight;
    private Constants constants;

    public AccountButtonsRVAdapter(List<AccountButton> accountButtons, int heightDP, int numberButtons, Constants constants) {
        this.accountButtons = accountButtons;
        // Integer division truncates, so a 700-pixel list with 6 expected buttons gives 116 per
        // row; numberButtons of 0 would throw ArithmeticException.
        this.vhIdealHeight = (int) (heightDP * 1f) / numberButtons;
        this.constants = constants;
    }

    public void update(List<AccountButton> accountButtons) {
        this.accountButtons = accountButtons;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AccountButtonVH.layout, parent, false);
        Button button = view.findViewById(R.id.btnAccount);
        AccountButtonVH vh = new AccountButtonVH(view, vhIdealHeight, parent.getResources(), constants);
        // The listener is attached once per holder and looks the item up at click time. A recycled
        // holder therefore runs the action of the button it currently shows, and it reads the list
        // set by the latest update.
        button.setOnClickListener(v -> {
            int position = vh.getAdapterPosition();
            // NO_POSITION occurs while the item is being removed or a layout is pending, and the
            // click is then dropped.
            if (position == RecyclerView.NO_POSITION) return;
            accountButtons.get(position)
                    .getOnClickListener()
                    .call();
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vholder, int position) {
        AccountButton accountButton = accountButtons.get(position);
        ((AccountButtonVH) vholder).bind(accountButton);
    }

    @Override
    public int getItemCount() {
        return null != accountButtons ? accountButtons.size() : 0;
    }

}
