/*
 * Builds, once, all the geometry and paints needed to draw a ten-slot loyalty ring inside a given
 * bounds rectangle. The ring has ten circle slots placed clockwise from the top, each with centred
 * label text, plus two curved arrows with filled heads. The constructor first fills the injected
 * fields through DI, then creates the paints and fills rectFMap with slot rectangles. Next it
 * builds the circle drawings from the current level, and last it assembles the bezier paths.
 * Callers read the results through the two getters. Nothing is recomputed afterwards, so a new
 * level or new bounds needs a new instance.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.basket.LoyaltySystem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.loyalty.BeziersDrawing;
import com.garrevio.whitelabel.models.loyalty.LoyaltyCircleDrawing;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Creates the path values list and circle types based on current loyalty level onscreen.
 */
public class LoyaltyDrawingsProvider {

    /**
     * Fraction of a slot rectangle's height used as label text size; for example, a 90px-tall slot
     * gets 54px text.
     */
    private static final float TEXT_SIZE_SCALE = 0.6F;

    /**
     * These values are compared against currentLevel in setupLoyaltyCircleDrawings and mapped to
     * paints by the switch in getLoyaltyCircle, which matches the literals 0, 1 and 2, so any
     * change here must be mirrored there.
     */
    public static final int TYPE_GREEN = 0; // Completed loylaty levels (green)
    public static final int TYPE_GRAY = 1; // Uncompleted loyalty levels (gray)
    public static final int TYPE_PINK = 2; // Current loyalty level (pink)

    /**
     * Replaces the discount text on slots 5 and 10 under the conditions checked in
     * setupLoyaltyCircleDrawings; getLoyaltyCircle also compares labels against it to pick a
     * smaller text size.
     */
    private static final String REWARD_ICON = "\uD83C\uDF81";

    /**
     * Keyed by slot number 1 to 10; setupLoyaltyCircleDrawings looks up every key, so all ten
     * entries must be present before it runs.
     */
    private Map<Integer, RectF> rectFMap;
    /**
     * Filled at the end of the constructor with four entries in this order: left curve, left head,
     * right curve, right head.
     */
    private List<BeziersDrawing> beziersDrawings;
    private List<LoyaltyCircleDrawing> loyaltyCircleDrawings;

    private Paint bezierLinePaint;
    private Paint bezierArrowPaint;

    private Paint paintCircleGreen;
    private Paint paintCirclePink;
    private Paint paintCircleGray;

    private Typeface typeface;

    /**
     * Both injected fields are read by setupLoyaltyCircleDrawings, so they must be filled before
     * it is called.
     */
    @Inject
    BusinessProfile businessProfile;
    @Inject
    StoreCache storeCache;

    /**
     * Every coordinate is bounds.left or bounds.top plus a fraction of the bounds width or height,
     * so the whole drawing scales with bounds. A currentLevel of 0 or below leaves all slots gray,
     * and one above 10 makes all slots green.
     */
    public LoyaltyDrawingsProvider(@NonNull final Context context, @NonNull final RectF bounds, final int currentLevel) {

        // Must stay first, because it fills businessProfile and storeCache, which
        // setupLoyaltyCircleDrawings dereferences.
        DI.getAppComponent().inject(this);

        // Loaded from assets on each construction and set on every label's TextPaint, so it must
        // exist before the circle drawings are built.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");

        rectFMap = new HashMap<>();
        beziersDrawings = new ArrayList<>();

        // These three fill paints are shared by every slot of the same type; getLoyaltyCircle
        // hands out these instances rather than creating new ones.
        paintCircleGray = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCircleGray.setStyle(Paint.Style.FILL);
        paintCircleGray.setColor(ContextCompat.getColor(context, R.color.colorCircleGray));

        paintCircleGreen = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCircleGreen.setStyle(Paint.Style.FILL);
        paintCircleGreen.setColor(ContextCompat.getColor(context, R.color.colorCircleGreen));

        paintCirclePink = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCirclePink.setStyle(Paint.Style.FILL);
        paintCirclePink.setColor(ContextCompat.getColor(context, R.color.colorCirclePink));

        bezierArrowPaint = new Paint();
        bezierArrowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezierArrowPaint.setStyle(Paint.Style.FILL);
        bezierArrowPaint.setColor(ContextCompat.getColor(context, R.color.colorBezierArrow));

        // Stroke-only paint, 3px wide, used for the two arrow curves; the heads use the filled
        // bezierArrowPaint.
        bezierLinePaint = new Paint();
        bezierLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezierLinePaint.setStrokeWidth(3);
        bezierLinePaint.setStrokeMiter(10);
        bezierLinePaint.setStyle(Paint.Style.STROKE);
        bezierLinePaint.setColor(ContextCompat.getColor(context, R.color.colorBezierLine));

        // rectF for 1 (top)
        rectFMap.put(1, new RectF(
                bounds.left + (float) Math.floor(bounds.width() * 0.40402f + 0.5f),
                bounds.top,
                bounds.left + (float) Math.floor(bounds.width() * 0.60491f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.20018f + 0.5f)
        ));

        // rectF for 2 (top-right)
        rectFMap.put(2, new RectF(
                bounds.left + (float) Math.floor(bounds.width() * 0.61161f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.06005f + 0.5f),
                bounds.left + (float) Math.floor(bounds.width() * 0.8125f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.26023f + 0.5f)
        ));

        // rectF for 3 (right-top)
        rectFMap.put(3, new RectF(
                bounds.left + (float) Math.floor(bounds.width() * 0.75670f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.22242f + 0.5f),
                bounds.left + (float) Math.floor(bounds.width() * 0.95759f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.42260f + 0.5f)
        ));

        // rectF for 4 (right)
        rectFMap.put(4, new RectF(
                bounds.left + (float) Math.floor(bounds.width() * 0.79911f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.43594f + 0.5f),
                bounds.left + (float) Math.floor(bounds.width() + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.63612f + 0.5f)
        ));

        // rectF for 5 (right-bottom)
        rectFMap.put(5, new RectF(
                bounds.left + (float) Math.floor(bounds.width() * 0.64955f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.62945f + 0.5f),
                bounds.left + (float) Math.floor(bounds.width() * 0.93973f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.91859f + 0.5f)
        ));

        // rectF for 6 (bottom)
        rectFMap.put(6, new RectF(
                bounds.left + (float) Math.floor(bounds.width() * 0.40290f) + 0.5f,
                bounds.top + (float) Math.floor(bounds.height() * 0.79982f - 0.1f) + 0.6f,
                bounds.left + (float) Math.floor(bounds.width() * 0.60379f) + 0.5f,
                bounds.top + (float) Math.floor(bounds.height() - 0.1f) + 0.6f
        ));

        // rectF for 7 (left-bottom)
        rectFMap.put(7, new RectF(
                bounds.left + (float) Math.floor(bounds.width() * 0.19643f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.74511f + 0.5f),
                bounds.left + (float) Math.floor(bounds.width() * 0.39732f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.94528f + 0.5f)
        ));

        // rectF for 8 (left-bottom, higher)
        rectFMap.put(8, new RectF(
                bounds.left + (float) Math.floor(bounds.width() * 0.04688f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.58941f + 0.5f),
                bounds.left + (float) Math.floor(bounds.width() * 0.24777f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.78959f + 0.5f)
        ));

        // rectF for 9 (left)
        rectFMap.put(9, new RectF(
                bounds.left,
                bounds.top + (float) Math.floor(bounds.height() * 0.37811f + 0.5f),
                bounds.left + (float) Math.floor(bounds.width() * 0.20089f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.57829f + 0.5f)
        ));

        // rectF for 10 (top-left)
        rectFMap.put(10, new RectF(
                bounds.left + (float) Math.floor(bounds.width() * 0.05357f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.09342f - 0.5f) + 1f,
                bounds.left + (float) Math.floor(bounds.width() * 0.34375f + 0.5f),
                bounds.top + (float) Math.floor(bounds.height() * 0.38256f + 0.5f)
        ));

        // Runs only after all ten rectangles are in rectFMap. Each rectangle offset is floor(size
        // * fraction + 0.5), which rounds to the nearest whole pixel. For example, with a width of
        // 448, slot 1's left edge is floor(181.001 + 0.5) = 181 and its right edge is floor(271.0
        // + 0.5) = 271, giving a 90px-wide slot.
        setupLoyaltyCircleDrawings(context, currentLevel);

        // Left arrow curve
        Path path = new Path();
        path.reset();
        // The first control point repeats the start point, so the curve leaves the start heading
        // toward the second control point. It runs from the left side down to the lower middle of
        // the bounds.
        path.moveTo(bounds.left + (bounds.width() * 0.26339f), bounds.top + (bounds.height() * 0.44929f));
        path.cubicTo(
                bounds.left + (bounds.width() * 0.26339f), bounds.top + (bounds.height() * 0.44929f),
                bounds.left + (bounds.width() * 0.216f), bounds.top + (bounds.height() * 0.73773f),
                bounds.left + (bounds.width() * 0.53113f), bounds.top + (bounds.height() * 0.74055f));

        // Left arrow head
        Path path_1 = new Path();
        // The head is a closed four-point shape that returns to its first point. Its tip, near
        // (0.2635, 0.44627), sits at the curve's start, so the arrow points at that end.
        path_1.moveTo(bounds.left + (bounds.width() * 0.26116f), bounds.top + (bounds.height() * 0.47820f));
        path_1.lineTo(bounds.left + (bounds.width() * 0.27448f), bounds.top + (bounds.height() * 0.48592f));
        path_1.lineTo(bounds.left + (bounds.width() * 0.2635f), bounds.top + (bounds.height() * 0.44627f));
        path_1.lineTo(bounds.left + (bounds.width() * 0.24389f), bounds.top + (bounds.height() * 0.47985f));
        path_1.lineTo(bounds.left + (bounds.width() * 0.26116f), bounds.top + (bounds.height() * 0.47820f));
        path_1.close();

        // Right arrow curve
        Path path_2 = new Path();
        path_2.reset();

        // This curve roughly mirrors the left one through the centre of the bounds; for example, 1
        // − 0.44929 = 0.55071 is close to the 0.55091 used here.
        path_2.moveTo(bounds.left + (bounds.width() * 0.73906f), bounds.top + (bounds.height() * 0.55091f));
        path_2.cubicTo(
                bounds.left + (bounds.width() * 0.73906f), bounds.top + (bounds.height() * 0.55091f),
                bounds.left + (bounds.width() * 0.78645f), bounds.top + (bounds.height() * 0.26246f),
                bounds.left + (bounds.width() * 0.47132f), bounds.top + (bounds.height() * 0.25965f));

        // Right arrow head
        Path path_3 = new Path();
        path_3.reset();

        path_3.moveTo(bounds.left + (bounds.width() * 0.74129f), bounds.top + (bounds.height() * 0.52199f));
        path_3.lineTo(bounds.left + (bounds.width() * 0.72797f), bounds.top + (bounds.height() * 0.51427f));
        path_3.lineTo(bounds.left + (bounds.width() * 0.73895f), bounds.top + (bounds.height() * 0.55392f));
        path_3.lineTo(bounds.left + (bounds.width() * 0.75856f), bounds.top + (bounds.height() * 0.52034f));
        path_3.lineTo(bounds.left + (bounds.width() * 0.74129f), bounds.top + (bounds.height() * 0.52199f));
        path_3.close();

        // Curves get the stroke paint and heads get the fill paint, so each arrow needs both
        // entries.
        beziersDrawings.add(new BeziersDrawing(path, bezierLinePaint));
        beziersDrawings.add(new BeziersDrawing(path_1, bezierArrowPaint));

        beziersDrawings.add(new BeziersDrawing(path_2, bezierLinePaint));
        beziersDrawings.add(new BeziersDrawing(path_3, bezierArrowPaint));
    }

    /**
     * <p>This will be setting up the circle values for each of the circles that will be drawn</p>
     */
    private void setupLoyaltyCircleDrawings(@NonNull final Context context, final int currentLevel) {

       // Recreated on every call, so the list always holds exactly ten entries, for slots 1 to 10
       // in order.
       loyaltyCircleDrawings = new ArrayList<>();

       // Only slots 5 and 10 use these amounts: the business profile values are formatted by
       // PriceFormatter and placed into the same string resource.
       final String discount5 = PriceFormatter.format(Float.valueOf(businessProfile.loyaltyOrders5), true);
       final String discount10 = PriceFormatter.format(Float.valueOf(businessProfile.loyaltyOrders10), true);

       String text5 = context.getResources().getString(R.string.loyalty_circles_circle_discount, discount5);
       String text10 = context.getResources().getString(R.string.loyalty_circles_circle_discount, discount10);

       // The reward icon replaces a discount text only when the loyalty system is ORDERS, a store
       // is selected, and that store's category value for the slot is above zero. Otherwise, for
       // example with a null system, another system, no store, or a category of 0, the discount
       // text stays.
       if(businessProfile.getLoyaltySystem() != null) {
           if(businessProfile.getLoyaltySystem() == LoyaltySystem.ORDERS) {
               final Store selectedStore = storeCache.getSelectedStore();
               if(selectedStore != null) {
                   if(selectedStore.loyaltyCategory5 > 0) {
                       text5 = REWARD_ICON;
                   }
                   if(selectedStore.loyaltyCategory10 > 0) {
                       text10 = REWARD_ICON;
                   }
               }
           }
       }

       // Slots show their own number, except slots 5 and 10, which show the discount text or the
       // icon.
       for (int i = 1; i <= 10; i++) {

           String text = String.valueOf(i);
           if(i == 5) {
               text = text5;
           }else if(i == 10) {
               text = text10;
           }

            // For example, with currentLevel 4, slots 1 to 3 are green, slot 4 is pink and slots 5
            // to 10 are gray.
            final int colorToSet = i < currentLevel ? TYPE_GREEN : i == currentLevel ? TYPE_PINK : TYPE_GRAY;
            // The lookup is non-null because the constructor puts keys 1 to 10 before this loop
            // runs.
            final LoyaltyCircleDrawing loyaltyCircleDrawing = getLoyaltyCircle(rectFMap.get(i), text, colorToSet);
            loyaltyCircleDrawings.add(loyaltyCircleDrawing);
        }
    }

    /**
     * Returns the field itself, so changes a caller makes to the list show up in this provider.
     */
    public List<LoyaltyCircleDrawing> getLoyaltyCircleDrawings() {
        return loyaltyCircleDrawings;
    }

    /**
     * Create the assembles for each of the type of circles, based on what level the user is at
     *
     * @param text - The text to be displayed
     * @param type - The color of the circle
     * @return LoyaltyCircleDrawing - Aggregate object that we will use to draw later.
     */
    private LoyaltyCircleDrawing getLoyaltyCircle(@NonNull RectF rectF, @NonNull String text, int type) {

        // The circle is an oval inscribed in rectF, so a rectangle that is not square gives an
        // ellipse.
        Path path = new Path();
        path.addOval(rectF, Path.Direction.CW);

        TextPaint textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(rectF.height() * TEXT_SIZE_SCALE);

        // Multi-line text is drawn at half size, the reward icon slightly smaller.
        if (text.contains("\n")) {
            // For a 90px slot, this gives 54px normally, 27px for multi-line text and 43.2px for
            // the reward icon.
            textPaint.setTextSize(textPaint.getTextSize() / 2);
        }else if(text.equals(REWARD_ICON)) {
            textPaint.setTextSize(rectF.height() * TEXT_SIZE_SCALE * 0.8f);
        }

        // Text wraps at the slot width, truncated to an int, and is centred horizontally. A
        // spacing multiplier of 1 and an extra of 0 keep the font's own line height.
        StaticLayout staticLayout = new StaticLayout(
                text,
                textPaint,
                (int) rectF.width(),
                Layout.Alignment.ALIGN_CENTER,
                1.0F,
                0.0F,
                false
        );

        // Any type value other than 0, 1 or 2 leaves circlePaint null in the returned drawing.
        Paint circlePaint = null;
        switch (type) {
            case 0:
                circlePaint = paintCircleGreen;
                break;
            case 1:
                circlePaint = paintCircleGray;
                break;

            case 2:
                circlePaint = paintCirclePink;
                break;
        }

        // Each slot gets its own new TextPaint, while the circle paint is one of the shared
        // instances.
        return new LoyaltyCircleDrawing(circlePaint, textPaint, path, rectF, staticLayout);
    }

    /**
     * Returns the field itself rather than a copy, in the curve, head, curve, head order.
     */
    public List<BeziersDrawing> getBeziersDrawings() {
        return beziersDrawings;
    }
}
