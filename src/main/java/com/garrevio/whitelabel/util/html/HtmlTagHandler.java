/*
 * Adds list and strikethrough tags to Html parsing. At an opening tag it places a zero-width
 * SPAN_MARK_MARK span; at the closing tag it swaps that mark for the real span covering the text
 * in between. A single shared instance is used, since the handler keeps its state in the Editable
 * rather than in fields.
 */
package com.garrevio.whitelabel.util.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BulletSpan;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

/**
 * Handles the tags Html.fromHtml leaves out: list items become bullet lines, strike/del/s strike the text through.
 */
public final class HtmlTagHandler implements Html.TagHandler {

    public static final HtmlTagHandler instance = new HtmlTagHandler();

    private HtmlTagHandler() {
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tags are compared lowercased, so LI and li are handled alike.
        final String t = tag.toLowerCase();
        if (t.equals("li")) {
            if (opening) {
                newLine(output);
                start(output, new BulletSpan(16));
            } else {
                newLine(output);
                end(output, BulletSpan.class, new BulletSpan(16));
            }
        } else if (t.equals("ul") || t.equals("ol")) {
            newLine(output);
        } else if (t.equals("strike") || t.equals("del") || t.equals("s")) {
            if (opening) start(output, new StrikethroughSpan());
            else end(output, StrikethroughSpan.class, new StrikethroughSpan());
        }
    }

    private static void newLine(Editable output) {
        // A line break is added only after text that does not already end in one, so nested list
        // tags don't stack blank lines.
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') output.append('\n');
    }

    private static void start(Editable output, Object mark) {
        final int len = output.length();
        output.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
    }

    private static void end(Editable output, Class<?> kind, Object span) {
        final int len = output.length();
        Object mark = null;
        for (Object o : output.getSpans(0, len, kind)) {
            // Only zero-width marks left by start qualify; finished spans of the same class carry
            // SPAN_EXCLUSIVE_EXCLUSIVE and are skipped.
            if (output.getSpanFlags(o) == Spannable.SPAN_MARK_MARK) mark = o;
        }
        if (mark != null) {
            final int where = output.getSpanStart(mark);
            output.removeSpan(mark);
            // An empty range gets no span: a mark at 12 closed at length 12 is simply dropped.
            if (where != len) output.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
