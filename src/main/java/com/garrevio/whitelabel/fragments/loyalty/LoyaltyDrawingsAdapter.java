/*
 * Keeps the circle and bezier drawings for a loyalty view and paints them onto a canvas.
 * onFrameInvalidated rebuilds both lists from a new LoyaltyDrawingsProvider for the frame and
 * pointsCount. drawContent paints every circle, then every bezier on top. Both lists start null,
 * so onFrameInvalidated must run before drawContent.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.garrevio.whitelabel.models.loyalty.BeziersDrawing;
import com.garrevio.whitelabel.models.loyalty.LoyaltyCircleDrawing;

import java.util.List;

public class LoyaltyDrawingsAdapter {

    private Context context;

    private List<LoyaltyCircleDrawing> loyaltyCircleDrawings;

    private List<BeziersDrawing> beziersDrawings;

    private int pointsCount;

    public LoyaltyDrawingsAdapter(Context context, int pointsCount) {
        this.context = context;
        this.pointsCount = pointsCount;
    }

    /**
     * The lists are replaced, not updated, so each frame change throws away the old drawings.
     */
    public void onFrameInvalidated(RectF frame) {
        LoyaltyDrawingsProvider loyaltyDrawingsProvider = new LoyaltyDrawingsProvider(context, frame, pointsCount);
        loyaltyCircleDrawings = loyaltyDrawingsProvider.getLoyaltyCircleDrawings();
        beziersDrawings = loyaltyDrawingsProvider.getBeziersDrawings();
    }

    public void drawContent(Canvas canvas) {
        for (LoyaltyCircleDrawing circleDrawing : loyaltyCircleDrawings) {
            circleDrawing.draw(canvas);
        }

        for (BeziersDrawing beziersDrawing : beziersDrawings) {
            beziersDrawing.draw(canvas);
        }
    }
}
