/*
 * Holds the title view of a section header row, looked up once by id when the holder is created so
 * later bindings reuse it.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView headerTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        headerTitle = itemView.findViewById(R.id.tvHeaderTitle);
    }

    public TextView getHeaderTitle() {
        return headerTitle;
    }
}
