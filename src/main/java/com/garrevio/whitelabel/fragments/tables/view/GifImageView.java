/*
 * Plays a GIF resource in an image view. setGifImageResource reads the raw bytes, and if they
 * start with the GIF signature and decode into a Movie, onMeasure and onDraw size and draw that
 * Movie. Otherwise it falls back to an ordinary image resource. While a Movie is set, each onDraw
 * invalidates the view again, so frames keep being drawn.
 */
package com.garrevio.whitelabel.fragments.tables.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image view that plays a GIF resource (frames drawn with {@link Movie});
 * a resource that is not a GIF is shown as a plain image.
 */
public class GifImageView extends AppCompatImageView {

    private Movie movie;
    /**
     * The start time in uptime milliseconds, where 0 means the animation has not started yet.
     */
    private long movieStart;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGifImageResource(@DrawableRes int resId) {
        byte[] bytes = readResource(resId);
        // The length check also rejects the empty array returned when reading fails, so an
        // unreadable resource takes the plain-image path.
        boolean isGif = bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
        movie = isGif ? Movie.decodeByteArray(bytes, 0, bytes.length) : null;
        // Resetting the start makes a newly set GIF begin from its first frame.
        movieStart = 0;
        if (movie == null) {
            setImageResource(resId);
        } else {
            setImageDrawable(null);
            // Movie drawing needs a software layer, so hardware acceleration is turned off for
            // this view.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            requestLayout();
            invalidate();
        }
    }

    private byte[] readResource(int resId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = getResources().openRawResource(resId)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return new byte[0];
        }
        return out.toByteArray();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The GIF's own size is used as the wanted size, clipped by the parent's constraints.
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // Example: with a duration of 1000 ms and 2500 ms elapsed, the time is 2500 % 1000 = 500.
        // A duration of 0 always shows time 0.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        // The frame is centred. In a 300 px wide view, a 200 px wide GIF is drawn at x = 50.
        movie.draw(canvas, (getWidth() - movie.width()) / 2f, (getHeight() - movie.height()) / 2f);
        invalidate();
    }
}
