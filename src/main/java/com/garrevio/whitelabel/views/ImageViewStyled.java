/*
 * An image view whose icons and size can be swapped at run time through nullable custom settings.
 * Construction injects dependencies and, when the traits override is on, applies a styling id
 * taken from attribute 0. onMeasure forces a square of customWidthHeight dp when that value is
 * set. The two icon methods use the custom drawable and tint only when asked for the QR variant
 * and a custom icon is set; otherwise they fall back to the given resource.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.util.Util;

import javax.inject.Inject;

public class ImageViewStyled extends ImageView {

    @Inject
    AppStyle appStyle;

    @Inject
    BrewdogStyle brewdogStyle;

    @Inject
    Constants constants;

    /**
     * All five are null by default, and null means using the fallback resource, tint or normal
     * measuring.
     */
    private Integer customIcon;
    private Integer customIconColour;
    private Integer customTickColour;
    private Integer customTickIcon;
    private Integer customWidthHeight;

    public void setCustomIcon(Integer customIcon) {
        this.customIcon = customIcon;
    }

    public void setCustomIconColour(Integer customIconColour) {
        this.customIconColour = customIconColour;
    }

    /**
     * Only read in onMeasure. Setting it does not request a new layout, so it takes effect on the
     * next measure pass.
     */
    public void setCustomWidthHeight(Integer customWidthHeight) {
        this.customWidthHeight = customWidthHeight;
    }

    public Integer getCustomIcon() {
        return customIcon;
    }

    public void setCustomTickIcon(Integer customTickIcon) {
        this.customTickIcon = customTickIcon;
    }

    public void setCustomTickColour(Integer customTickColour) {
        this.customTickColour = customTickColour;
    }

    public Integer getCustomTickColour() {
        return customTickColour;
    }

    public Integer getCustomTickIcon() {
        return customTickIcon;
    }

    public ImageViewStyled(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ImageViewStyled(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        DI.getAppComponent().inject(this);

        // Attribute 0 carries the styling id and is read only when the traits override is on. The
        // array is recycled in either case.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageViewStyled);

        if (constants.useTraitsOverride()) {
            if (a.hasValue(0)) {
                brewdogStyle.applyStyling(this, a.getInt(0, 0));
            }
        }

        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: a value of 24 becomes 24 dp, converted by Util.dpToPx,
        // for both width and height.
        if (customWidthHeight != null) {
            int size = Util.dpToPx(getContext(), customWidthHeight);
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The custom tint is applied only together with a custom icon. The fallback path sets the
     * resource without touching any colour filter set earlier.
     */
    public void setCustomIcon(@DrawableRes int resId, boolean isQrButton) {
        if (isQrButton && customIcon != null) {
            setImageResource(customIcon);
            if(customIconColour != null) {
                setColorFilter(customIconColour, PorterDuff.Mode.SRC_IN);
            }
        } else {
            setImageResource(resId);
        }
    }

    /**
     * Unlike setCustomIcon, the fallback path always tints the given resource with green_arrow.
     * The custom path tints only when customTickColour is set.
     */
    public void setCustomTickIcon(@DrawableRes int resId, boolean isQrCode) {
        if (isQrCode && customTickIcon != null) {
            setImageResource(customTickIcon);
            if (customTickColour != null) {
                setColorFilter(customTickColour, PorterDuff.Mode.SRC_IN);
            }
        } else {
            setImageResource(resId);
            setColorFilter(ContextCompat.getColor(getContext(), R.color.green_arrow), PorterDuff.Mode.SRC_IN);
        }
    }
}
