/*
 * Shows the cash-collection step of the age-proof flow. It displays the amount and breakdown held
 * in ageProofCache, lets the driver type the cash handed over, and keeps a change-due label in
 * step with that input. Back navigation depends on whether the current driver order has an age
 * restriction. Next moves the flow on toward the signature step through ageProofCache.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails.DriverOrderDetailsFragment;

public class AgeProofCashCollectedFrag extends AgeProofBaseFrag {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarDivider) View toolbarDivider;
    @BindView(R.id.tvHeader) TextView tvHeader;
    @BindView(R.id.etCashTendered) EditText etCashTendered;
    @BindView(R.id.tvBreakdown) TextView tvBreakdown;
    @BindView(R.id.tvChangeDue) TextView tvChangeDue;
    @BindView(R.id.btnBack) Button btnBack;
    @BindView(R.id.btnNext) Button btnNext;

    private String cashToCollectBreakdown;
    private double cashToCollectTotal;
    private boolean hasAgeRestriction;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_age_proof_cash_collected_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupToolbar("Cash Collected", toolbar, toolbarDivider);
        setupNavButtons(btnBack, btnNext, ageProofCache.useSubmitCashCollectedFrag(), "Cash Collected");

        tvHeader.setText(R.string.driver_age_proof_cash_collected_dialog_content_long);

        // get required amount of cash to collect
        cashToCollectTotal = ageProofCache.getCashToCollectTotal();
        cashToCollectBreakdown = ageProofCache.getCashToCollectBreakdown();
        tvBreakdown.setText(cashToCollectBreakdown);

        // setup edittext it so it calculates the change amount due automatically
        etCashTendered.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidateChangeDueLabel();
            }
        });

        // Runs once so the label reflects the field's starting text even before any typing.
        invalidateChangeDueLabel();

        // show or hide back btn depending if order has age restriction
        hasAgeRestriction = driverOrdersCache.getDriverOrderById(ageProofCache.getDriverOrderId()).hasAgeRestriction();
        // INVISIBLE rather than GONE keeps the back button's space in the layout.
        btnBack.setVisibility(hasAgeRestriction ? View.VISIBLE : View.INVISIBLE);
    }

    public void invalidateChangeDueLabel() {
        final double minimumChangeDue = 0.01;
        // The label is hidden and reset on every call, so it becomes visible only when the parse
        // and comparison below succeed.
        tvChangeDue.setVisibility(View.INVISIBLE);
        tvChangeDue.setText(getString(R.string.driver_age_proof_cash_collected_change_due, PriceFormatter.format(minimumChangeDue)));

        String tenderedAmountInput = etCashTendered.getText().toString();
        try {
            // Empty or non-numeric text makes parseDouble throw, and the catch swallows it,
            // leaving the label hidden. For example, a total of 12.50 with 20 typed shows the
            // change for 7.50, while any amount of 12.50 or less keeps the label hidden.
            double cashTendered = Double.parseDouble(tenderedAmountInput);

            if (cashTendered > cashToCollectTotal) {
                tvChangeDue.setVisibility(View.VISIBLE);
                tvChangeDue.setText(getString(R.string.driver_age_proof_cash_collected_change_due, PriceFormatter.format(cashTendered - cashToCollectTotal)));
            }
        } catch (Exception e) {
            // fail silently
        }
    }

    @Override
    public boolean onBackPressed() {
        // With an age restriction, the base class handles the back press. Without one, this jumps
        // to DriverOrderDetailsFragment and returns true.
        if (hasAgeRestriction) {
            return super.onBackPressed();
        } else {
            performUiEventToHistoryFrag(DriverOrderDetailsFragment.class);
        }

        return true;
    }

    @Override
    public void onNextPressed() {
        // The base handling runs first; only then is the cache asked to show the signature step.
        super.onNextPressed();
        ageProofCache.tryShowingSignatureFrag();
    }
}
