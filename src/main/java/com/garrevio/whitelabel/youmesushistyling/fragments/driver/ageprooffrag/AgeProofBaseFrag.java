/*
 * Drives the screens of the age-proof collection workflow that share toolbar, navigation buttons
 * and completion handling. onCreate fills the injected fields, and onResume then listens to
 * ageProofCache. Each status it emits either moves the workflow to the next screen or, at 0, ends
 * it. Ending sends the collected ID types, date of birth and signature as a "processed" order
 * update, and on callback it returns to the driver order list. setupToolbar and setupNavButtons
 * wire a screen's views, with the next button calling onNextPressed.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails.DriverOrderDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import javax.inject.Inject;

public class AgeProofBaseFrag extends YMSFragmentBase {
    /**
     * Filled by DI.getAppComponent().inject(this) in onCreate; these fields stay unset until then.
     */
    @Inject DriverOrdersCache driverOrdersCache;
    @Inject DriverAppSettingsCache driverAppSettingsCache;
    @Inject UserDetailsCache userDetails;
    @Inject ProgressStack progressStack;
    @Inject UCUpdateDriverOrder updateDriverOrder;
    @Inject AgeProofCache ageProofCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so anything the superclass does in onCreate cannot
        // use these fields; onResume depends on ageProofCache being set here.
        DI.getAppComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item navigates, going back to the order details screen; returning
        // true for every item marks all menu selections as handled.
        if (item.getItemId() == android.R.id.home) {
            performUiEventToHistoryFrag(DriverOrderDetailsFragment.class);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A status of 0 means every collection screen is done and the order update is sent; any
        // other value is handed to proceedToNextFrag to pick the next screen.
        compositeSubscription.add(ageProofCache.obsOnMain().subscribe(nextFragStatus -> {
            // proceed to next frag or finish workflows if all collection frags have completed
            if (nextFragStatus == 0) {
                // all frags completed
                onWorkflowCompleted();
            } else {
                // next frag to show
                ageProofCache.proceedToNextFrag(this, nextFragStatus);
            }
        }));
    }

    /**
     * Empty here, so the next button wired in setupNavButtons does nothing unless a subclass
     * overrides this.
     */
    public void onNextPressed() {

    }

    void setupToolbar(String title, Toolbar toolbar, View toolbarDivider) {
        // Only tab index 0 gets a visible toolbar installed as the activity's action bar with
        // title and up arrow; other tabs use GONE so toolbar and divider take no space.
        if (getTabIndex() == 0) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);
            getYMSActivityBase().setSupportActionBar(toolbar);
            ActionBar actionBar = getYMSActivityBase().getSupportActionBar();
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        } else {
            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);
        }
    }

    void setupNavButtons(Button btnBack, Button btnNext, boolean useSubmitBtn) {
        setupNavButtons(btnBack, btnNext, useSubmitBtn, null);
    }

    void setupNavButtons(Button btnBack, Button btnNext, boolean useSubmitBtn, String activeTabTitle) {
        // SRC_IN keeps the background's shape but replaces its colour with green.
        if (useSubmitBtn) {
            // using submit mode (colour next button green)
            btnNext.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.green), PorterDuff.Mode.SRC_IN);
            btnNext.setText(R.string.submit);
        }

        // overwrite button label with something else, if specified
        if (activeTabTitle != null && !activeTabTitle.isEmpty()) {
            btnNext.setText(activeTabTitle);
        }

        btnBack.setOnClickListener(v -> onBackPressed());
        btnNext.setOnClickListener(v -> onNextPressed());
    }

    private void onWorkflowCompleted() {
        // The completion callback navigates to the order list; the id, DOB and signature are read
        // from ageProofCache at the moment the workflow ends.
        mDriverOrderUpdatePresenter.sendUpdateOrderStatusRequest(
                ageProofCache.getDriverOrderId(),
                "processed",
                ageProofCache.getDobIDTypesCollected(),
                ageProofCache.getDateOfBirthCollected(),
                ageProofCache.getSignatureSvgCollected(),
                () -> performUiEventToHistoryFrag(DriverOrderListFragment.class));
    }
}
