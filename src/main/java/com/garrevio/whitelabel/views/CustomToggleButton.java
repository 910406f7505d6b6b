package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import javax.inject.Inject;

public final class CustomToggleButton extends Button {
    @Inject
    BrewdogStyle brewdogStyle;
    @Inject
    Constants constants;

    private static final float DEFAULT_RADIUS = 0.0f;

    private Drawable mDrawableOn;
    private Drawable mDrawableOff;

    private int mTextColorOn;
    private int mTextColorOff;

    /**
     * One buffer serves every drawable this view builds. prepareOuterRadi rewrites all eight
     * entries on each call, so no corner carries over from the previous state.
     */
    private final float[] mOuterRadi = new float[]{DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS};

    /**
     * Starts as true, so a freshly built button shows its "on" look.
     */
    private boolean mState = true;

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        construct(context, attrs);

        // Applies the generated "on" drawable and text colour once the attributes are read.
        setState(mState);
    }

    public CustomToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        construct(context, attrs);

        setState(mState);
    }

    private void construct(Context context, AttributeSet attrs) {
        //Inject items.
        DI.getAppComponent().inject(this);

        //Can't do much other than use the attrs themselves
        final TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.CustomToggleButton);

        //Resolve the font.
        boolean bold = false;
        if (typed.hasValue(R.styleable.CustomToggleButton_fontBold))
            bold = typed.getBoolean(R.styleable.CustomToggleButton_fontBold, false);
        if (bold) { //Apply the bold font first; an explicit font style below overrides it.
            setFont(4);
        }

        if (typed.hasValue(R.styleable.CustomToggleButton_fontStyle)) {
            setFont(typed.getInt(R.styleable.CustomToggleButton_fontStyle, 0));
        }

        //If separate colours are used (or the font is bold), we generate a drawable for the on and off states.
        if (typed.hasValue(R.styleable.CustomToggleButton_useSeparateColors) || bold) {
            if (typed.getBoolean(R.styleable.CustomToggleButton_useSeparateColors, false) || bold) {
                //Generate an on...
                generateState(true, bold, typed);
                //and an off...
                generateState(false, bold, typed);
            }
        }

        // This must come after generateState, which reads from the same TypedArray.
        typed.recycle();
    }

    private void generateState(boolean isOn, boolean bold, TypedArray attrs) {
        float diameter = 0; //No corners by default.

        //If the font is bold, default to 10f (same behaviour as a pure default state)
        if (bold) {
            // 10 is used as the radius only when cornerRadius is not set, since that attribute
            // overrides it.
            diameter = 10f;
        }
        //If the corners for the button state are explicitly set, we apply those instead.
        if (attrs.hasValue(R.styleable.CustomToggleButton_cornerRadius)) {
            diameter = attrs.getFloat(R.styleable.CustomToggleButton_cornerRadius, diameter);
        }

        //Set up what the colour of the border will be (or the base solid colour)
        //If this is a bold font, the color used will be base lighter.
        int stateColor = -1;
        if (bold) {
            stateColor = obtainStyleColor(getResources().getInteger(R.integer.color_base_lighter));
        }
        //The colour set for the on/off state overrides it.
        int solidAttr = isOn ? R.styleable.CustomToggleButton_onColor : R.styleable.CustomToggleButton_offColor;
        if (attrs.hasValue(solidAttr)) {
            stateColor = obtainStyleColor(attrs.getInt(solidAttr, 0));
        }
        //Add alpha support on the state colour.
        if (attrs.hasValue(R.styleable.CustomToggleButton_colorAlpha)) {
            // With no colour set, the -1 sentinel has red, green and blue of 255, so this yields
            // white at the given alpha. Any alpha below 255 also moves stateColor off -1.
            stateColor = Color.argb(attrs.getInt(R.styleable.CustomToggleButton_colorAlpha, 255), Color.red(stateColor), Color.green(stateColor), Color.blue(stateColor));
        }
        //Whether the border alone should be set (filling with white)
        int borderAttr = isOn ? R.styleable.CustomToggleButton_onUseBorder : R.styleable.CustomToggleButton_offUseBorder;
        boolean borderOnly = false;
        if (attrs.hasValue(borderAttr)) {
            borderOnly = attrs.getBoolean(borderAttr, false);
        }

        int key = R.styleable.CustomToggleButton_corners;
        // 15 sets all four corner bits, so every corner is rounded unless the attribute narrows
        // it.
        int cornerFlag = attrs.hasValue(key) ? attrs.getInt(key, 15) : 15;

        GradientDrawable d = createBackgroundDrawable(diameter, cornerFlag, borderOnly, stateColor == -1 ? Color.WHITE : stateColor);

        if (isOn) {
            mDrawableOn = d;
        } else {
            mDrawableOff = d;
        }

        // If neither attribute is set, the text colour stays -1, which is opaque white.
        int darkTextColor = -1;
        if (isOn) {
            //Checking the palette value first, then the actual color value as a fallback.
            key = R.styleable.CustomToggleButton_paletteTextOn;
            // The palette entry wins over a literal colour when both are given.
            if (attrs.hasValue(key)) {
                darkTextColor = obtainStyleColor(attrs.getInt(key, 0));
            } else if (attrs.hasValue(R.styleable.CustomToggleButton_onTextColor)) {
                darkTextColor = attrs.getColor(R.styleable.CustomToggleButton_onTextColor, -1);
            }

            mTextColorOn = darkTextColor;
        } else {
            key = R.styleable.CustomToggleButton_paletteTextOff;
            if (attrs.hasValue(key)) {
                darkTextColor = obtainStyleColor(attrs.getInt(key, 0));
            } else if (attrs.hasValue(R.styleable.CustomToggleButton_offTextColor)) {
                darkTextColor = attrs.getColor(R.styleable.CustomToggleButton_offTextColor, -1);
            }

            mTextColorOff = darkTextColor;
        }
    }

    private int obtainStyleColor(int constant) {
        // Color.RED is passed as the fallback colour.
        return StyledResourceFinder.getColor(constant, Color.RED);
    }

    private void setFont(int fontFace) {
        Typeface tface = StyledResourceFinder.getFont(fontFace, getContext());
        if (tface != null)
            setTypeface(tface);
    }


    /**
     * Prepare an array of 8 radius values, filled with a given value depending on the flag.<br>
     * <p>
     * flag = 0 => no (0) round corner<br>
     * flag = 1 => top-left rounded , others are 0<br>
     * flag = 2 => top-right rounded , others are 0<br>
     * flag = 3 => top-left and top-right rounded , others are 0<br>
     * flag = 4 => bottom-right rounded , others are 0<br>
     * flag = 5 => top-left and bottom-right rounded , others are 0<br>
     * flag = 6 => top-right and bottom-right rounded , others are 0<br>
     * flag = 7 => top-left, top-right and bottom-right rounded , others are 0<br>
     * flag = 8 => bottom-left rounded , others are 0<br>
     * flag = 9 => top-left and bottom-left rounded , others are 0<br>
     * flag = 10 => top-right and bottom-left rounded , others are 0<br>
     * flag = 11 => top-left, top-right and bottom-left rounded , others are 0<br>
     * flag = 12 => bottom-right and bottom-left rounded , others are 0<br>
     * flag = 13 => top-left, bottom-right and bottom-left rounded , others are 0<br>
     * flag = 14 => top-right, bottom-right and bottom-left rounded , others are 0<br>
     * flag = 15 => all rounded
     *
     * @param value the radius value for every corner whose flag is set
     * @param flag  an Integer to indicate which corner should be rounded with the given value. ie: 3 => top-left and top-right corners.
     * @return an array of 8 float values
     */
    private float[] prepareOuterRadi(float value, int flag) {

        // Bits 1, 2, 4 and 8 map to top-left, top-right, bottom-right and bottom-left, the pair
        // order GradientDrawable.setCornerRadii expects. Flag 5 with value 10 gives
        // [10,10,0,0,10,10,0,0].
        setCorner(flag, 1, mOuterRadi, value, 0);
        setCorner(flag, 2, mOuterRadi, value, 2);
        setCorner(flag, 4, mOuterRadi, value, 4);
        setCorner(flag, 8, mOuterRadi, value, 6);

        return mOuterRadi;
    }

    private void setCorner(int flag, int check, float[] buffer, float value, int index) {
        float cornerRadius = 0f;
        // Every bit in check must be set, not just one of them.
        if ((flag & check) == check)
            cornerRadius = value;
        // Each corner takes two entries, its x and y radius, so both get the same value to keep
        // the corner circular.
        buffer[index] = buffer[index + 1] = cornerRadius;
    }

    /**
     * Generates the displayable gradient drawable with the specified parameters.
     *
     * @param radius          radius to apply.
     * @param cornerFlag      flag to use for which corners will be set, as described in {@link #prepareOuterRadi(float, int)}.
     * @param useBorderWithNoFill Whether to fill the button of this state with white, leaving only the border coloured.
     * @param color           Color of the border (and of the fill, unless only the border is used).
     * @return a new Gradient Drawable based on current parameters
     */
    private GradientDrawable createBackgroundDrawable(float radius, int cornerFlag, boolean useBorderWithNoFill, int color) {

        //not very usefull, just preparing the float[] with the flag
        float[] outerR = prepareOuterRadi(radius, cornerFlag);

        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(outerR);
        shapeDrawable.setColor(useBorderWithNoFill ? Color.WHITE : color);

        // The stroke is 2 pixels wide in the state colour, so a border-only state keeps a coloured
        // outline around its white fill.
        shapeDrawable.setStroke(2, color);
        return shapeDrawable;
    }


    /**
     * Get the state of the button. The state reflects the toggle of the button. A convenient getter to
     * know the state on runtime.
     *
     * @return TRUE for the "button on" state, FALSE for "button off" state
     */
    public boolean getState() {
        return mState;
    }

    /**
     * Set the state of the button and apply the background and text colour of that state. It won't
     * trigger any listeners.
     *
     * @param isOn TRUE for the "button on" state, FALSE for "button off" state
     */
    public void setState(boolean isOn) {
        // The state is recorded even when no drawables exist, so getState stays accurate.
        mState = isOn;

        //No state drawables were generated, so keep the default button look.
        if (mDrawableOn == null && mDrawableOff == null)
            return;

        // Both drawables are always generated together, so whichever one is chosen here is
        // non-null.
        if (this.mState) {
            this.setBackground(mDrawableOn);
            this.setTextColor(mTextColorOn);
        } else {
            this.setBackground(mDrawableOff);
            this.setTextColor(mTextColorOff);
        }
    }
}
