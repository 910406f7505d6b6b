/*
 * Holds one logout row for a RecyclerView list, looking up the row's logout button by id when the
 * holder is built.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;

final class LogoutViewHolder extends RecyclerView.ViewHolder {

    public LogoutViewHolder(View itemView, MyOrdersController controller) {
        super(itemView);

        Button btnLogout = itemView.findViewById(R.id.btnLogout);
    }
}
