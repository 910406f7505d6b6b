/*
 * Builds its whole text from two labels joined with no separator. Each label gets its own font,
 * size and colour as spans on a SpannableStringBuilder, and the second may also be underlined.
 * Every setter stores its value and calls showLabels, which rebuilds the text from scratch. The
 * stored fields, not the current TextView text, are the source of truth, so text set directly is
 * lost on the next rebuild. Once set, customText replaces the first label in every rebuild.
 */
package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import javax.inject.Inject;

/**
 * Text view showing two labels one after the other (e.g. a name and its price), each with its own font, size and colour.
 */
public class TextViewTwoLabels extends TextView {
    @Inject
    BrewdogStyle brewdogStyle;
    @Inject
    Constants constants;

    /**
     * setLabels turns null into an empty string, so appendLabel never gets a null label from it.
     */
    private CharSequence firstLabel = "";
    private CharSequence secondLabel = "";

    /**
     * A null font, size or colour in these six fields adds no span, so that label keeps the
     * TextView's own typeface, text size or text colour.
     */
    private Typeface firstFont;
    private Typeface secondFont;
    private Integer firstFontSize;
    private Integer secondFontSize;
    private Integer firstColor;
    private Integer secondColor;

    /**
     * No underline is drawn while blockUnderlineDrawing is true. That flag also strips link
     * underlines.
     */
    private boolean underlineSecondLabel;
    private boolean blockUnderlineDrawing;

    /**
     * Text given by the traits override, shown instead of the first label.
     */
    private String customText;

    public TextViewTwoLabels(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TextViewTwoLabels(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        DI.getAppComponent().inject(this);
        // Takes the XML android:text as the first label before showLabels replaces the view's
        // text.
        firstLabel = getText();

        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.TextViewTwoLabels);

        // A missing attribute reads as 0, and getFont returns null for 0, so no hasValue check is
        // needed here.
        firstFont = StyledResourceFinder.getFont(typed.getInt(R.styleable.TextViewTwoLabels_fontFace, 0), context);
        secondFont = StyledResourceFinder.getFont(typed.getInt(R.styleable.TextViewTwoLabels_secondFontFace, 0), context);
        // A palette id the app style lacks falls back to the inflated text colour. A missing
        // attribute leaves the colour null, so no colour span is added.
        if (typed.hasValue(R.styleable.TextViewTwoLabels_paletteTextColor))
            firstColor = StyledResourceFinder.getColor(typed.getInt(R.styleable.TextViewTwoLabels_paletteTextColor, 0), getCurrentTextColor());
        if (typed.hasValue(R.styleable.TextViewTwoLabels_secondPaletteTextColor))
            secondColor = StyledResourceFinder.getColor(typed.getInt(R.styleable.TextViewTwoLabels_secondPaletteTextColor, 0), getCurrentTextColor());

        // Runs before the final showLabels, so the first full render includes any state the
        // override leaves behind.
        if (constants.useTraitsOverride() && typed.hasValue(R.styleable.TextViewTwoLabels_traits)) {
            brewdogStyle.applyStyling(this, typed.getInt(R.styleable.TextViewTwoLabels_traits, 0));
        }

        typed.recycle();
        showLabels();
    }

    /**
     * Shows the two labels one after the other.
     */
    public void setLabels(CharSequence first, CharSequence second) {
        // An empty label adds no characters and, in appendLabel, no spans.
        firstLabel = first != null ? first : "";
        secondLabel = second != null ? second : "";
        showLabels();
    }

    public void setFirstFont(Typeface typeface) {
        firstFont = typeface;
        showLabels();
    }

    public void setSecondFont(Typeface typeface) {
        secondFont = typeface;
        showLabels();
    }

    /**
     * @param sizeSp the text size of the first label in sp.
     */
    public void setFirstFontSize(int sizeSp) {
        firstFontSize = sizeSp;
        showLabels();
    }

    /**
     * @param sizeSp the text size of the second label in sp.
     */
    public void setSecondFontSize(int sizeSp) {
        secondFontSize = sizeSp;
        showLabels();
    }

    public void setFirstColor(int color) {
        firstColor = color;
        showLabels();
    }

    public void setSecondColor(int color) {
        secondColor = color;
        showLabels();
    }

    public void setUnderlineSecondLabel(boolean underline) {
        underlineSecondLabel = underline;
        showLabels();
    }

    public void setBlockUnderlineDrawing(boolean block) {
        blockUnderlineDrawing = block;
        showLabels();
    }

    /**
     * Sets the custom text of the traits override, shown instead of the first label.
     */
    public void setCustomText(String text) {
        customText = text;
        showLabels();
    }

    private void showLabels() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The first label is never underlined, whichever text fills it.
        appendLabel(builder, customText != null ? customText : firstLabel, firstFont, firstFontSize, firstColor, false);
        // For example, underlineSecondLabel true with blockUnderlineDrawing true adds no
        // UnderlineSpan.
        appendLabel(builder, secondLabel, secondFont, secondFontSize, secondColor, underlineSecondLabel && !blockUnderlineDrawing);
        // removeLinkUnderlines copies the Spanned builder and turns each URLSpan into one drawn
        // without an underline. The other spans stay.
        setText(blockUnderlineDrawing ? TextViewStyled.removeLinkUnderlines(builder) : builder);
    }

    private static void appendLabel(SpannableStringBuilder builder, CharSequence label, Typeface font, Integer sizeSp, Integer color, boolean underline) {
        // start and end mark this label inside the builder. For example, labels "Ale" and " 4.50"
        // give ranges 0..3 and 3..8.
        int start = builder.length();
        builder.append(label);
        int end = builder.length();
        // Skipping an empty label avoids zero-length spans.
        if (start == end)
            return;

        // SPAN_EXCLUSIVE_EXCLUSIVE stops a span from growing over text appended later, so the
        // first label's styles stay off the second.
        if (font != null)
            builder.setSpan(new FontSpan(font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dip flag is true, so AbsoluteSizeSpan scales this value by screen density.
        if (sizeSp != null)
            builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (color != null)
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (underline)
            builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Replaces the whole typeface over its range. It sets both the draw state and the measure
     * state, so text is measured with the same font it is drawn in.
     */
    private static final class FontSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }
}
