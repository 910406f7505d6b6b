/*
 * Holds one campaign popup's data in immutable fields. It is built either from a location matching
 * campaign through the public constructor, or from a push notification's key-value payload through
 * createInstance. The location form carries an image name, scaled image paths and optional
 * coordinates. The push form carries a ready image URL and no coordinates. getImageUrl merges the
 * two image sources into one URL, and a campaign id of 0 is what a push payload without a usable
 * id produces.
 */
package com.garrevio.whitelabel.fragments.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign;
import com.garrevio.whitelabel.models.categories.ItemCache;

import java.util.Map;

/**
 * A campaign popup: the message and image shown to the user and the action performed on the server when
 * the user accepts it. Comes from a push notification or from a location matching campaign.
 */
public final class DeepLink {

    private static final String KEY_DEEP_LINK_ACTION = "deepLinkAction";
    private static final String KEY_CAMPAIGN_ID = "campaignId";
    private static final String KEY_TEXT = "text";
    private static final String KEY_IMAGE_URL = "imageURL";

    private final int campaignId;
    private final String action;
    private final String displayMessage;
    @Nullable private final String image;
    @Nullable private final UCItemGetCategories.JImagePath[] imagePaths;
    @Nullable private final String imageUrl;
    @Nullable private final Double longitude;
    @Nullable private final Double latitude;
    private final boolean locationCampaign;

    public DeepLink(@NonNull UCGetLocationMatchingCampaign.JDeepLink deepLink, String displayMessage,
                    @Nullable Double longitude, @Nullable Double latitude, boolean locationCampaign) {
        this.campaignId = deepLink.campaignId;
        this.action = deepLink.action;
        this.image = deepLink.image;
        this.imagePaths = deepLink.imagePaths;
        // A location campaign has no direct image URL; its image is built from image and
        // imagePaths.
        this.imageUrl = null;
        this.displayMessage = displayMessage;
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationCampaign = locationCampaign;
    }

    private DeepLink(int campaignId, String action, String displayMessage, @Nullable String imageUrl) {
        this.campaignId = campaignId;
        this.action = action;
        this.displayMessage = displayMessage;
        this.imageUrl = imageUrl;
        this.image = null;
        this.imagePaths = null;
        this.longitude = null;
        this.latitude = null;
        // Push links never count as location campaigns and carry no coordinates.
        this.locationCampaign = false;
    }

    /**
     * @return the deep link carried by a push notification's data, or null when it carries none
     */
    @Nullable
    public static DeepLink createInstance(@Nullable Map<String, String> payload) {
        if (payload == null) {
            return null;
        }
        final String action = payload.get(KEY_DEEP_LINK_ACTION);
        // A payload without a non-empty action yields no deep link at all.
        if (action == null || action.isEmpty()) {
            return null;
        }
        int campaignId = 0;
        // A missing or non-numeric id makes parseInt throw, leaving 0, which the dialog and the
        // presenter treat as no campaign.
        try {
            campaignId = Integer.parseInt(payload.get(KEY_CAMPAIGN_ID));
        } catch (Exception e) {
            //no campaign id
        }
        return new DeepLink(campaignId, action, payload.get(KEY_TEXT), payload.get(KEY_IMAGE_URL));
    }

    public int getCampaignId() {
        return campaignId;
    }

    public String getAction() {
        return action;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    @Nullable
    public Double getLongitude() {
        return longitude;
    }

    @Nullable
    public Double getLatitude() {
        return latitude;
    }

    public boolean isLocationCampaign() {
        return locationCampaign;
    }

    @Nullable
    public String getImageUrl(@NonNull Constants constants) {
        // A direct URL wins; an empty one counts as absent.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            return imageUrl;
        }
        // Without an image name or a path list, no URL can be built.
        if (image == null || image.isEmpty() || imagePaths == null) {
            return null;
        }
        // Picks the path for the device scale factor, then joins asset domain, path and image name
        // as given, with no separator inserted; no matching path gives null.
        final String path = ItemCache.getScaledImagePath(imagePaths, constants.SCALE_FACTOR);
        return path != null ? constants.getAssetDomain() + path + image : null;
    }
}
