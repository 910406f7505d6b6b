/*
 * Loads per-control styling overrides from a JSON asset once, when the object is built, and
 * applies them to the app's custom views. The constructor parses the file with Gson into two
 * id-keyed tables: one for trait definitions and one for mappings from a control id to a list of
 * trait ids. Each applyStyling overload calls getTrait, which merges a control's listed traits
 * into a fresh Trait, then copies only the values that are set onto the given view. Anything
 * missing from the file, or a control id of 0, leaves the view untouched.
 */
package com.garrevio.whitelabel.models.appstyle;

import android.content.res.AssetManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.StyledCheckBox;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class BrewdogStyle {

    private static final String FILE_NAME = "traits_override.json";

    /**
     * Trait definitions keyed by their JSON id. The constructor fills this once and later code
     * only reads it, so it needs no locking after construction.
     */
    private SparseArray<JTrait> traits;
    /**
     * Mappings keyed by the first entry of their controls array. getTrait looks a control id up
     * here first.
     */
    private SparseArray<JMapping> mappings;

    private WhitelabelApp app;

    public BrewdogStyle(WhitelabelApp app) {
        this.app = app;

        BufferedReader reader = null;

        // Both tables are created inside the try and again in the catch, so every later lookup
        // finds a non-null map, even if the asset cannot be opened or read.
        try {
            AssetManager assetManager = app.getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open(FILE_NAME), StandardCharsets.UTF_8));

            Gson gson = new Gson();
            // Gson fills the public fields of JTraitsOverride by matching JSON key names. A null
            // result leaves both maps empty rather than failing.
            JTraitsOverride traitsOverride = gson.fromJson(reader, JTraitsOverride.class);

            traits = new SparseArray<>();
            mappings = new SparseArray<>();

            if (traitsOverride != null) {
                if (traitsOverride.traits != null && traitsOverride.traits.length > 0) {
                    // Traits without an id are dropped, because they could never be referenced
                    // from a mapping. If two traits share an id, SparseArray.put keeps the later
                    // one.
                    for (JTrait jTrait : traitsOverride.traits) {
                        if (jTrait.id != null) {
                            traits.put(jTrait.id, jTrait);
                        }
                    }
                }

                if (traitsOverride.mapping != null && traitsOverride.mapping.length > 0) {
                    // Mappings with no controls are skipped. If two mappings share a first
                    // control, the later one in the file replaces the earlier.
                    for (JMapping jMapping : traitsOverride.mapping) {
                        if (jMapping.controls != null && jMapping.controls.length > 0) {
                            mappings.put(jMapping.controls[0], jMapping); // we always assume there is only one control for custom traits
                        }
                    }
                }
            }
        } catch (IOException e) {
            traits = new SparseArray<>();
            mappings = new SparseArray<>();
        } finally {
            if (reader != null) {
                try {
                    // A failure while closing is ignored, because by then the file has been parsed
                    // or the maps have already been reset.
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Builds a new Trait on every call; nothing is cached. For example, a mapping
     * {traitsIds:[3,7], controls:[12]} makes getTrait(12) call overrideValues with trait 3 and
     * then with trait 7, in list order. Returns null for id 0 or for any control with no mapping,
     * and callers treat null as "leave the view as it is".
     */
    public Trait getTrait(int traitId) {
        if (traitId == 0) {
            return null;
        }

        JMapping jMapping = mappings.get(traitId);

        if (jMapping != null) {
            Trait trait = new Trait();

            for (int id : jMapping.traitsIds) {
                JTrait jTrait = traits.get(id);
                trait.overrideValues(app, jTrait);
            }

            return trait;
        } else {
            return null;
        }
    }

    /**
     * Each property is applied only when the merged trait sets it. This lets a view keep its
     * layout defaults for everything the JSON leaves out.
     */
    public void applyStyling(TextView textView, int controlId) {
        Trait trait = getTrait(controlId);

        if (trait != null) {
            if (trait.getFontStyle() != null) {
                textView.setTypeface(trait.getFontStyle());
            }

            if (trait.getFontPointSize() != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, trait.getFontPointSize());
            }

            if (trait.getLetterSpacing() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setLetterSpacing(trait.getLetterSpacing());
            }

            // Input filters are installed only when a text case is configured and the trait
            // produced filters for it.
            if (trait.getTextCase() != null && trait.getInputFilters() != null) {
                textView.setFilters(trait.getInputFilters());
            }

            if (trait.alignCentre()) {
                textView.setGravity(Gravity.CENTER);
            }

            if (trait.getFontColour() != null) {
                textView.setTextColor(trait.getFontColour());
            }

            // If a custom background is also configured, the GradientDrawable set below replaces
            // this plain colour, because setBackground overrides it.
            if (trait.getBackgroundColour() != null) {
                textView.setBackgroundColor(trait.getBackgroundColour());
            }

            if (trait.hasCustomBackground()) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // A missing corner radius falls back to square corners, 0.
                gradientDrawable.setCornerRadius(trait.getCornerRadius() != null ? trait.getCornerRadius() : 0);

                if (trait.hasBorder()) {
                    if (trait.getBorderThickness() != null && trait.getBorderColour() != null) {
                        gradientDrawable.setStroke(trait.getBorderThickness(), trait.getBorderColour());
                    }
                }

                if (trait.getFillColour() != null) {
                    gradientDrawable.setColor(trait.getFillColour());
                }

                textView.setBackground(gradientDrawable);

                // View.setForeground is only available from API 23. On older devices the shaped
                // background is still applied, but without the theme's touch-feedback overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    TypedValue outValue = new TypedValue();
                    // selectableItemBackground is resolved from the view's own theme, so the press
                    // feedback matches the current theme on top of the custom background.
                    textView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    textView.setForeground(textView.getContext().getDrawable(outValue.resourceId));
                }
            }

            // Underline hiding and custom text only work on TextViewStyled. Other TextViews skip
            // both.
            if (textView instanceof TextViewStyled && trait.shouldHideLinkUnderline()) {
                ((TextViewStyled) textView).setBlockUnderlineDrawing(true);
            }

            if (textView instanceof TextViewStyled && trait.getText() != null && !trait.getText().isEmpty()) {
                ((TextViewStyled) textView).setCustomText(trait.getText());
            }
        }
    }

    /**
     * Mirrors the TextView overload for a two-label view. Both labels receive the same primary
     * font, size and colour from the trait.
     */
    public void applyStyling(TextViewTwoLabels textViewTwo, int controlId) {
        Trait trait = getTrait(controlId);

        if (trait != null) {
            if (trait.getFontStyle() != null) {
                textViewTwo.setFirstFont(trait.getFontStyle());
                textViewTwo.setSecondFont(trait.getFontStyle());
            }

            if (trait.getFontPointSize() != null) {
                textViewTwo.setFirstFontSize(trait.getFontPointSize());
                textViewTwo.setSecondFontSize(trait.getFontPointSize());
            }

            if (trait.getLetterSpacing() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textViewTwo.setLetterSpacing(trait.getLetterSpacing());
            }

            if (trait.getTextCase() != null && trait.getInputFilters() != null) {
                textViewTwo.setFilters(trait.getInputFilters());
            }

            if (trait.alignCentre()) {
                textViewTwo.setGravity(Gravity.CENTER);
            }

            if (trait.getFontColour() != null) {
                textViewTwo.setFirstColor(trait.getFontColour());
                textViewTwo.setSecondColor(trait.getFontColour());
            }

            if (trait.getBackgroundColour() != null) {
                textViewTwo.setBackgroundColor(trait.getBackgroundColour());
            }

            if (trait.hasCustomBackground()) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Unlike the TextView overload, corners here are always square and the trait's
                // cornerRadius is not read.
                gradientDrawable.setCornerRadius(0);

                if (trait.hasBorder()) {
                    if (trait.getBorderThickness() != null && trait.getBorderColour() != null) {
                        gradientDrawable.setStroke(trait.getBorderThickness(), trait.getBorderColour());
                    }
                }

                if (trait.getFillColour() != null) {
                    gradientDrawable.setColor(trait.getFillColour());
                }

                textViewTwo.setBackground(gradientDrawable);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    TypedValue outValue = new TypedValue();
                    textViewTwo.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    textViewTwo.setForeground(textViewTwo.getContext().getDrawable(outValue.resourceId));
                }
            }

            if (trait.shouldHideLinkUnderline()) {
                textViewTwo.setBlockUnderlineDrawing(true);
            }

            if (trait.getText() != null && !trait.getText().isEmpty()) {
                textViewTwo.setCustomText(trait.getText());
            }
        }
    }

    /**
     * Text properties are applied whenever a trait exists. The background is rebuilt only when the
     * caller passes a non-null defaultBackground; with null, the button keeps whatever background
     * it already had.
     */
    public void applyStyling(StyledButton styledButton, int controlId, Integer defaultBackground) {
        Trait trait = getTrait(controlId);

        if (trait != null) {
            if (trait.getFontStyle() != null) {
                styledButton.setTypeface(trait.getFontStyle());
            }

            if (trait.getFontPointSize() != null) {
                styledButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, trait.getFontPointSize());
            }

            if (trait.getFontColour() != null) {
                styledButton.setTextColor(trait.getFontColour());
            }

            if (trait.getLetterSpacing() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                styledButton.setLetterSpacing(trait.getLetterSpacing());
            }

            if (trait.getTextCase() != null && trait.getInputFilters() != null) {
                styledButton.setFilters(trait.getInputFilters());
            }

            if (defaultBackground != null) {
                if (trait.hasCustomBackground()) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(0);

                    if (trait.hasBorder()) {
                        if (trait.getBorderThickness() != null && trait.getBorderColour() != null) {
                            gradientDrawable.setStroke(trait.getBorderThickness(), trait.getBorderColour());
                        }
                    }

                    if (trait.getFillColour() != null) {
                        gradientDrawable.setColor(trait.getFillColour());
                    }

                    styledButton.setBackground(gradientDrawable);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(0);
                    gradientDrawable.setColorFilter(defaultBackground, PorterDuff.Mode.SRC_IN);
                    styledButton.setBackground(gradientDrawable);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Clearing the state list animator removes the platform's press elevation
                    // animation, leaving only the foreground ripple set just below as feedback.
                    styledButton.setStateListAnimator(null);

                    TypedValue outValue = new TypedValue();
                    styledButton.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    styledButton.setForeground(styledButton.getContext().getDrawable(outValue.resourceId));
                }
            }
        }
    }

    /**
     * Forwards each configured icon value to the image view one by one. Values the trait leaves
     * unset keep the view's current ones.
     */
    public void applyStyling(ImageViewStyled imageViewStyled, int controlId) {
        Trait trait = getTrait(controlId);

        if (trait != null) {
            if (trait.getIcon() != null) {
                imageViewStyled.setCustomIcon(trait.getIcon());
            }

            if (trait.getColour() != null) {
                imageViewStyled.setCustomIconColour(trait.getColour());
            }

            if (trait.getTickIcon() != null) {
                imageViewStyled.setCustomTickIcon(trait.getTickIcon());
            }

            if (trait.getTickColour() != null) {
                imageViewStyled.setCustomTickColour(trait.getTickColour());
            }

            if (trait.getWidthHeight() != null) {
                imageViewStyled.setCustomWidthHeight(trait.getWidthHeight());
            }
        }
    }

    /**
     * The background is always rebuilt when a trait exists. It uses the caller's fallback colour
     * as the fill and the trait's corner radius, or fallBackRadius if the trait has none.
     */
    public void applyStyling(EditTextSimple editTextSimple, int controlId, int fallBackColour, float fallBackRadius) {
        Trait trait = getTrait(controlId);

        if (trait != null) {
            float radius = trait.getCornerRadius() != null ? trait.getCornerRadius() : fallBackRadius;
            float[] radiusArray = EditTextSimple.createRadiusArray(radius);

            // The border is drawn only when hasBorder is true and both thickness and colour are
            // present, because getBackgroundDrawable skips the stroke if either is null.
            Drawable background = trait.hasBorder() ? getBackgroundDrawable(radiusArray, fallBackColour, trait.getBorderThickness(), trait.getBorderColour()) : getBackgroundDrawable(radiusArray, fallBackColour, null, null);

            if (trait.getInsetX() != null) {
                int endPadding = editTextSimple.getPaddingEnd();
                // Top and bottom padding are averaged so the text stays vertically centred. For
                // example, top 10 and bottom 20 both become 15, while the end padding is kept
                // unchanged.
                int verticalPadding = (editTextSimple.getPaddingTop() + editTextSimple.getPaddingBottom()) / 2;
                // insetX is given in dp and converted to pixels for the start padding.
                int startPadding = Util.dpToPx(app, trait.getInsetX());

                editTextSimple.setPaddingRelative(startPadding, verticalPadding, endPadding, verticalPadding);
            }

            editTextSimple.setBackground(background);

            if (trait.getFontStyle() != null) {
                editTextSimple.setTypeface(trait.getFontStyle());
            }

            if (trait.getFontPointSize() != null) {
                editTextSimple.setTextSize(TypedValue.COMPLEX_UNIT_SP, trait.getFontPointSize());
            }

            if (trait.getLetterSpacing() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editTextSimple.setLetterSpacing(trait.getLetterSpacing());
            }

            String placeholderTextCase = trait.getPlaceholderTextCase();

            // The current hint is set again after the case changes, so a hint that was assigned
            // earlier is passed through the new placeholder case too.
            if (placeholderTextCase != null) {
                editTextSimple.setPlaceholderTextCase(placeholderTextCase);
                CharSequence oldHint = editTextSimple.getHint();

                if (oldHint != null) {
                    editTextSimple.setHint(oldHint.toString(), true);
                }
            }
        }
    }

    /**
     * Only the corner radius and text-case filters are taken from the trait. The background colour
     * comes from the button's drawing strategy.
     */
    public void applyStyling(GrayToggleButton grayToggleButton, int controlId) {
        Trait trait = getTrait(controlId);

        if (trait != null) {
            if (trait.getCornerRadius() != null) {
                GrayToggleButton.DrawingStrategy drawingStrategy = grayToggleButton.getDrawingStrategy();

                GradientDrawable backgroundDrawableOn = new GradientDrawable();
                backgroundDrawableOn.setCornerRadius(trait.getCornerRadius());
                backgroundDrawableOn.setColor(drawingStrategy.mBackgroundColorOn);
                // A fixed 2-pixel stroke in the same "on" colour as the fill keeps the outline
                // indistinguishable from the fill.
                backgroundDrawableOn.setStroke(2, drawingStrategy.mBackgroundColorOn);

                grayToggleButton.setBackground(backgroundDrawableOn);
            }

            if (trait.getTextCase() != null && trait.getInputFilters() != null) {
                grayToggleButton.setFilters(trait.getInputFilters());
            }
        }
    }

    public void applyStyling(StyledCheckBox styledCheckBox, int controlId) {
        // Looks up the trait but discards the result, so check boxes currently receive no styling.
        getTrait(controlId);
    }

    /**
     * setCornerRadii expects eight values, an x and a y radius for each corner, which is why
     * callers pass an array rather than a single radius.
     */
    private Drawable getBackgroundDrawable(float[] radius, Integer backgroundColour, Integer borderThickness, Integer borderColour) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(radius);

        if (borderThickness != null && borderColour != null) {
            gradientDrawable.setStroke(borderThickness, borderColour);
        }

        if (backgroundColour != null) {
            gradientDrawable.setColor(backgroundColour);
        }

        return gradientDrawable;
    }

    @Keep
    public static final class JTraitsOverride {

        public JMapping[] mapping;

        public JTrait[] traits;
    }

    /**
     * Links controls to trait ids. Trait ids are merged in array order, and only controls[0] is
     * used as the lookup key.
     */
    @Keep
    public static final class JMapping {

        public String description;

        public Integer[] traitsIds;

        public Integer[] controls;
    }

    /**
     * One named set of style values. Nullable wrapper types let an absent JSON key stay null, so
     * "not set" is distinct from 0 or false. Colours are kept as raw strings here.
     */
    @Keep
    public static final class JTrait {

        /**
         * Key under which this trait is stored. A trait without an id is never loaded.
         */
        public Integer id;

        public String description;

        public String text;

        public Integer fontStyle;

        public Integer secondaryFontStyle;

        public Integer fontPointSize;

        public Integer secondaryFontPointSize;

        public Integer letterSpacing;

        public String fontColour;

        public String backgroundColour;

        public String textCase;

        public String placeholderTextCase;

        public String textAlignment;

        public String borderStyle;

        public String borderColour;

        public String fillColour;

        public String unselectedColour;

        public Integer insetX;

        public Integer cornerRadius;

        public String icon;

        public String colour;

        public Integer widthHeight;

        public String tickIcon;

        public String tickColour;

        public Boolean hideLinkUnderline;

        public String dropDownStyle;

        public Integer rightImageMargin;
    }
}
