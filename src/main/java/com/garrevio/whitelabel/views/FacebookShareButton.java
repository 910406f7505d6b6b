/*
 * Opens the Facebook share dialog for the link stored in the injected business profile, once a
 * host activity has been set. The constructor inflates the layout, fills the injected fields,
 * paints a rounded background and text colour, and wires clicks to share(). share() builds link
 * content from the profile, registers result callbacks with the injected CallbackManager and shows
 * the dialog. A successful share that returns a result fires the share use case. setActivityBase
 * must be called before the first click, or the click only logs an error.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.util.Util;

import javax.inject.Inject;

import timber.log.Timber;

public final class FacebookShareButton extends FrameLayout {

    private static final float DEFAULT_RADIUS = 0;
    /**
     * Eight corner radii in GradientDrawable order, as x/y pairs for top-left, top-right,
     * bottom-right and bottom-left. prepareOuterRadi overwrites this array in place and returns
     * this same array.
     */
    private final float[] outerRadi = new float[]{DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS,
            DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS};
    private static final String CUSTOM_TABS_SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService";
    private static final String CHROME_PACKAGE = "com.android.chrome";

    @Inject
    BusinessProfile businessProfile;

    @Inject
    CallbackManager callbackManager;

    @Inject
    UCFacebookShare ucFacebookShare;

    /**
     * Host for the share dialog. It stays null until setActivityBase is called, and share()
     * refuses to run while it is null.
     */
    private ActivityBase activityBase;

    public FacebookShareButton(final Context context) {
        this(context, null);
    }

    public FacebookShareButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookShareButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_facebook_share_button, this);
        // Injection runs inside the constructor, so the injected fields are already set by the
        // time a click can reach share().
        DI.getAppComponent().inject(this);
        final TextView textView = findViewById(R.id.textView);
        final Resources resources = getResources();
        final int backgroundColor = StyledResourceFinder.getColor(resources.getInteger(R.integer.color_facebook_share_background), Color.BLUE);
        final int textColor = StyledResourceFinder.getColor(resources.getInteger(R.integer.color_facebook_share_foreground), Color.WHITE);
        // A mask of 15 (1|2|4|8) rounds all four corners with radius 10. The fill colour is reused
        // for the 2-pixel stroke, so the border does not show as a separate line.
        final Drawable drawable = createBackgroundDrawable(10.0F, 15, backgroundColor);
        setBackground(drawable);
        textView.setTextColor(textColor);
        setOnClickListener(v -> FacebookShareButton.this.share());
    }

    // corner flags: 1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left
    private float[] prepareOuterRadi(float v, int mSides) {
        // Each flag fills one x/y pair: 1 fills indices 0-1, 2 fills 2-3, 4 fills 4-5 and 8 fills
        // 6-7. For example, mask 5 (1|4) with v=10 gives [10,10,0,0,10,10,0,0].
        setCorner(mSides, 1, outerRadi, v, 0);
        setCorner(mSides, 2, outerRadi, v, 2);
        setCorner(mSides, 4, outerRadi, v, 4);
        setCorner(mSides, 8, outerRadi, v, 6);
        return outerRadi;
    }

    /**
     * Sets the pair at i and i+1 to v when every bit of defaultVal is in mSides, and to 0
     * otherwise. Corners left out of the mask therefore come out square instead of keeping an
     * earlier value.
     */
    private void setCorner(int mSides, int defaultVal, float[] outerRadi, float v, int i) {
        if ((mSides & defaultVal) == defaultVal) {
            outerRadi[i + 1] = v;
            outerRadi[i] = v;
        } else {
            outerRadi[i + 1] = 0;
            outerRadi[i] = 0;
        }
    }

    private Drawable createBackgroundDrawable(float cornerRadius, int mSides, int color) {
        final float[] outerRadi = prepareOuterRadi(cornerRadius, mSides);
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(outerRadi);
        gradientDrawable.setColor(color);
        gradientDrawable.setStroke(2, color);
        return gradientDrawable;
    }

    public void setActivityBase(final ActivityBase activityBase) {
        this.activityBase = activityBase;
    }

    /**
     * Reached from the click listener set in the constructor. Each call builds a fresh ShareDialog
     * and registers a fresh callback.
     */
    void share() {
        if (activityBase == null) {
            Timber.e(new NullPointerException("Share button clicked without host activity been set!"));
            return;
        }
        final BusinessProfile b = businessProfile;
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        //set content and display properties:
        if (b.fbUrl == null) {
            Timber.e(new NullPointerException("Share button pressed, but no data to share in business profile!"));
            return;
        }
        builder.setContentUrl(Uri.parse(b.fbUrl));
        if (b.fbImageUrl != null) {
            builder.setImageUrl(Uri.parse(b.fbImageUrl));
        }
        if (b.fbContentTitle != null) {
            builder.setContentTitle(b.fbContentTitle);
        }
        if (b.fbContentDescription != null) {
            builder.setContentDescription(b.fbContentDescription);
        }
        //build and show dialog:
        final ShareLinkContent shareLinkContent = builder.build();
        final ShareDialog shareDialog = new ShareDialog(activityBase);
        // Outcomes arrive through the injected CallbackManager. Cancel and error are only logged.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // A null result is treated as nothing shared and only logged. A non-null result
                // calls the share use case with a null argument and passes Util::ignore as its
                // result handler.
                if (result != null) {
                    ucFacebookShare.requestAsync(null).subscribe(
                            Util::ignore,
                            false,
                            null
                    );
                } else
                    Timber.e("user did not share anything");
            }

            @Override
            public void onCancel() {
                Timber.e("user canceled facebook sharing operation");
            }

            @Override
            public void onError(FacebookException error) {
                Timber.e(error, "facebook error occurred during sharing");
            }
        });

        shareDialog.show(shareLinkContent);
    }
}
