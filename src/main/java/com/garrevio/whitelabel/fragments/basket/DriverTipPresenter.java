/*
 * Inflates a driver tip row into a given parent and shows it in one of three states: hidden, an
 * unselected prompt, or the chosen tip amount, which may be struck through. The constructor
 * injects dependencies, binds views, wires the click handler and then hides the row; the owner
 * then calls invalidate to set the state. A click opens a single-choice dialog of 21 multiples of
 * the business tip increment. The chosen value goes through UCSetDriverTip while a progress entry
 * with a fixed tag is shown. An optional divider view is shown or hidden together with the row.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.basket.UCSetDriverTip;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.DeliveryInformation;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.SpannableText;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.views.ImageViewStyled;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DriverTipPresenter {
    /**
     * Layout inflated once per presenter in the constructor.
     */
    @LayoutRes
    private static final int layout = R.layout.basket_driver_tip;

    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    @Inject Basket basket;
    @Inject ProgressStack progressStack;
    @Inject
    UCSetDriverTip ucSetDriverTip;

    @BindView(R.id.vgDriverTipRoot) ViewGroup vgDriverTipRoot;
    @BindView(R.id.vgDriverTipUnselected) ViewGroup vgDriverTipUnselected;
    @BindView(R.id.vgDriverTipSelected) ViewGroup vgDriverTipSelected;
    @BindView(R.id.tvDriverTipValue) TextView tvDriverTipValue;
    @BindView(R.id.tvDriverTipUnselectedLabel) TextView tvDriverTipUnselectedLabel;
    @BindView(R.id.tvDriverTipLabel) TextView tvDriverTipLabel;
    @BindView(R.id.ivDriverTipPickerArrow) ImageViewStyled ivDriverTipPickerArrow;


    /**
     * May be null; setDivVisibility skips it in that case.
     */
    private View divDriverTip;

    private final Context mContext;
    /**
     * Fixed at construction: decides whether the row gets a click listener and whether a zero tip
     * still shows the unselected prompt.
     */
    private final boolean mEnableInteraction;
    /**
     * When true, a positive tip amount is drawn with a strikethrough span.
     */
    private final boolean mApplyStrikeThrough;

    public DriverTipPresenter(@NonNull Context context, @NonNull ViewGroup parent, @Nullable View divDriverTip, boolean enableInteraction, boolean applyStrikeThrough) {
        DI.getAppComponent().inject(this);

        this.mContext = context;
        this.mEnableInteraction = enableInteraction;
        this.mApplyStrikeThrough = applyStrikeThrough;

        this.divDriverTip = divDriverTip;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so layout_* attributes on the layout's root are not applied;
        // the view is attached to parent explicitly below.
        ViewGroup root = (ViewGroup)inflater.inflate(layout, null);

        // Must come before any use of the @BindView fields, which are unset until this call.
        ButterKnife.bind(this, root);

        parent.addView(root);

        tvDriverTipUnselectedLabel.setText(R.string.driver_tip_unselected_label);
        tvDriverTipLabel.setText(R.string.driver_tip_selected_label);
        ivDriverTipPickerArrow.setCustomIcon(R.drawable.vector_down_arrow, true);

        if (mEnableInteraction) {
            vgDriverTipRoot.setEnabled(true);
            // Only the enabled case gets a listener, so a disabled row never opens the picker.
            vgDriverTipRoot.setOnClickListener((View v) -> onSelectDriverTip());
        } else {
            vgDriverTipRoot.setEnabled(false);
        }

        // Starts hidden: both flags false take the first branch of invalidate.
        resetLayout();
    }

    private void resetLayout() {
        invalidate(false, false, 0.0);
    }

    /**
     * Both flags must be true to show anything. Then a positive tip shows the selected group. For
     * example, showDriverTip true, dropOff true and driverTip 0 shows the unselected prompt only
     * when interaction is enabled, and hides the row otherwise.
     */
    public void invalidate(boolean showDriverTip, boolean dropOff, double driverTip) {
        if (!showDriverTip || !dropOff) {
            vgDriverTipRoot.setVisibility(View.GONE);
            setDivVisibility(false);

            vgDriverTipUnselected.setVisibility(View.GONE);
            vgDriverTipSelected.setVisibility(View.GONE);

            // Value text is reset to a formatted zero whenever no amount is shown.
            tvDriverTipValue.setText(PriceFormatter.format(0.0));

            return;
        }

        if (driverTip > 0) {
            vgDriverTipRoot.setVisibility(View.VISIBLE);
            setDivVisibility(true);

            vgDriverTipUnselected.setVisibility(View.GONE);
            vgDriverTipSelected.setVisibility(View.VISIBLE);

            // For example, 2.5 is formatted by PriceFormatter and struck through only if
            // mApplyStrikeThrough is set.
            tvDriverTipValue.setText(getSpannedLabel(PriceFormatter.format(driverTip), mApplyStrikeThrough));
        }  else {
            // Reached for a zero or negative tip.
            if (mEnableInteraction) {
                vgDriverTipRoot.setVisibility(View.VISIBLE);
                setDivVisibility(true);

                vgDriverTipUnselected.setVisibility(View.VISIBLE);
                vgDriverTipSelected.setVisibility(View.GONE);

                tvDriverTipValue.setText(PriceFormatter.format(0.0));
            } else {
                vgDriverTipRoot.setVisibility(View.GONE);
                setDivVisibility(false);

                vgDriverTipUnselected.setVisibility(View.GONE);
                vgDriverTipSelected.setVisibility(View.GONE);

                tvDriverTipValue.setText(PriceFormatter.format(0.0));
            }
        }
    }

    private void setDivVisibility(boolean visible) {
        if (divDriverTip != null) {
            divDriverTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds entries for i = 0..20. With an increment of 0.5 the values are 0.0, 0.5, … 10.0. The
     * current basket tip preselects the entry whose product is exactly equal to it. If none
     * matches, selectedPos stays -1 and nothing is preselected.
     */
    private void onSelectDriverTip() {
        DeliveryInformation deliveryInformation = basket.deliveryInformation;
        double tipIncrement = businessProfile.driverTipIncrement;
        int start = 0;
        int end = 20;
        Resources res = mContext.getResources();
        List<DriverTipEntry> driverTipEntries = new ArrayList<>();
        int selectedPos = -1;

        for (int i = start; i <= end; i++) {
            DriverTipEntry entry = new DriverTipEntry(tipIncrement * i, res);
            driverTipEntries.add(entry);
            if (entry.getTipValue() == deliveryInformation.driverTip) {
                selectedPos = i;
            }
        }

        DialogHelper
                .builderWithAppStyle(mContext)
                .title(res.getString(R.string.driver_tip_dialog_header))
                .items(driverTipEntries)
                .positiveText(R.string.select)
                .onPositive((dialog, which) -> { if (dialog.getSelectedIndex() >= 0) { updateDriverTip(driverTipEntries.get(dialog.getSelectedIndex()).getTipValue()); } })
                .negativeText(R.string.complex_item_option_picker_cancel)
                .onNegative((dialog, which) -> { if (dialog != null) { dialog.cancel(); } })
                .itemsCallbackSingleChoice(selectedPos, (dialog, view, which, text) -> true)
                .show();

    }

    /**
     * The progress entry is added before the request. It is removed by both the result callback
     * and the final callback passed to subscribe, so it is removed whichever of them runs.
     */
    private void updateDriverTip(Double driverTip) {
        UCSetDriverTip.Request request = UCSetDriverTip.createRequest(driverTip);

        final String progressTag = "setDriverTip";
        progressStack.add(R.string.progress_updating_driver_tip, progressTag);

        ucSetDriverTip
                .requestAsync(request)
                .subscribe(result -> {
                    progressStack.remove(progressTag);
                }, true, () -> {
                    progressStack.remove(progressTag);
                });
    }

    private SpannableStringBuilder getSpannedLabel(String label, boolean isRemoved) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // isRemoved chooses the type, and append adds the strikethrough only for
        // REMOVED_STANDARD_LABEL.
        SpannableText.Type type = isRemoved ? SpannableText.Type.REMOVED_STANDARD_LABEL : SpannableText.Type.STANDARD_LABEL;

        append(builder, new SpannableText(label, type), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    private SpannableStringBuilder append(SpannableStringBuilder builder, SpannableText spannable, int flag) {
        // Records the length before appending so the span covers only the newly added label, not
        // earlier text in the builder.
        int start = builder.length();
        final String label = spannable.getLabel();
        builder.append(label);

        if (spannable.getType() == SpannableText.Type.REMOVED_STANDARD_LABEL) {
            builder.setSpan(new StrikethroughSpan(), start, builder.length(), flag);
        }

        return builder;
    }

    /**
     * Pairs a tip value with resources so toString can give a label: a formatted price for a
     * positive value, and the "none" string otherwise, as for the i = 0 entry.
     */
    class DriverTipEntry {
        private double tipValue;
        private Resources res;

        DriverTipEntry(double tipValue, Resources res) {
            this.tipValue = tipValue;
            this.res = res;
        }

        double getTipValue() {
            return tipValue;
        }

        @NonNull
        @Override
        public String toString() {

            String name;

            if (tipValue > 0) {
                name = PriceFormatter.format(tipValue);
            } else {
                name = res.getString(R.string.driver_tip_selected_none);
            }

            return name;
        }
    }
}
