/*
 * Fills the start screen's splash logo, bold branding line and privacy policy link from the
 * injected style constants, app style and business profile, and shows or hides a Facebook share
 * button. The constructor injects dependencies and caches the activity's resources; initViews must
 * then run with the root view before other methods touch bound views. initViews stores the
 * profile's share flag in displayFacebookShare, which resetLayout and setLoadingProgress later use
 * to set the share button's visibility.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class HelperPresenter {
    private final ActivityBase activity;

    private final Resources res;

    @Inject
    Lazy<Picasso> picassoLazy;
    @Inject
    Lazy<BusinessProfile> businessProfileLazy;
    @Inject
    Lazy<AppStyle> appStyleLazy;
    @Inject
    Lazy<StyleConstants> styleConstantsLazy;
    @Inject
    Lazy<StoreCache> storeCacheLazy;

    @BindView(R.id.ivLogo) ImageView ivLogo;
    @BindView(R.id.ivLargeLogo) ImageView ivLargeLogo;
    @BindView(uk.co.hungrrr.villatoscana.R.id.tvPrivacyPolicyLink) TextView tvPrivacyPolicyLink;
    @BindView(uk.co.hungrrr.villatoscana.R.id.tvBranding) TextView tvBranding;

    private boolean displayFacebookShare;
    private FacebookShareButton facebookShareButton;

    /**
     * Injection runs first so the Lazy fields are set before use; each Lazy creates its dependency
     * on its first get().
     */
    public HelperPresenter(ActivityBase activity) {
        DI.getAppComponent().inject(this);
        this.activity = activity;
        this.res = activity.getResources();
    }

    public void initViews(View v) {
        // Binding must come before any view access below, or the @BindView fields stay null.
        ButterKnife.bind(this, v);

        final boolean useLargeSplashLogo = styleConstantsLazy.get().useLargeSplashLogo();
        final int splashLogoId = styleConstantsLazy.get().getSplashLogoId();

        // Exactly one logo view is visible, and both load the same scaled image path keyed by
        // splashLogoId, so the flag only picks which view shows it.
        if (!useLargeSplashLogo) {
            ivLargeLogo.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
            picassoLazy.get()
                    .load(appStyleLazy.get().imageScaledPaths.get(splashLogoId))
                    .into(ivLogo);
        } else {
            ivLargeLogo.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            picassoLazy.get()
                    .load(appStyleLazy.get().imageScaledPaths.get(splashLogoId))
                    .into(ivLargeLogo);
        }

        final BusinessProfile businessProfile = businessProfileLazy.get();

        /* initialize other views*/
        this.displayFacebookShare = businessProfile.fbDisplayForSearchPostcode;

        // Branding name after the label is shown in bold
        tvBranding.setText(businessProfile.brandingLabel + businessProfile.brandingName);
        // The bold span starts at the label's length, so with a label "By " (3 chars) and name
        // "Ann" (3 chars) the range is 3 to 6, covering just the name; INCLUSIVE_EXCLUSIVE makes
        // text inserted at the span start bold too.
        Spannable s = (Spannable) tvBranding.getText();
        s.setSpan(new StyleSpan(Typeface.BOLD), businessProfile.brandingLabel.length(), s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without a link the view is hidden and no click listener is attached.
        if (businessProfile.privacyPolicyLink != null) {

            tvPrivacyPolicyLink.setOnClickListener(v1 -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(businessProfile.privacyPolicyLink));
                // startActivity throws if no app can open the URI; the exception is logged instead
                // of crashing the screen.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Timber.e(e);
                }
            });
            tvPrivacyPolicyLink.setVisibility(View.VISIBLE);
        } else {
            tvPrivacyPolicyLink.setVisibility(View.GONE);
        }
        // Applies the share button visibility from the flag read above.
        resetLayout();
    }

    public void initCallbacks() {

    }

    public void onResume(CompositeSubscription subs) {
    }

    private void setFbShareBtb(View v) {
        facebookShareButton = (FacebookShareButton) v;
        // The button gets the activity only when the profile enables sharing.
        if (displayFacebookShare) {
            facebookShareButton.setActivityBase(activity);
        }
    }

    public void resetLayout() {
        updateFacebookShareRow(displayFacebookShare);
    }

    // Shows or hides the Facebook share button
    private void updateFacebookShareRow(boolean visible) {
        // Until a button is assigned, visibility updates are silently skipped.
        if (facebookShareButton != null) {
            facebookShareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * STARTED and FINISHED both hide the share button; any other value, such as NONE, restores
     * visibility from displayFacebookShare.
     */
    public void setLoadingProgress(LoadingProgress loadingProgress) {
        if (loadingProgress == LoadingProgress.STARTED) {
            updateFacebookShareRow(false);
        } else if (loadingProgress == LoadingProgress.FINISHED) {
            updateFacebookShareRow(false);
        } else { // NONE
            resetLayout();
        }
    }
}
