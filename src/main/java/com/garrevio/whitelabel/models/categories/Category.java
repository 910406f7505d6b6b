/*
 * Immutable model of a menu category, built either from just an id and optional name or from the
 * parsed JCategory payload. The payload constructor turns the HTML description into a Spanned and
 * joins image paths onto the supplied base URLs. It also picks a DisplayMode from the grid flag
 * and style string, and copies optional banner data into plain fields. Both paths assign every
 * final field; anything absent falls back to null, false, 0 or LIST.
 */
package com.garrevio.whitelabel.models.categories;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.util.html.HtmlTagHandler;

public final class Category {

    public final String name;
    public final int id;
    public final String subtitle;
    public final String listHeaderImage;
    /**
     * Full image URL formed by joining a base URL and the payload's relative path; null when
     * either part is missing.
     */
    public final String appImageForScale;
    public final String appHeaderImageForScale;

    public final Spanned spannedDescription;

    public final boolean pushForBeer;
    public final boolean showBannerSubtitleInListHeader;

    /**
     * Read only by the payload constructor to choose displayMode; nothing shown exposes them
     * afterwards.
     */
    private final boolean gridMode;
    private final String gridStyle;

    public final boolean showAsBanner;
    public final boolean bannerClickable;
    public final String bannerImage;
    public final String bannerVoucherCode;
    public final int bannerItemId;
    /**
     * Packed ARGB int built from the banner's four font components; 0 (fully transparent) when
     * there is no banner.
     */
    @ColorInt
    public final int bannerFontColor;

    public final boolean isAvailableForRoomOrdering;
    public final boolean isAvailableForCustomOrdering;

    @NonNull
    public final DisplayMode displayMode;

    public enum DisplayMode {
        LIST,
        COLUMN_SINGLE,
        COLUMN_MULTI
    }

    /**
     * Placeholder category carrying only an id and name; every other field is null, false or 0,
     * and displayMode is LIST.
     */
    public Category(int catId, String catName) {
        this.name = catName;
        this.id = catId;
        this.subtitle = null;

        this.spannedDescription = null;

        this.listHeaderImage = null;
        this.pushForBeer = false;
        this.showBannerSubtitleInListHeader = false;

        this.appImageForScale = null;
        this.appHeaderImageForScale = null;

        this.gridMode = false;
        this.gridStyle = null;

        this.showAsBanner = false;
        this.bannerClickable = false;
        this.bannerImage = null;
        this.bannerVoucherCode = null;
        this.bannerFontColor = 0;
        this.bannerItemId = 0;

        this.displayMode = DisplayMode.LIST;

        this.isAvailableForCustomOrdering = false;
        this.isAvailableForRoomOrdering = false;
    }

    public Category(int catId) {
        // Leaves name null, so toString prints "name=null".
        this(catId, null);
    }

    public Category(@NonNull UCItemGetCategories.JCategory cat, @Nullable String baseUrlAppImage, @Nullable String baseUrlAppBanner, @Nullable String baseUrlAppHeaderImage) {

        this.name = cat.name;
        this.id = cat.id;
        this.subtitle = cat.subtitle;

        // Null, empty and the bare empty "wysiwyg" wrapper div all produce no description, so an
        // editor's empty block never becomes a blank Spanned. Any other text is parsed with
        // HtmlTagHandler.instance as the handler for tags the framework does not handle itself.
        if(cat.description != null && !cat.description.isEmpty() && !cat.description.equals("<div class=\"wysiwyg\"></div>")) {
            this.spannedDescription = Html.fromHtml(cat.description, null, HtmlTagHandler.instance);
        } else {
            this.spannedDescription = null;
        }

        this.pushForBeer = cat.pushForBeer;
        this.listHeaderImage = cat.listHeaderImage;
        this.showBannerSubtitleInListHeader = cat.showBannerSubtitleInListHeader;

        // Concatenation adds no separator, so a base of "img/" and a path of "cat.png" give
        // "img/cat.png". A null base yields null even when a path exists.
        if(cat.appImage != null && cat.appImage.length() > 0 && baseUrlAppImage != null) {
            this.appImageForScale = baseUrlAppImage + cat.appImage;
        }
        else {
            this.appImageForScale = null;
        }

        // Uses the header base URL, while listHeaderImage itself keeps the raw relative path.
        if(cat.listHeaderImage != null && cat.listHeaderImage.length() > 0 && baseUrlAppHeaderImage != null) {
            this.appHeaderImageForScale = baseUrlAppHeaderImage + cat.listHeaderImage;
        }
        else {
            this.appHeaderImageForScale = null;
        }

        this.gridMode = cat.gridMode;
        this.gridStyle = cat.gridStyle;

        // Style matching is exact and case-sensitive. With gridMode true, "single_column" gives
        // COLUMN_SINGLE and "multi_column" gives COLUMN_MULTI. "Multi_Column", a null style or
        // gridMode false all fall through to LIST.
        if(this.gridMode && this.gridStyle != null && this.gridStyle.equals("single_column")) {
            this.displayMode = DisplayMode.COLUMN_SINGLE;
        }
        else if(this.gridMode && this.gridStyle != null && this.gridStyle.equals("multi_column")) {
            this.displayMode = DisplayMode.COLUMN_MULTI;
        }
        else {
            this.displayMode = DisplayMode.LIST;
        }

        if(cat.bannerData != null) {
            final UCItemGetCategories.JBannerData banner = cat.bannerData;
            {
                // Any banner data makes the category a banner, even when it has no usable image.
                this.showAsBanner = true;

                // Unlike the other image URLs, this one also rejects an empty base URL.
                if(banner.image != null && banner.image.length() > 0 && baseUrlAppBanner != null && baseUrlAppBanner.length() > 0) {
                    this.bannerImage = baseUrlAppBanner + banner.image;
                } else {
                    this.bannerImage = null;
                }

                this.bannerClickable = banner.clickable;
                this.bannerItemId = banner.itemId;

                this.bannerVoucherCode = banner.voucherCode;

                // Color.argb packs the four components into one int, alpha first.
                this.bannerFontColor = Color.argb(
                        banner.fontAlpha,
                        banner.fontRed,
                        banner.fontGreen,
                        banner.fontBlue);
            }
        } else {
            // Same defaults as the placeholder constructor, so absent banner data leaves no banner
            // field unset.
            this.showAsBanner = false;
            this.bannerClickable = false;
            this.bannerImage = null;
            this.bannerVoucherCode = null;
            this.bannerFontColor = 0;
            this.bannerItemId = 0;
        }

        this.isAvailableForRoomOrdering = cat.isAvailableForRoomOrdering;
        this.isAvailableForCustomOrdering = cat.isAvailableForCustomOrdering;
    }

    @Override
    public String toString() {
        // Shows only name and id; other fields do not affect the text.
        return "{" +
                "name=" + name + ", " +
                "id=" + id + "}";
    }
}
