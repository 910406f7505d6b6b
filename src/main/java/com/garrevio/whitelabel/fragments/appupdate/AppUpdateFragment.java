/*
 * Shows an in-app update screen over the activity's content and lets the user open the Play Store.
 * showDialog commits the fragment and creates a ToolbarForDialogHelper, which the lifecycle
 * methods then use for menu, layout and back handling. When the fragment is shown any other way
 * the helper stays null and those calls are skipped. onCreate fills businessProfile, whose
 * description text and forceAppUpdate flag drive the view.
 */
package com.garrevio.whitelabel.fragments.appupdate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.ToolbarForDialogHelper;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.util.PlayStoreHelper;

import javax.inject.Inject;

public class AppUpdateFragment extends FragmentBase {

    @Inject BusinessProfile businessProfile;

    @BindView(R.id.tvBuildUpdateDescription) TextView tvBuildUpdateDescription;
    @BindView(R.id.btnUpdate) Button btnUpdate;

    @BindView(R.id.toolbarForDialog) LinearLayout toolbarForDialog;
    private ToolbarForDialogHelper toolbarForDialogHelper;

    /**
     * Adds the fragment on top of android.R.id.content and records a back-stack entry named after
     * this class. commit is asynchronous, so the helper created below already exists when onCreate
     * runs.
     */
    public void showDialog(@NonNull FragmentManager fragmentManager) {
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, this)
                .addToBackStack(AppUpdateFragment.class.getName())
                .commit();

        toolbarForDialogHelper = new ToolbarForDialogHelper(this);
    }

    public static AppUpdateFragment getInstance(int requestCode) {
        AppUpdateFragment fragment = new AppUpdateFragment();
        fragment.setArguments(createBaseArgs(requestCode));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run here, before onViewCreated reads businessProfile.
        DI.getAppComponent().inject(this);

        if(toolbarForDialogHelper != null) toolbarForDialogHelper.onCreate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without the helper, every menu item is reported as handled.
        if(toolbarForDialogHelper != null) return toolbarForDialogHelper.onOptionsItemSelected(item);
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_update_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        tvBuildUpdateDescription.setText(businessProfile.appBuildUpdateDescription);
        btnUpdate.setOnClickListener(view1 -> onUpdateClicked());

        if(toolbarForDialogHelper != null) toolbarForDialogHelper.initLayout(getActivityBase(), toolbarForDialog, null, false);
    }

    private void onUpdateClicked() {
        PlayStoreHelper.openPlayStore(getContext());
        // With forceAppUpdate set, the screen stays open after the Play Store launch, so this
        // button cannot close it. Otherwise it closes through onBackPressed.
        if(!businessProfile.forceAppUpdate) onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false in every case, after letting the helper handle back when one exists.
        if(toolbarForDialogHelper != null) toolbarForDialogHelper.onBackPressed();
        return false;
    }
}
