/*
 * Image view that tints whatever image it shows with a palette colour chosen once at inflation.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;

import javax.inject.Inject;

/**
 * Image view whose image is tinted with a colour of the app style (base lighter by default).
 */
public class TintableImageView extends ImageView {
    @Inject
    StyleConstants styleConstants;

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        DI.getAppComponent().inject(this);

        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView);
        // The tint defaults to base lighter. paletteColor replaces it only when the app style has
        // that id.
        int color = styleConstants.COLOR_BASE_LIGHTER.get();
        if (typed.hasValue(R.styleable.TintableImageView_paletteColor))
            color = StyledResourceFinder.getColor(typed.getInt(R.styleable.TintableImageView_paletteColor, 0), color);
        // Recycled as soon as the one attribute has been read.
        typed.recycle();

        // SRC_IN keeps the image's alpha and replaces its colours, giving a flat silhouette in the
        // tint. The filter stays on the view, so images set later are tinted too.
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
