/*
 * Paints one loyalty circle by filling the oval path with the background paint, then drawing the
 * prebuilt text layout clipped to the oval's bounds.
 */
package com.garrevio.whitelabel.models.loyalty;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.StaticLayout;

public class LoyaltyCircleDrawing {

    private Paint backgroundPaint;
    private Paint textPaint;
    private Path ovalPath;
    private RectF ovalRect;
    private StaticLayout ovalStaticLayout;

    public LoyaltyCircleDrawing(Paint backgroundPaint, Paint textPaint, Path ovalPath, RectF ovalRect, StaticLayout ovalStaticLayout) {

        this.backgroundPaint = backgroundPaint;
        this.textPaint = textPaint;
        this.ovalPath = ovalPath;
        this.ovalRect = ovalRect;
        this.ovalStaticLayout = ovalStaticLayout;

    }

    public void draw(Canvas c) {
        c.drawPath(ovalPath, backgroundPaint);
        // Saving first lets restore() undo the clip and translation for later drawing.
        c.save();

        // vertically centre the text layout inside the oval bounds
        c.clipRect(ovalRect);
        // Example: a top of 10, a height of 100 and a layout 40 high give an offset of 10 + (100 −
        // 40) / 2 = 40.
        c.translate(ovalRect.left, ovalRect.top + (ovalRect.height() - ovalStaticLayout.getHeight()) / 2f);

        ovalStaticLayout.draw(c);

        c.restore();
    }

}
