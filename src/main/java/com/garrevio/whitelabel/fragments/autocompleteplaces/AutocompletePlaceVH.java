/*
 * Shows one place prediction as two lines of text. The constructor binds both text views through
 * ButterKnife, and bind fills them: the primary text with its matched parts colored, the secondary
 * text plain.
 */
package com.garrevio.whitelabel.fragments.autocompleteplaces;

import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.garrevio.whitelabel.R;

public class AutocompletePlaceVH extends RecyclerView.ViewHolder {

    @LayoutRes
    static final int layout = R.layout.autocomplete_place_vh;

    @BindView(R.id.tvTextPrimary)
    TextView tvTextPrimary;

    @BindView(R.id.tvTextSecondary)
    TextView tvTextSecondary;

    public AutocompletePlaceVH(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null prediction leaves both views unchanged, so a recycled holder keeps the previous row's
     * text. The color is applied as a span over the parts of the primary text that the Places SDK
     * marks as matching the query; passing null means the secondary text gets no styling.
     */
    void bind(AutocompletePrediction autocompletePrediction,
              int highlightColor) {
        if (autocompletePrediction != null) {
            tvTextPrimary.setText(autocompletePrediction.getPrimaryText(new ForegroundColorSpan(highlightColor)));
            tvTextSecondary.setText(autocompletePrediction.getSecondaryText(null));
        }
    }

}
