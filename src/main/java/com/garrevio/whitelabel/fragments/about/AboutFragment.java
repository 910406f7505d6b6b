/*
 * Builds the about screen from the injected business profile, app style, store cache and
 * user-details cache. onViewCreated binds the views, injects dependencies, fills the fixed texts,
 * shows or hides the optional rows, and then sets up the store list and the refer-a-friend panel.
 * The store list is an AboutStoreAdapter that calls back through onStoreTapped to open the map for
 * a store. onResume adds two subscriptions to the inherited compositeSubscription. One rebuilds
 * the store list whenever the store cache emits, and the other redraws the refer panel whenever
 * the login state changes, so both stay current while the screen is shown.
 */
package com.garrevio.whitelabel.fragments.about;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.refer.ReferFriendInfoFragment;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.AppText;
import com.garrevio.whitelabel.models.basket.LoyaltySystem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.views.FacebookShareButton;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings({"deprecation", "WeakerAccess"})
public final class AboutFragment extends FragmentBase implements AboutStoreController {

    // These views are bound by ButterKnife.bind in onViewCreated, so they are null before that
    // call.
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindView(R.id.tvVersionName)       TextView                versionName;
    @BindView(uk.co.hungrrr.villatoscana.R.id.tvPrivacyPolicyLink) TextView tvPrivacyPolicyLink;
    @BindView(R.id.tvAbout)             TextView                aboutView;
    @BindView(R.id.facebookShareButton) FacebookShareButton     facebookShareButton;

    @BindView(uk.co.hungrrr.villatoscana.R.id.tvBranding) TextView tvBranding;

    @BindView(R.id.divReferTop)    View          divReferTop;
    @BindView(R.id.divReferBottom) View          divReferBottom;
    @BindView(R.id.tvReferHeader)  TextView      tvReferHeader;
    @BindView(R.id.tvReferInfo)    TextView      tvReferInfo;
    @BindView(R.id.flReferRoot)    FrameLayout   flReferRoot;

    // These fields are filled by the DI inject call in onViewCreated, so none of them can be used
    // in onCreateView.
    @Inject Analytics       analytics;
    @Inject BusinessProfile businessProfile;
    @Inject StoreCache      storeCache;
    @Inject AppStyle        appStyle;
    @Inject UserDetailsCache userDetailsCache;

    // Created in setupRecyclerView. The store subscription made in onResume calls into it, so
    // onViewCreated must have run before onResume.
    private AboutStoreAdapter storesAdapter;

    // Builds the fragment with arguments made by the base class helper from the tab index.
    public static AboutFragment getInstance(int tabIndex) {
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(createBaseArgs(tabIndex));
        return fragment;
    }

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first because every later step writes to the bound views. Injection
        // supplies the profile, style and caches that the rest of the method reads.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);

        versionName.setText("v 2.3.4");

        // Entry 1 of the style texts becomes the about body. If get returns null, the view keeps
        // whatever text the layout gave it.
        AppText aboutAppText = appStyle.texts.get(1);
        if (aboutAppText != null) {
            aboutView.setText(aboutAppText.parsedContent);
        }

        // The share button gets its activity reference only when it is made visible.
        if (businessProfile.fbDisplayForAbout) {
            facebookShareButton.setVisibility(View.VISIBLE);
            facebookShareButton.setActivityBase(getActivityBase());
        }
        else {
            facebookShareButton.setVisibility(View.GONE);
        }

        // The privacy row appears only when the profile has a link, and tapping it opens that link
        // with an ACTION_VIEW intent.
        if (businessProfile.privacyPolicyLink != null) {
            tvPrivacyPolicyLink.setVisibility(View.VISIBLE);
            tvPrivacyPolicyLink.setOnClickListener(v -> {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(businessProfile.privacyPolicyLink));
                // startActivity throws when no app can handle the link, so the exception is logged
                // instead of escaping the click handler.
                try {
                    startActivity(i);
                }
                catch (Exception e) {
                    Timber.e(e);
                }
            });
        }
        else {
            tvPrivacyPolicyLink.setVisibility(View.GONE);
        }

        // The label comes first and the name follows it. For example, label "By " and name "Shop"
        // give "By Shop".
        String text = businessProfile.brandingLabel + businessProfile.brandingName;
        tvBranding.setText(text);

        // The bold span runs from the end of the label to the end of the text, so with "By Shop"
        // characters 3 to 7, the name, are bold.
        Spannable spannable = (Spannable) tvBranding.getText();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), businessProfile.brandingLabel.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        setupRecyclerView(recyclerView);
        invalidateReferLayout();
        setToolbarTitle(getTabIndex(), null);

        analytics.screenHit("About");
    }

    // Nested scrolling is turned off on API 21 and above only. The adapter receives the negation
    // of hideStoresList, which decides whether it reports any rows.
    private void setupRecyclerView(RecyclerView recyclerView) {
        if (Build.VERSION.SDK_INT >= 21)
            recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        storesAdapter = new AboutStoreAdapter(getContext(), businessProfile, storeCache, this, !businessProfile.hideStoresList);
        recyclerView.setAdapter(storesAdapter);
    }

    // Hides the panel and both dividers unless the loyalty system is REFER and
    // ReferFriendPresenter does not exclude the panel. Otherwise it shows them, builds the reward
    // header, and sets the info text and clickability from the login state. It runs once at view
    // creation and again on every login-state emission.
    private void invalidateReferLayout() {
        if ((businessProfile.getLoyaltySystem() != LoyaltySystem.REFER) || ReferFriendPresenter.excludeReferFriendPanel(storeCache, businessProfile)) {
            flReferRoot.setVisibility(View.GONE);
            divReferTop.setVisibility(View.GONE);
            divReferBottom.setVisibility(View.GONE);
            return;
        }

        flReferRoot.setVisibility(View.VISIBLE);
        divReferTop.setVisibility(View.VISIBLE);
        divReferBottom.setVisibility(View.VISIBLE);

        double rewardSpend = businessProfile.referFriendSpendReward;
        double rewardForFriend = businessProfile.referFriendNewCustomerReward;

        StringBuilder sb = new StringBuilder();
        // Equal positive rewards give a single combined line. Otherwise each positive reward gets
        // its own line, with the "you" line first. For example, spend 5 and friend 0 give only the
        // "you" line, spend 5 and friend 3 give two lines joined by a newline, and both 0 leave
        // the header empty.
        if (rewardSpend > 0 || rewardForFriend > 0) {
            if (rewardSpend == rewardForFriend) {
                sb.append(getString(R.string.refer_a_friend_you_and_friend_reward_title, PriceFormatter.format(rewardSpend, true)));
            }
            else {
                if (rewardSpend > 0) {
                    sb.append(getString(R.string.refer_a_friend_you_reward_title, PriceFormatter.format(rewardSpend, true)));
                }

                if (rewardForFriend > 0) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(getString(R.string.refer_a_friend_friend_reward_title, PriceFormatter.format(rewardForFriend, true)));
                }
            }
        }

        tvReferHeader.setText(sb.toString());
        // The listener is attached on every call, but the panel is disabled for signed-out users,
        // so only a logged-in tap opens the refer info screen.
        flReferRoot.setOnClickListener(v -> performUiEvent(ReferFriendInfoFragment.class));

        if (userDetailsCache.isLoggedIn()) {
            tvReferInfo.setText(businessProfile.referFriendExistingCustomerText);
            flReferRoot.setEnabled(true);
        }
        else {
            tvReferInfo.setText(R.string.refer_a_friend_not_signed_in_about_info);
            flReferRoot.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Neither subscription uses the emitted value. Each emission simply triggers a full
        // rebuild of the store list or of the refer panel.
        compositeSubscription.add(storeCache.obsOnMain().subscribe(selectedStoreShown -> storesAdapter.invalidateStoresShown()));
        compositeSubscription.add(userDetailsCache.loggedInStateObservableOnMain().subscribe(isLoggedIn -> invalidateReferLayout()));
    }

    @Override
    public void onStoreTapped(Store store) {
        // Opens the map for the tapped store, passing this tab's index and the store's id.
        performUiEvent(MapFragment.class, MapFragment.prepareBundle(getTabIndex(), store.storeId));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
