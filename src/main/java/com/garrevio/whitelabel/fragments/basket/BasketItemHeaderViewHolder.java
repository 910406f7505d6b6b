/*
 * Holds a basket list row's header TextView, looked up once by id when the holder is built, so
 * callers reach it through getTvHeader without searching the view tree again.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;

public class BasketItemHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvHeader;

    public BasketItemHeaderViewHolder(View itemView) {
        super(itemView);

        tvHeader = itemView.findViewById(R.id.tvHeader);
    }

    public TextView getTvHeader() {
        return tvHeader;
    }
}
