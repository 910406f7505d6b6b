/*
 * A square FrameLayout that works out a centred square frame inside its padding and hands it to a
 * LoyaltyDrawingsAdapter, which then draws into it. The frame is recomputed on size changes and
 * when a new adapter is set. onDraw delegates only after a frame has been handed over.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garrevio.whitelabel.fragments.loyalty.LoyaltyDrawingsAdapter;

/**
 * Square layout drawing the loyalty circles and the arrows between them (given by a {@link LoyaltyDrawingsAdapter})
 * in a square frame centred inside its padding.
 */
public class LoyaltyCirclesLayout extends FrameLayout {

    private LoyaltyDrawingsAdapter loyaltyDrawingsAdapter;

    /**
     * Reset on each adapter change, so a new adapter never draws before it has received a frame.
     */
    private boolean frameReady;

    public LoyaltyCirclesLayout(Context context) {
        this(context, null);
    }

    public LoyaltyCirclesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoyaltyCirclesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw by default; this turns drawing on so the adapter's content
        // appears.
        setWillNotDraw(false);
    }

    public void setLoyaltyDrawingsAdapter(LoyaltyDrawingsAdapter adapter) {
        loyaltyDrawingsAdapter = adapter;
        frameReady = false;
        // If the view is already laid out, the new adapter gets its frame now instead of waiting
        // for a size change that may not come.
        if (getWidth() > 0 && getHeight() > 0)
            invalidateFrame(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by the width, so the view measures square whatever height it
        // is offered.
        int squareSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(squareSpec, squareSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidateFrame(w, h);
    }

    private void invalidateFrame(int width, int height) {
        if (loyaltyDrawingsAdapter == null)
            return;

        float contentWidth = width - getPaddingLeft() - getPaddingRight();
        float contentHeight = height - getPaddingTop() - getPaddingBottom();
        // Content of 300 by 200 gives a size of 200, so left is paddingLeft + 50 and top is
        // paddingTop.
        float size = Math.min(contentWidth, contentHeight);
        if (size <= 0)
            return;

        float left = getPaddingLeft() + (contentWidth - size) / 2f;
        float top = getPaddingTop() + (contentHeight - size) / 2f;
        loyaltyDrawingsAdapter.onFrameInvalidated(new RectF(left, top, left + size, top + size));
        frameReady = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loyaltyDrawingsAdapter != null && frameReady)
            loyaltyDrawingsAdapter.drawContent(canvas);
    }
}
