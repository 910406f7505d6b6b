/*
 * Draws a thin line as a solid background colour chosen once at inflation. onMeasure holds the
 * height to one dp unless the parent gives an exact height.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.util.Util;

import javax.inject.Inject;

/**
 * Horizontal line in a colour of the app style (base lighter by default), 1dp high unless the layout sets the height.
 */
public class StyledHorizontalDivider extends View {
    @Inject
    StyleConstants styleConstants;

    public StyledHorizontalDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public StyledHorizontalDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        DI.getAppComponent().inject(this);

        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.StyledHorizontalDivider);
        // The colour defaults to base lighter. A paletteColor attribute replaces it only when the
        // app style has that id.
        int color = styleConstants.COLOR_BASE_LIGHTER.get();
        if (typed.hasValue(R.styleable.StyledHorizontalDivider_paletteColor))
            color = StyledResourceFinder.getColor(typed.getInt(R.styleable.StyledHorizontalDivider_paletteColor, 0), color);
        // Recycled before setBackgroundColor, since no more attributes are read.
        typed.recycle();

        setBackgroundColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY height (a fixed dp value, or match_parent inside an exactly sized
        // parent) is honoured. wrap_content or an unspecified height falls through to one dp.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The width uses getDefaultSize, so an EXACTLY or AT_MOST spec takes the offered width
            // and UNSPECIFIED takes the minimum width.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), Util.dpToPx(getContext(), 1));
        }
    }
}
