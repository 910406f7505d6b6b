/*
 * A button with an on look and an off look, each a pair of text and background colours kept in a
 * DrawingStrategy. Construction reads the styled attributes for font, colour override,
 * rounded-corner mask and an optional styling id, then draws the button in its on colours.
 * setState switches between the two looks, either at once or with a 150 ms fade of text and
 * background together. getDrawingStrategy returns the live colour holder, so edits to it take
 * effect on the next setState.
 */
package com.garrevio.whitelabel.views;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.appstyle.Colour;

import javax.inject.Inject;

/**
 * Button, toggles color from gray
 */

public final class GrayToggleButton extends Button  {

    public static final int STROKE_WIDTH = 2;

    private static final float DEFAULT_RADIUS = 0;
    private final float[] mOuterRadi = new float[]{DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS,
            DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS, DEFAULT_RADIUS};

    /**
     * Starts true, matching the on colours that construct draws.
     */
    private boolean mState = true;

    @Inject
    StyleConstants styleConstants;

    @Inject
    AppStyle appStyle;

    @Inject
    BrewdogStyle brewdogStyle;

    @Inject
    Constants constants;

    /**
     * Must be created in construct before createBackgroundDrawable runs, because that method reads
     * the on background colour from it.
     */
    private DrawingStrategy drawingStrategy;

    public GrayToggleButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        construct(context, attrs);
    }

    public GrayToggleButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        construct(context, attrs);
    }

    public DrawingStrategy getDrawingStrategy() {
        return drawingStrategy;
    }

    private void construct(final Context context, final AttributeSet attrs) {
        DI.getAppComponent().inject(this);
        // Attributes are read by index in the styleable's order: 0 is the corner mask, 1 the font,
        // 2 the colour id and 3 the styling id.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GrayToggleButton);

        // font
        if (a.hasValue(1)) {
            int font = a.getInt(1, 0);
            setFont(font);
        }

        // colors
        drawingStrategy = new DrawingStrategy();
        // Defaults: on is white text over gray_toggle, and off is gray_toggle text over white.
        drawingStrategy.mTextColorOn = ContextCompat.getColor(context, R.color.white);
        drawingStrategy.mTextColorOff = ContextCompat.getColor(context, R.color.gray_toggle);

        drawingStrategy.mBackgroundColorOn = ContextCompat.getColor(context, R.color.gray_toggle);
        drawingStrategy.mBackgroundColorOff = ContextCompat.getColor(context, R.color.white);

        if (a.hasValue(2)) {
            int id = a.getInt(2, 0);
            // An id of 0, or an id with no colour in appStyle, keeps the defaults. A colour that
            // is found replaces both the off text and the on background, so those two stay equal,
            // as they are in the defaults.
            if (id != 0) {
                Colour color = appStyle.colours.get(id,null);
                if (color != null) {
                    drawingStrategy.mTextColorOff = color.color;
                    drawingStrategy.mBackgroundColorOn = color.color;
                }
            }
        }

        // rounded corners, all four by default
        final int mSides;
        // Without the attribute the mask is 15 (1|2|4|8), which rounds every corner.
        if (a.hasValue(0)) {
            mSides = a.getInt(0, 15);
        } else {
            mSides = 15;
        }

        final Drawable backgroundDrawable = createBackgroundDrawable(context, 10.0F, mSides);
        setBackground(backgroundDrawable);
        setTextColor(drawingStrategy.mTextColorOn);

        // The styling call runs after the background and text colour are set, so whatever it
        // applies comes after the defaults above.
        if (constants.useTraitsOverride()) {
            if (a.hasValue(3)) {
                brewdogStyle.applyStyling(this, a.getInt(3, 0));
            }
        }

        // Recycled only at the end, because every attribute read above needs the array.
        a.recycle();
    }

    /**
     * When StyledResourceFinder returns null, the current typeface is kept.
     */
    private void setFont(int font) {
        Typeface fontSpecified = StyledResourceFinder.getFont(font, getContext());
        if (fontSpecified != null)
            setTypeface(fontSpecified);
    }

    /**
     * The fill and the 2-pixel stroke both use the on background colour, matching the initial on
     * state.
     */
    private Drawable createBackgroundDrawable(Context context, float defaultCornerRadius, int mSides) {
        final float[] outerRadi = prepareOuterRadi(defaultCornerRadius, mSides);
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(outerRadi);
        gradientDrawable.setColor(drawingStrategy.mBackgroundColorOn);
        gradientDrawable.setStroke(STROKE_WIDTH, drawingStrategy.mBackgroundColorOn);
        return gradientDrawable;
    }

    // corner flags: 1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left
    private float[] prepareOuterRadi(float v, int mSides) {
        // The array follows GradientDrawable's radii layout. For example, mask 3 (1|2) with v=10
        // gives [10,10,10,10,0,0,0,0], which rounds only the top edge.
        setCorner(mSides, 1, mOuterRadi, v, 0);
        setCorner(mSides, 2, mOuterRadi, v, 2);
        setCorner(mSides, 4, mOuterRadi, v, 4);
        setCorner(mSides, 8, mOuterRadi, v, 6);
        return mOuterRadi;
    }

    /**
     * Bits not in the mask are written as 0, so every slot is reset on each call.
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

    public boolean getState() {
        return mState;
    }



    /**
     * The target colours follow the new state. The animated path starts from the opposite state's
     * colours, not from what the view currently shows, so calling it with the current state
     * replays the fade.
     */
    public void setState(boolean state, boolean animated) {
        mState = state;

        final int from = state ? drawingStrategy.mTextColorOff : drawingStrategy.mTextColorOn;
        final int to = state ? drawingStrategy.mTextColorOn : drawingStrategy.mTextColorOff;
        final int fromBack = state ? drawingStrategy.mBackgroundColorOff : drawingStrategy.mBackgroundColorOn;
        final int toBack = state ? drawingStrategy.mBackgroundColorOn : drawingStrategy.mBackgroundColorOff;

        // Assumes the background is still the GradientDrawable set in construct; any other
        // background type makes this cast throw.
        GradientDrawable drawable = (GradientDrawable) getBackground();

        if (animated) {
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromBack, toBack);
            colorAnimation.addUpdateListener(animator -> drawable.setColor((int) animator.getAnimatedValue()));

            ValueAnimator colorAnimation2 = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
            colorAnimation2.addUpdateListener(animator -> setTextColor((int) animator.getAnimatedValue()));

            // Both animators take the 150 ms duration set on the AnimatorSet and run in parallel.
            AnimatorSet animationSet = new AnimatorSet();
            animationSet.setDuration(150);
            animationSet.playTogether(colorAnimation, colorAnimation2);
            animationSet.start();
        } else {
            drawable.setColor(toBack);
            setTextColor(to);
        }
    }

    /**
     * Non-static inner class holding the four colours. Its fields are public and are read again on
     * every setState.
     */
    public class DrawingStrategy {
        public int mTextColorOn;
        public int mTextColorOff;
        public int mBackgroundColorOn;
        public int mBackgroundColorOff;
    }
}
