package com.garrevio.whitelabel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import javax.inject.Inject;

/**
 * Text view with the app style applied (font, palette text colour and traits override).
 */
public class TextViewStyled extends TextView {
    @Inject
    BrewdogStyle brewdogStyle;
    @Inject
    Constants constants;

    /**
     * Whether links are drawn without their underline.
     */
    private boolean blockUnderlineDrawing;

    /**
     * Text given by the traits override, shown instead of the texts set through {@link #setText(String, boolean)}.
     */
    private String customText;

    public TextViewStyled(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TextViewStyled(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        DI.getAppComponent().inject(this);

        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.TextViewStyled);

        if (typed.hasValue(R.styleable.TextViewStyled_fontFace))
            setFont(typed.getInt(R.styleable.TextViewStyled_fontFace, 0));

        if (typed.hasValue(R.styleable.TextViewStyled_paletteTextColor))
            setTextColor(StyledResourceFinder.getColor(typed.getInt(R.styleable.TextViewStyled_paletteTextColor, 0), getCurrentTextColor()));

        if (constants.useTraitsOverride() && typed.hasValue(R.styleable.TextViewStyled_traits)) {
            brewdogStyle.applyStyling(this, typed.getInt(R.styleable.TextViewStyled_traits, 0));
        }

        typed.recycle();
    }

    private void setFont(int fontFace) {
        Typeface tface = StyledResourceFinder.getFont(fontFace, getContext());
        if (tface != null)
            setTypeface(tface);
    }

    /**
     * Sets the text, or the custom text of the traits override when there is one and it may be used.
     *
     * @param value         the text to show.
     * @param useCustomText if the custom text of the traits override replaces the value.
     */
    public void setText(String value, boolean useCustomText) {
        setText(useCustomText && customText != null ? customText : value);
    }

    /**
     * Sets the custom text of the traits override and shows it.
     */
    public void setCustomText(String text) {
        customText = text;
        setText(text);
    }

    /**
     * Sets whether links are drawn without their underline.
     */
    public void setBlockUnderlineDrawing(boolean block) {
        blockUnderlineDrawing = block;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(blockUnderlineDrawing ? removeLinkUnderlines(text) : text, type);
    }

    static CharSequence removeLinkUnderlines(CharSequence text) {
        if (!(text instanceof Spanned))
            return text;

        Spannable spannable = new SpannableString(text);
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);
            spannable.removeSpan(span);
            spannable.setSpan(new NoUnderlineURLSpan(span.getURL()), start, end, flags);
        }
        return spannable;
    }

    private static final class NoUnderlineURLSpan extends URLSpan {
        NoUnderlineURLSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
