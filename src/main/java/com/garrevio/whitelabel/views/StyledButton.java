/*
 * Draws a button with a rounded GradientDrawable background filled with a palette colour, and
 * takes its text colour and optional font from the app style. Both constructors run init, which
 * injects the style objects, reads the StyledButton XML attributes, builds the background and then
 * may hand the button to BrewdogStyle for a traits override. The fill colour is kept in
 * backgroundColor, so later tinting and the override start from the current colour.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import javax.inject.Inject;

/**
 * Button with the app style applied: filled with a palette colour (base lighter by default), rounded corners and the app font.
 */
public class StyledButton extends Button {

    /**
     * This radius is used when StyleConstants gives no override. GradientDrawable reads it as
     * pixels, unscaled.
     */
    private static final float DEFAULT_RADIUS = 10f;

    @Inject
    StyleConstants styleConstants;

    @Inject
    BrewdogStyle brewdogStyle;

    @Inject
    Constants constants;

    /**
     * Current fill colour. init sets it, applyBackgroundTint replaces it, and applyBrewDogStyling
     * passes it on as the base colour.
     */
    private int backgroundColor;

    /**
     * Reused on every build. It holds an x and a y radius for each corner in GradientDrawable's
     * order: top-left, top-right, bottom-right, bottom-left.
     */
    private final float[] outerRadii = new float[8];

    public StyledButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StyledButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Injection must come first because the steps below read styleConstants and constants.
        DI.getAppComponent().inject(this);

        final TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.StyledButton);

        if (typed.hasValue(R.styleable.StyledButton_fontFace))
            setFont(typed.getInt(R.styleable.StyledButton_fontFace, 0));

        // The fill defaults to base lighter. A paletteColor attribute replaces it only when the
        // app style has that palette id; otherwise the default is kept.
        backgroundColor = styleConstants.COLOR_BASE_LIGHTER.get();
        if (typed.hasValue(R.styleable.StyledButton_paletteColor))
            backgroundColor = StyledResourceFinder.getColor(typed.getInt(R.styleable.StyledButton_paletteColor, 0), backgroundColor);

        int textColor = styleConstants.COLOR_FOREGROUND.get();
        if (typed.hasValue(R.styleable.StyledButton_paletteTextColor))
            textColor = StyledResourceFinder.getColor(typed.getInt(R.styleable.StyledButton_paletteTextColor, 0), textColor);

        Double forceRadius = styleConstants.getButtonCornersOverrideRadius();
        float radius = forceRadius != null ? forceRadius.floatValue() : DEFAULT_RADIUS;
        // The default of 15 sets all four corner flags (1+2+4+8), so every corner is rounded
        // unless the layout says otherwise.
        int corners = typed.getInt(R.styleable.StyledButton_corners, 15);

        setBackground(createBackgroundDrawable(radius, corners, backgroundColor));
        setTextColor(textColor);

        // The override runs last, so it sees the background and text colour already set.
        if (constants.useTraitsOverride() && typed.hasValue(R.styleable.StyledButton_traits)) {
            applyBrewDogStyling(typed.getInt(R.styleable.StyledButton_traits, 0));
        }

        // The TypedArray is returned to the pool only after its last read.
        typed.recycle();
    }

    /**
     * Applies the traits override of a control to this button (the caller checks {@link Constants#useTraitsOverride()}).
     *
     * @param controlId the control id of the traits.
     */
    public void applyBrewDogStyling(int controlId) {
        brewdogStyle.applyStyling(this, controlId, backgroundColor);
    }

    /**
     * Fills the background of the button with a colour.
     *
     * @param color the colour to fill the button with.
     */
    public void applyBackgroundTint(int color) {
        // The colour is stored even when there is no background, so a later applyBrewDogStyling
        // uses it.
        backgroundColor = color;
        Drawable background = getBackground();
        // The GradientDrawable from init is refilled in place and keeps its corners. Any other
        // background is tinted through an SRC_IN colour filter instead.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else if (background != null) {
            background.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void setFont(int fontFace) {
        Typeface typeface = StyledResourceFinder.getFont(fontFace, getContext());
        if (typeface != null)
            setTypeface(typeface);
    }

    // corner flags: 1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left
    private Drawable createBackgroundDrawable(float radius, int corners, int color) {
        for (int i = 0; i < 4; i++) {
            // Bit i of corners selects corner i. For example, corners 3 (1+2) with radius 10 gives
            // {10,10,10,10,0,0,0,0}, which rounds only the top two corners.
            float value = (corners & (1 << i)) != 0 ? radius : 0;
            outerRadii[i * 2] = value;
            outerRadii[i * 2 + 1] = value;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outerRadii);
        drawable.setColor(color);
        return drawable;
    }
}
