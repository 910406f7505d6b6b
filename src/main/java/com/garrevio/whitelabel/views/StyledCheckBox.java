/*
 * Check box whose font, tint and optional traits override come from the app style when it is
 * inflated from XML. Both constructors run init, which injects the style objects, reads the
 * StyledCheckBox attributes, sets the tint and then may pass the box to BrewdogStyle.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import javax.inject.Inject;

/**
 * Check box tinted with the app style (base lighter by default) and using the app font.
 */
public class StyledCheckBox extends CheckBox {
    @Inject
    StyleConstants styleConstants;
    @Inject
    BrewdogStyle brewdogStyle;
    @Inject
    Constants constants;

    public StyledCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public StyledCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Must run before styleConstants, brewdogStyle or constants is read below.
        DI.getAppComponent().inject(this);

        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.StyledCheckBox);

        if (typed.hasValue(R.styleable.StyledCheckBox_fontFace)) {
            Typeface tface = StyledResourceFinder.getFont(typed.getInt(R.styleable.StyledCheckBox_fontFace, 0), context);
            // A font face of 0, or any value outside 1 to 4, makes getFont return null, and the
            // inflated typeface is then left unchanged.
            if (tface != null)
                setTypeface(tface);
        }

        int tint = styleConstants.COLOR_BASE_LIGHTER.get();
        // A palette id the app style lacks falls back to the base lighter tint.
        if (typed.hasValue(R.styleable.StyledCheckBox_paletteColor))
            tint = StyledResourceFinder.getColor(typed.getInt(R.styleable.StyledCheckBox_paletteColor, 0), tint);
        MDTintHelper.setTint(this, tint);

        if (constants.useTraitsOverride() && typed.hasValue(R.styleable.StyledCheckBox_traits)) {
            // Unlike StyledButton, no base colour is passed: the override gets only the view and
            // the control id.
            brewdogStyle.applyStyling(this, typed.getInt(R.styleable.StyledCheckBox_traits, 0));
        }

        typed.recycle();
    }
}
