/*
 * Shows the first age-check screen: a yes/no question whose text includes the minimum age held by
 * ageProofCache. Both answers are passed on to ageProofCache. Yes asks it to try showing the
 * cash-collected step, and No asks it to try showing the ID-type step, so the choice of which
 * screen appears sits in the cache, not here.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;

public class AgeProofStartFrag extends AgeProofBaseFrag {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarDivider)
    View toolbarDivider;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.btnYes)
    Button btnYes;

    @BindView(R.id.btnNo)
    Button btnNo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.yms_fragment_age_proof_start_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the next lines, since they read the bound fields and would
        // hit null otherwise.
        ButterKnife.bind(this, view);
        setupToolbar("Age Check", toolbar, toolbarDivider);
        // The string resource is formatted with the minimum age as its argument.
        tvHeader.setText(getString(R.string.driver_age_proof_start_dialog_content, ageProofCache.getMinimumProofOfAge()));
        btnYes.setOnClickListener(v -> ageProofCache.tryShowingCashCollectedFrag());
        btnNo.setOnClickListener(v -> ageProofCache.tryShowingProofIdTypeFrag());
    }
}
