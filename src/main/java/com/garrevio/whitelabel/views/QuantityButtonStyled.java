/*
 * A Button whose font, colours and corner radius come from styled attributes and StyleConstants.
 * When the traits override is on, a Trait looked up by the traits attribute supplies them instead.
 * init builds a rounded GradientDrawable background once, and invalidateStyledEnabledState later
 * recolours that same drawable between the two stored colours.
 */
package com.garrevio.whitelabel.views;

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
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.appstyle.Trait;

import javax.inject.Inject;

/**
 * Quantity (plus / minus / remove) button of the traits override style: stays in place when it can't be used, drawn in the unselected colour.
 */
public class QuantityButtonStyled extends Button {
    @Inject
    StyleConstants styleConstants;
    @Inject
    BrewdogStyle brewdogStyle;
    @Inject
    Constants constants;

    /**
     * The background colour when enabled: COLOR_BASE_LIGHTER unless the trait gives a fill colour.
     */
    private int enabledColor;
    /**
     * The background colour when disabled: gray_toggle unless the trait gives an unselected
     * colour.
     */
    private int disabledColor;

    public QuantityButtonStyled(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public QuantityButtonStyled(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Injection comes first because the injected style objects are read just below.
        DI.getAppComponent().inject(this);

        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.QuantityButtonStyled);

        if (typed.hasValue(R.styleable.QuantityButtonStyled_fontFace)) {
            Typeface tface = StyledResourceFinder.getFont(typed.getInt(R.styleable.QuantityButtonStyled_fontFace, 0), context);
            // A font id that StyledResourceFinder cannot resolve leaves the default typeface.
            if (tface != null)
                setTypeface(tface);
        }

        enabledColor = styleConstants.COLOR_BASE_LIGHTER.get();
        disabledColor = ContextCompat.getColor(context, R.color.gray_toggle);
        float radius = 0;

        int controlId = typed.getInt(R.styleable.QuantityButtonStyled_traits, 0);
        // With the override off, or no trait for this id, the defaults above are kept and
        // applyStyling is skipped.
        Trait trait = constants.useTraitsOverride() ? brewdogStyle.getTrait(controlId) : null;
        if (trait != null) {
            if (trait.getFillColour() != null)
                enabledColor = trait.getFillColour();
            if (trait.getUnselectedColour() != null)
                disabledColor = trait.getUnselectedColour();
            if (trait.getCornerRadius() != null)
                radius = trait.getCornerRadius();
        }

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        // The background starts in the enabled colour whatever the enabled state is; only
        // invalidateStyledEnabledState switches it.
        background.setColor(enabledColor);
        setBackground(background);
        setTextColor(styleConstants.COLOR_FOREGROUND.get());

        // applyStyling runs after the defaults, so anything it sets on this button replaces them.
        if (trait != null)
            brewdogStyle.applyStyling(this, controlId);

        typed.recycle();
    }

    /**
     * Enables or disables the button, drawing it in the fill colour or the unselected colour.
     *
     * @param enabled if the button can be used.
     */
    public void invalidateStyledEnabledState(boolean enabled) {
        setEnabled(enabled);
        Drawable background = getBackground();
        // If the background has become some other drawable, only the enabled flag changes.
        if (background instanceof GradientDrawable)
            ((GradientDrawable) background).setColor(enabled ? enabledColor : disabledColor);
    }
}
