package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.EditText;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import javax.inject.Inject;

public class EditTextSimple extends EditText {
    @Inject
    AppStyle appStyle;
    @Inject
    BrewdogStyle brewdogStyle;
    @Inject
    Constants constants;
    @Inject
    StyleConstants styleConstants;

    /**
     * Default radius size for the element.
     */
    private static final float DEFAULT_RADIUS = 10f;

    /**
     * The expected text case of the placeholder field, based on the app info. The default is null to enforce no text case by default.
     */
    private String placeholderTextCase = null;

    /**
     * Sets the text case applied to hints set through {@link #setHint(String, boolean)}. The available values are: <br>
     * none - do not modify. <br>
     * capitalizeFirst - make the first letter of the string uppercase, and the rest lowercase <br>
     * upper - uppercase the string <br>
     * lower - lowercase the string <br>
     *
     * @param style the style to use for all strings set by {@link #setHint(String, boolean)}.
     */
    public void setPlaceholderTextCase(String style) {
        placeholderTextCase = style;
    }

    public EditTextSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EditTextSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //Get out app style injector.
        DI.getAppComponent().inject(this);

        //Get our properties.
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.EditTextSimple);

        //Font
        if (typed.hasValue(R.styleable.EditTextSimple_fontStyle))
            setFont(typed.getInt(R.styleable.EditTextSimple_fontStyle, 0));

        //Compute the radius array.
        Double forceRadius = styleConstants.getButtonCornersOverrideRadius();
        float[] radii = createRadiusArray(forceRadius != null ? forceRadius.floatValue() : DEFAULT_RADIUS);

        //Background
        boolean hasRoundCorners = typed.getBoolean(R.styleable.EditTextSimple_roundCorners, false);
        if (constants.useTraitsOverride() && typed.hasValue(R.styleable.EditTextSimple_traits)) {
            brewdogStyle.applyStyling(this, typed.getInt(R.styleable.EditTextSimple_traits, 0), Color.WHITE, forceRadius != null ? forceRadius.floatValue() : DEFAULT_RADIUS);
        } else if (hasRoundCorners) {
            setBackground(simpleRoundRect(Color.WHITE, radii));
        } else {
            MDTintHelper.setTint(this, styleConstants.COLOR_BASE_LIGHTER.get());
        }

        typed.recycle();
    }

    public static float[] createRadiusArray(float cornerRadius) {
        return new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
    }

    private void setFont(int fontFace) {
        Typeface tface = StyledResourceFinder.getFont(fontFace, getContext());
        if (tface != null)
            setTypeface(tface);
    }

    private Drawable simpleRoundRect(int fillColor, float[] cornerRadii) {
        RoundRectShape rr = new RoundRectShape(cornerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(fillColor);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable});
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        return layerDrawable;
    }

    /**
     * Sets the hint, applying the placeholder text case if requested. The available values are: <br>
     * none - do not modify. <br>
     * capitalizeFirst - make the first letter of the string uppercase, and the rest lowercase <br>
     * upper - uppercase the string <br>
     * lower - lowercase the string <br>
     *
     * @param value     the string to set as a hint for the field.
     * @param useGlobal if the global placeholder text case should be applied. Do not use this unless explicitly needed.
     */
    public void setHint(String value, boolean useGlobal) {
        if (value != null && useGlobal && placeholderTextCase != null) {
            if (placeholderTextCase.equals("upper")) {
                setHint(value.toUpperCase());
            } else if (placeholderTextCase.equals("lower")) {
                setHint(value.toLowerCase());
            } else if (placeholderTextCase.equals("capitalizeFirst")) {
                //Only apply if the length is greater than 1.
                if (value.length() > 1) {
                    setHint(value.substring(0, 1).toUpperCase() + value.substring(1).toLowerCase());
                } else {
                    setHint(value);
                }
            } else {
                //All other tags, including none, will fall back to not caping the text.
                setHint(value);
            }
        } else {
            setHint(value);
        }

    }
}
