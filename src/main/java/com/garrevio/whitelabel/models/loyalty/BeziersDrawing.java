/*
 * Pairs a Path with the Paint it is drawn with, so draw can render that shape onto whatever Canvas
 * it is given.
 */
package com.garrevio.whitelabel.models.loyalty;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class BeziersDrawing {

    private final Path path;
    private final Paint paint;

    public BeziersDrawing(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }

    public void draw(Canvas c) {
        c.drawPath(path, paint);
    }
}
