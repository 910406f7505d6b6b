package com.garrevio.whitelabel.util;

/**
 * A piece of text and the way it is to be shown when spans are built from it.
 */
public class SpannableText {

    public enum Type {
        HEADER,
        STANDARD_LABEL,
        REMOVED_LABEL,
        REMOVED_STANDARD_LABEL,
        SUBSTITUTE_LABEL,
        AUXILIARY_LABEL
    }

    private final String text;
    private final Type type;

    public SpannableText(String text, Type type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public Type getType() {
        return type;
    }

    public String getLabel() {
        return text;
    }
}
