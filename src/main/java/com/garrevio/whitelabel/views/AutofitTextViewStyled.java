/*
 * A text view that auto-fits its text and is styled once, while it is built, from XML attributes
 * and injected style objects. Each constructor lets the superclass apply its XML first and then
 * calls init. init fills the injected fields, reads the styleable attributes, sets a font by
 * index, and may swap the text colour. When the traits override flag is on, it also applies trait
 * styling. Injection has to come first, because the later steps use the injected constants and the
 * traits style.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import javax.inject.Inject;

import me.grantland.widget.AutofitTextView;

/**
 * Application view for auto-fit text with the app style applied.
 */

public class AutofitTextViewStyled extends AutofitTextView {
    @Inject
    AppStyle appStyle;
    @Inject
    BrewdogStyle brewdogStyle; // uses the overrides - for traits only.
    @Inject
    Constants constants;

    @Inject
    StyleConstants styleConstants;

    public AutofitTextViewStyled(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after super, so getCurrentTextColor in init already returns the colour the
        // superclass set from XML.
        init(context, attrs);
    }

    public AutofitTextViewStyled(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //Get our app style injector.
        DI.getAppComponent().inject(this);

        //Get the attributes for the font, text colour and traits.
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextViewStyled);

        //Font values.
        boolean hasCustomTextColor = false;
        // matchTextColor counts only when it is present in XML. When it is absent, the flag stays
        // false and the superclass text colour is kept.
        if (typed.hasValue(R.styleable.AutofitTextViewStyled_matchTextColor))
            hasCustomTextColor = typed.getBoolean(R.styleable.AutofitTextViewStyled_matchTextColor, false);
        // fontStyle falls back to 0 when it is absent, and that index is passed to
        // StyledResourceFinder.getFont.
        setFont(typed.getInt(R.styleable.AutofitTextViewStyled_fontStyle, 0));
        if (hasCustomTextColor) {
            // The colour lookup is keyed by the integer resource color_base_dark, and the current
            // text colour is given as the second argument.
            Integer textColor = StyledResourceFinder.getColor(getResources().getInteger(R.integer.color_base_dark), getCurrentTextColor());
            setTextColor(textColor);
        }

        // Trait styling needs both the global override flag and a traits attribute in XML. If
        // either is missing, traits are left untouched.
        if (constants.useTraitsOverride()) {
            if (typed.hasValue(R.styleable.AutofitTextViewStyled_traits)) {
                brewdogStyle.applyStyling(this, typed.getInt(R.styleable.AutofitTextViewStyled_traits, 0));
            }
        }

        // Recycling must follow the last attribute read, since the TypedArray must not be used
        // afterwards.
        typed.recycle();
    }

    private void setFont(int fontFace) {
        Typeface tface = StyledResourceFinder.getFont(fontFace, getContext());
        // A null font leaves the typeface the superclass already applied.
        if (tface != null)
            setTypeface(tface);
    }
}
