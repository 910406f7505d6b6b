/*
 * Holds one styled text with its raw HTML and a Spanned parsed once at construction, so views
 * reuse the parsed form; a null HTML string parses as empty text.
 */
package com.garrevio.whitelabel.models.appstyle;

import android.text.Html;
import android.text.Spanned;

import com.garrevio.whitelabel.util.html.HtmlTagHandler;

public final class AppText {

    public final int textId;

    public final String title;

    public final String htmlString;

    public final Spanned parsedContent;

    public AppText(int textId, String title, String htmlString) {
        this.textId = textId;
        this.title = title;
        this.htmlString = htmlString;
        this.parsedContent = Html.fromHtml(htmlString != null ? htmlString : "", null, HtmlTagHandler.instance);
    }
}
