/*
 * Holds the visual style of one UI element (font, text case, colours, border, icons) and fills it
 * in from a BrewdogStyle.JTrait. overrideValues copies only the JTrait's non-null fields, so
 * calling it with several JTraits in turn layers them over one another. On the way, colour strings
 * become colour ints, font ids become typefaces and icon names become drawable resource ids.
 * Callers then read the result through getters, several of which derive values such as input
 * filters, centre alignment or whether a custom background is needed.
 */
package com.garrevio.whitelabel.models.appstyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.FontCache;

public class Trait {

    public static final int DEFAULT_BORDER_THICKNESS = 3;
    public static final String BORDER_STYLE_LINE = "line";
    public static final String TEXT_ALIGNMENT_CENTRE = "centre";
    public static final String TEXT_CASE_LOWER = "lower";
    public static final String TEXT_CASE_UPPER = "upper";
    public static final String TEXT_CAPITALIZE_FIRST = "capitalizeFirst";

    /**
     * Scale used by adjustFontSize; at 1.0 a size passes through unchanged.
     */
    private static final double FONT_SIZE_MULTIPLIER = 1.0;

    /**
     * The JTrait letterSpacing is multiplied by this, so a value of 5 becomes about 0.3.
     */
    private static final float LETTER_SPACING_FACTOR = 0.06f;
    private static final int FONT_ID_REGULAR = 1;
    private static final int FONT_ID_BOLD = 2;
    private static final int FONT_ID_ITALIC = 3;
    private static final int FONT_ID_PROMINENT_BUTTON = 4;
    private static final InputFilter INPUT_FILTER_ALL_CAPS = new InputFilter.AllCaps();
    /**
     * Returns the whole inserted text lowercased, which per the InputFilter contract replaces the
     * inserted range.
     */
    private static final InputFilter INPUT_FILTER_ALL_LOWER = (source, i, i1, spanned, i2, i3) -> source.toString().toLowerCase();
    private static final String ICON_TICK = "brewDogTick";
    private static final String ICON_SEARCH_LOCATION = "brewDogSearchLocation";
    private static final String ICON_NEW_SEARCH = "brewDogNewSearch";
    private static final String ICON_DROP_DOWN = "brewDogDropDown";
    private static final String ICON_NEXT = "brewDogNext";

    /**
     * Every field starts null and most getters return it unchanged, so null reaches callers for
     * any value that no JTrait supplied.
     */
    private Typeface fontStyle;
    private Integer fontPointSize;
    private Float letterSpacing;
    private @ColorInt
    Integer fontColour;
    public Integer backgroundColour;
    public Integer colour;
    private String textCase;
    public String placeholderTextCase;
    private String textAlignment;
    public String borderStyle;
    public Integer borderColour;
    public Integer fillColour;
    public Integer tickColour;
    public Integer unselectedColour;
    private Integer cornerRadius;

    public Integer insetX;
    public Integer widthHeight;
    private String text;
    public Boolean hideLinkUnderline;

    public Integer icon;
    public Integer tickIcon;

    /**
     * Each branch sets its field only when the JTrait value is non-null, so later non-null values
     * win and nulls keep earlier ones. A malformed colour string makes Color.parseColor throw
     * IllegalArgumentException, leaving any fields assigned before it already changed.
     */
    public void overrideValues(Context context, BrewdogStyle.JTrait jTrait) {
        if (jTrait.fontStyle != null) {
            // getFont returns null for an unknown id, which clears a typeface set by an earlier
            // call.
            fontStyle = getFont(jTrait.fontStyle, context);
        }

        if (jTrait.fontPointSize != null) {
            fontPointSize = adjustFontSize(jTrait.fontPointSize);
        }

        if (jTrait.letterSpacing != null) {
            letterSpacing = jTrait.letterSpacing * LETTER_SPACING_FACTOR;
        }

        if (jTrait.fontColour != null) {
            fontColour = parseColor(jTrait.fontColour);
        }

        if (jTrait.backgroundColour != null) {
            backgroundColour = parseColor(jTrait.backgroundColour);
        }

        if (jTrait.textCase != null) {
            textCase = jTrait.textCase;
        }

        if (jTrait.placeholderTextCase != null) {
            placeholderTextCase = jTrait.placeholderTextCase;
        }

        if (jTrait.icon != null) {
            // An unrecognised name leaves any earlier icon in place, since setIcon only assigns on
            // a match.
            setIcon(jTrait.icon);
        }

        if (jTrait.colour != null) {
            colour = parseColor(jTrait.colour);
        }

        if (jTrait.widthHeight != null) {
            widthHeight = jTrait.widthHeight;
        }

        if (jTrait.textAlignment != null) {
            textAlignment = jTrait.textAlignment;
        }

        if (jTrait.borderStyle != null) {
            borderStyle = jTrait.borderStyle;
        }

        if (jTrait.borderColour != null) {
            borderColour = parseColor(jTrait.borderColour);
        }

        if (jTrait.insetX != null) {
            insetX = jTrait.insetX;
        }

        if (jTrait.cornerRadius != null) {
            cornerRadius = jTrait.cornerRadius;
        }

        if (jTrait.fillColour != null) {
            fillColour = parseColor(jTrait.fillColour);
        }

        if (jTrait.tickIcon != null) {
            setTickIcon(jTrait.tickIcon);
        }

        if (jTrait.tickColour != null) {
            tickColour = parseColor(jTrait.tickColour);
        }

        if (jTrait.hideLinkUnderline != null) {
            hideLinkUnderline = jTrait.hideLinkUnderline;
        }

        if (jTrait.text != null) {
            text = jTrait.text;
        }

        if (jTrait.unselectedColour != null) {
            unselectedColour = parseColor(jTrait.unselectedColour);
        }
    }

    @ColorInt
    public int parseColor(String colorString) {
        // The string is reordered to #AARRGGBB first, because Color.parseColor reads an
        // eight-digit hex value with alpha leading.
        return Color.parseColor(rgbaToArgb(colorString));
    }

    public String rgbaToArgb(String drawableColourString) {
        // Only a nine-character string starting with # is reordered: "#FF000080" splits into r=FF,
        // g=00, b=00, a=80 and returns "#80FF0000". Null, "#RRGGBB" and every other form come back
        // unchanged.
        if (drawableColourString != null && drawableColourString.length() == 9 && drawableColourString.startsWith("#")) {
            String r = drawableColourString.substring(1, 3);
            String g = drawableColourString.substring(3, 5);
            String b = drawableColourString.substring(5, 7);
            String a = drawableColourString.substring(7, 9);

            return "#" + a + r + g + b;
        }

        return drawableColourString;
    }

    /**
     * The name is matched exactly against the location, new-search and drop-down constants; a
     * null, empty or unmatched name leaves icon unchanged.
     */
    public void setIcon(String name) {
        if (name != null && !name.isEmpty()) {
            if (name.equals(ICON_SEARCH_LOCATION)) {
                icon = R.drawable.brewdog_location_arrow;
            }

            if (name.equals(ICON_NEW_SEARCH)) {
                icon = R.drawable.brewdog_location_pin;
            }

            if (name.equals(ICON_DROP_DOWN)) {
                icon = R.drawable.brewdog_arrow_small_down;
            }
        }
    }

    /**
     * Only ICON_TICK is recognised; any other name leaves tickIcon as it was.
     */
    public void setTickIcon(String name) {
        if (name != null && !name.isEmpty()) {
            if (name.equals(ICON_TICK)) {
                tickIcon = R.drawable.brewdog_checkmark;
            }
        }
    }

    public Integer getIcon() {
        return icon;
    }

    public Integer getColour() {
        return colour;
    }

    /**
     * Ids 1 to 4 map to a font name, with FONT_ID_ITALIC and FONT_ID_REGULAR sharing the same one;
     * any other id returns null without touching context.
     */
    @Nullable
    public static Typeface getFont(int fontId, Context context) {
        String fontName = null;

        switch (fontId) {
            default:
                // skip
                break;
            case FONT_ID_BOLD:
                fontName = "BREWDOG-Cond";
                break;
            case FONT_ID_PROMINENT_BUTTON:
                fontName = "EnglishGrotesque-Medium";
                break;
            case FONT_ID_ITALIC:
            case FONT_ID_REGULAR:
                fontName = "LeagueGothic-Regular";
                break;
        }

        // context is dereferenced only when a font name was chosen, so it must be non-null for a
        // known id.
        return fontName != null ? FontCache.getFont(fontName, context.getAssets()) : null;
    }

    /**
     * "upper" yields the AllCaps filter and "lower" the lowercasing lambda. TEXT_CAPITALIZE_FIRST,
     * any other value or an unset textCase returns null rather than an empty array.
     */
    public InputFilter[] getInputFilters() {
        if (textCase != null) {
            if (textCase.equals(TEXT_CASE_UPPER)) {
                return new InputFilter[]{INPUT_FILTER_ALL_CAPS};
            } else if (textCase.equals(TEXT_CASE_LOWER)) {
                return new InputFilter[]{INPUT_FILTER_ALL_LOWER};
            }
        }

        return null;
    }

    public boolean alignCentre() {
        // Exact, case-sensitive match on "centre"; null or any other value gives false.
        return textAlignment != null && textAlignment.equals(TEXT_ALIGNMENT_CENTRE);
    }

    public Typeface getFontStyle() {
        return fontStyle;
    }

    public Integer getFontPointSize() {
        return fontPointSize;
    }

    public Float getLetterSpacing() {
        return letterSpacing;
    }

    public Integer getFontColour() {
        return fontColour;
    }

    public Integer getBackgroundColour() {
        return backgroundColour;
    }

    public Integer getFillColour() {
        return fillColour;
    }

    public String getTextCase() {
        return textCase;
    }

    public String getPlaceholderTextCase() {
        return placeholderTextCase;
    }

    /**
     * Always 3, since no JTrait value feeds into it.
     */
    public Integer getBorderThickness() {
        return DEFAULT_BORDER_THICKNESS;
    }

    public Integer getBorderColour() {
        return borderColour;
    }

    public boolean hasBorder() {
        // Only a borderStyle of exactly "line" counts as a border.
        return borderStyle != null && borderStyle.equals(BORDER_STYLE_LINE);
    }

    /**
     * True for a line border or any fill colour; a border style other than "line" with no fill
     * gives false.
     */
    public boolean hasCustomBackground() {
        return hasBorder() || fillColour != null;
    }

    public Integer getInsetX() {
        return insetX;
    }

    public Integer getTickIcon() {
        return tickIcon;
    }

    public Integer getTickColour() {
        return tickColour;
    }

    public Integer getCornerRadius() {
        return cornerRadius;
    }

    public Integer getWidthHeight() {
        return widthHeight;
    }

    public Boolean shouldHideLinkUnderline() {
        // A null value unboxes to false instead of throwing.
        return hideLinkUnderline != null && hideLinkUnderline;
    }

    public String getText() {
        return text;
    }

    public Integer getUnselectedColour() {
        return unselectedColour;
    }

    /**
     * Multiplies and truncates toward zero; with the multiplier at 1.0, an input of 16 returns 16.
     */
    public static int adjustFontSize(int fontSizeInSp) {
        return (int) (fontSizeInSp * FONT_SIZE_MULTIPLIER);
    }
}
