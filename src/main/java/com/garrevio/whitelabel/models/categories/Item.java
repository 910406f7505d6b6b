/*
 * Model of a menu item built from a parsed JItem, plus overlay and discount values supplied by the
 * caller. The constructor parses the HTML description and trims its trailing whitespace. It wraps
 * sizes, options and markers in model objects, dropping options that have no values, and joins
 * image paths onto the image base URL. Lookups find sizes and options by id, the price methods
 * fall back from a size's price to the item's price, and the volumetric methods turn menuPrice
 * into a per-unit label. Most fields are final; expanded and the public non-final fields
 * steppedDependencies, volumetricMetricType, unitVolume and unitsInPack can change after
 * construction.
 */
package com.garrevio.whitelabel.models.categories;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.html.HtmlTagHandler;

public final class Item {

    /**
     * Walks backwards past whitespace and returns the prefix that ends at the last other
     * character. For "Tasty\n\n" (length 7), i stops at 4 ('y') and subSequence(0, 5) gives
     * "Tasty". Text made only of whitespace ends with i = -1 and an empty result.
     */
    private Spanned trimTrailingNewLines(Spanned spanned){
        int i = spanned.length();
        while (--i >= 0 && Character.isWhitespace(spanned.charAt(i))){}
        return (Spanned)spanned.subSequence(0, i+1);
    }

    public final int itemId;
    public final String name;
    @Nullable public final Spanned descriptionSpanned;
    public final String appImage;
    public final String appGridImage;
    public final String appOverlayImage;
    /**
     * price is the fallback in both base-price methods, and menuPrice is the amount divided in
     * getVolumetricPriceLabel.
     */
    public final double price;
    public final double menuPrice;
    public final double wasPrice;
    public final boolean quickAdd;
    public final boolean variablePrice;
    @Nullable
    private final ItemSize[] sizes;
    @Nullable public final ItemOption[] options;
    @Nullable public final ItemMarker[] markers;
    public final boolean allowSubstitutions;
    public final boolean timeSaleRestriction;
    public final int ageRestriction;
    public final String appGridLargeImage;
    @Nullable public final String appImageForScale;
    @Nullable public final String appGridImageForScale;
    @Nullable public final String appGridLargeImageForScale;
    @Nullable public final String appOverlayImageForScale;
    public final String overlayText;
    /**
     * Comes from the caller, not from the JItem, like appOverlayImage and overlayText.
     */
    public final Integer discountId;

    public final String compatibleMethods;

    public final boolean acceptInstructions;

    /**
     * The only private state that changes after construction; starts false and is changed only
     * through setExpanded.
     */
    private boolean expanded;

    /**
     * Holds the payload value, which is meant to be compared with the three constants below.
     */
    public final int sold_out;
    public static final int ITEM_AVAILABLE = 0;
    public static final int ITEM_SOLD_OUT_TODAY = 1;
    public static final int ITEM_CURRENTLY_UNAVAILABLE = 2;
    public final String availabilityDescription;

    public boolean steppedDependencies;

    public VolumetricMetricType volumetricMetricType;
    /**
     * Boxed, so a missing value stays null, and hasVolumetricPrice and getVolumetricPriceLabel
     * treat null as "no per-unit price".
     */
    public Double unitVolume;
    public Integer unitsInPack;

    /**
     * baseUrlAppMarker goes to every ItemMarker, and baseUrlAppImage prefixes all four image URLs.
     * The overlay image, overlay text and discount id are taken from the arguments rather than the
     * payload.
     */
    public Item(@NonNull UCItemGetCategories.JItem item, @Nullable String baseUrlAppImage, @Nullable String baseUrlAppMarker, @Nullable String appOverlayImage, @Nullable String overlayText, @Nullable Integer discountId) {

        this.itemId = item.id;
        this.name = item.name;
        if(item.description != null && item.description.length() > 0) {
           this.descriptionSpanned = trimTrailingNewLines(Html.fromHtml(item.description, null, HtmlTagHandler.instance));
        } else {
            this.descriptionSpanned = null;
        }
        this.appImage = item.appImage;
        this.appGridImage = item.appGridImage;
        this.appGridLargeImage = item.appGridLargeImage;

        this.appOverlayImage = appOverlayImage;

        this.price = item.price;
        this.menuPrice = item.menuPrice;
        this.wasPrice = item.wasPrice;

        this.quickAdd = item.quickAdd;
        this.variablePrice = item.variablePrice;

        // Prepare the `sizes`:
        if(item.sizes != null && item.sizes.length > 0) {
            final int count = item.sizes.length;
            ItemSize[] sizes = new ItemSize[count];
            for(int index = 0; index < count; index++) {
                sizes[index] = new ItemSize(item.sizes[index]);
            }
            this.sizes = sizes;
        }
        else {
            this.sizes = null;
        }

        // Prepare the `options`, keeping only those that have values:
        if(item.options != null && item.options.length > 0) {
            // Keeps options in an oversized scratch array, then copies the first count entries
            // into an array of exact size. With three options where the second has no values,
            // count is 2 and options has length 2. If no option has values, options becomes an
            // empty array rather than null.
            final int origCount = item.options.length;
            ItemOption[] origOptions = new ItemOption[origCount];
            int count = 0;
            for(int index = 0; index < origCount; index++) {
                final UCItemGetCategories.JItemOption jItemOption = item.options[index];
                if(jItemOption.values != null && jItemOption.values.length > 0) {
                    origOptions[count++] = new ItemOption(jItemOption);
                }
            }
            this.options = new ItemOption[count];
            System.arraycopy(origOptions, 0, this.options, 0, count);
        }
        else {
            this.options = null;
        }
        this.allowSubstitutions = item.allowSubstitution;
        this.timeSaleRestriction = item.timeSaleRestriction;
        this.ageRestriction = item.age_restriction_years_old;

        if(this.appImage != null && this.appImage.length() > 0 && baseUrlAppImage != null) {
            this.appImageForScale = baseUrlAppImage + this.appImage;
        }
        else {
            this.appImageForScale = null;
        }

        if(this.appGridImage != null && this.appGridImage.length() > 0 && baseUrlAppImage != null) {
            this.appGridImageForScale = baseUrlAppImage + this.appGridImage;
        }
        else {
            this.appGridImageForScale = null;
        }

        if(this.appGridLargeImage != null && this.appGridLargeImage.length() > 0 && baseUrlAppImage != null) {
            this.appGridLargeImageForScale = baseUrlAppImage + this.appGridLargeImage;
        }
        else {
            this.appGridLargeImageForScale = null;
        }

        // The overlay path comes from the caller but still uses the item image base URL.
        if(this.appOverlayImage != null && this.appOverlayImage.length() > 0 && baseUrlAppImage != null) {
            this.appOverlayImageForScale = baseUrlAppImage + this.appOverlayImage;
        }
        else {
            this.appOverlayImageForScale = null;
        }

        this.overlayText = overlayText;
        this.discountId = discountId;

        this.compatibleMethods = item.compatibleMethods;

        this.acceptInstructions = item.acceptInstructions;

        // Prepare the `markers`:
        if(item.markers != null && item.markers.length > 0) {
            final int count = item.markers.length;
            ItemMarker[] markers = new ItemMarker[count];
            for(int index = 0; index < count; index++) {
                markers[index] = new ItemMarker(item.markers[index], baseUrlAppMarker);
            }
            this.markers = markers;
        }
        else {
            this.markers = null;
        }

        this.expanded = false;

        this.sold_out = item.sold_out;
        this.availabilityDescription = item.availability_description;

        this.steppedDependencies = item.steppedDependencies;

        // The unitMetric string is mapped to an enum here; unitVolume and unitsInPack are copied
        // as they come.
        this.volumetricMetricType = VolumetricMetricType.fromString(item.unitMetric);
        this.unitVolume = item.unitVolume;
        this.unitsInPack = item.unitsInPack;
    }

    @Nullable
    public ItemOption findOptionForId(int optionId) {
        if(options != null && options.length > 0) {
            for(ItemOption option: options) {
                if(option.optionId == optionId) {
                    return option;
                }
            }
        }
        return null;
    }

    @Nullable
    public ItemSize[] getSizes() {
        return sizes;
    }

    /**
     * getSizeById returns ItemSize object if ItemSize with sizeId is found
     */
    @Nullable
    public ItemSize getSizeById(int sizeId) {
        if(sizes != null && sizes.length > 0) {
            for(ItemSize size: sizes) {
                if(size.sizeId == sizeId) {
                    return size;
                }
            }
        }
        return null;
    }

    /**
     * True as soon as any ingredient option has a value whose defaultQuantity is not 0. Options
     * that are not ingredients, or whose valuesArray is null, are skipped.
     */
    public boolean hasDefaultIngredients() {
        if (options != null) {
            for(ItemOption option: options) {
                if (option.is_ingredients && option.valuesArray != null) {
                    for(ItemOptionValue value: option.valuesArray) {
                        if(value.defaultQuantity != 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean ifExpanded(){
        return this.expanded;
    }

    public double getMinimalBasePrice() {
        // With sizes priced 3.5, 2.0 and 4.0 the result is 2.0. The item's own price is ignored
        // whenever sizes exist, even if it is lower.
        if(this.getSizes() != null && this.getSizes().length > 0) {
            double minimalPriceSize = Double.MAX_VALUE;
            for(ItemSize size: getSizes()) {
                if(size.price < minimalPriceSize) {
                    minimalPriceSize = size.price;
                }
            }
            return minimalPriceSize;
        }
        else {
            return this.price;
        }
    }

    /**
     * Uses the selected size's price when that id exists. With no sizes, or an unknown id such as
     * 99, it falls back to the item's price.
     */
    public double getCurrentBasePrice(int selectedSize) {
        double price;

        if (getSizes() != null && getSizes().length > 0) {

            final ItemSize sizeForId = this.getSizeById(selectedSize);
            if (sizeForId != null) {
                price = sizeForId.price;
            } else {
                price = this.price;
            }

        } else {
            price = this.price;
        }

        return price;
    }

    /**
     * Mirrors the conditions in getVolumetricPriceLabel, so true means that method finds a
     * matching branch. "each" needs only unitsInPack, the weight and volume types need both
     * values, and "none" or a null type gives false.
     */
    public boolean hasVolumetricPrice() {
        if(volumetricMetricType != null) {
            switch (this.volumetricMetricType) {
                case none:
                    return false;
                case each:
                    return unitsInPack != null;
                case g:
                case kg:
                case ml:
                case litre:
                    return unitsInPack != null && unitVolume != null;
            }
        }
        return false;
    }

    public String getVolumetricPriceLabel(Context context) {
        if (volumetricMetricType != null) {

            if (volumetricMetricType == VolumetricMetricType.each && unitsInPack != null) {
                // menuPrice 6.00 with 4 units in the pack gives 1.50 each.
                return context.getString(R.string.volumetricEach, PriceFormatter.format(menuPrice / unitsInPack));
            }

            if (volumetricMetricType == VolumetricMetricType.kg && unitsInPack != null && unitVolume != null) {
                // One pack of 0.5 kg at menuPrice 4.00 gives 8.00 per kg.
                final double totalValue = unitsInPack * unitVolume;
                return context.getString(R.string.volumetricKg, PriceFormatter.format(menuPrice / totalValue));
            }

            if (volumetricMetricType == VolumetricMetricType.g && unitsInPack != null && unitVolume != null) {
                // g is priced per 100 g, hence the division by 100. Two units of 250 g make 5
                // hundreds, so menuPrice 3.00 gives 0.60.
                final double totalValue = unitsInPack * unitVolume / 100;
                return context.getString(R.string.volumetric100g, PriceFormatter.format(menuPrice / totalValue));
            }

            if (volumetricMetricType == VolumetricMetricType.litre && unitsInPack != null && unitVolume != null) {
                final double totalValue = unitsInPack * unitVolume;
                return context.getString(R.string.volumetricLitre, PriceFormatter.format(menuPrice / totalValue));
            }

            if (volumetricMetricType == VolumetricMetricType.ml && unitsInPack != null && unitVolume != null) {
                // ml is priced per 100 ml in the same way as g.
                final double totalValue = unitsInPack * unitVolume / 100;
                return context.getString(R.string.volumetric100ml, PriceFormatter.format(menuPrice / totalValue));
            }

            // Gives the same null as the fall-through below; the type is set but missing pack data
            // also ends there.
            if (volumetricMetricType == VolumetricMetricType.none) return null;
        }
        return null;
    }

    @Override
    public String toString() {
        // Shows only name and id.
        return "{" +
                "name=" + name + ", " +
                "id=" + itemId + "}";
    }
}
