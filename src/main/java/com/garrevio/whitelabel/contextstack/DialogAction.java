/*
 * Immutable description of an info dialog, holding either literal title and message strings or
 * string resource ids, plus an optional positive-button callback, a tag and a network-error flag.
 * ActionQueue reads the tag and flag to reject duplicate dialogs and to finish network-error ones,
 * and getDialog builds the actual dialog through the activity's showInfoDialog.
 */
package com.garrevio.whitelabel.contextstack;

import android.app.Dialog;

import androidx.annotation.StringRes;

import com.garrevio.whitelabel.activities.ActivityBase;

import rx.functions.Action0;

public class DialogAction {
    /**
     * Leaves every field null or false, so getDialog yields an empty title and message, no tag,
     * and a positive button that does nothing.
     */
    public DialogAction() {
        onButtonPositive = null;
        tagName = null;
        isNetworkError = false;
        title = null;
        message = null;
        titleRes = null;
        messageRes = null;
    }

    private final Action0 onButtonPositive;
    private final String tagName;
    private final boolean isNetworkError;
    private final String title;
    private final String message;
    @StringRes
    private final Integer titleRes;
    @StringRes
    private final Integer messageRes;

    private DialogAction(String title, String message, Action0 onButtonPositive, String tagName, boolean isNetworkError) {
        this.onButtonPositive = onButtonPositive;
        this.tagName = tagName;
        this.isNetworkError = isNetworkError;
        this.title = title;
        this.message = message;
        titleRes = null;
        messageRes = null;
    }

    private DialogAction(@StringRes Integer titleRes, @StringRes Integer messageRes, Action0 onButtonPositive, String tagName, boolean isNetworkError) {
        this.onButtonPositive = onButtonPositive;
        this.tagName = tagName;
        this.isNetworkError = isNetworkError;
        title = null;
        message = null;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    public Dialog getDialog(ActivityBase context, ExecutableAction action) {
        // Literal text takes precedence over a resource id, which is resolved against the given
        // activity's resources; with neither set, the text is empty.
        String dialogTitle = title != null ? title : titleRes != null ? context.getResources().getString(titleRes) : "";
        String dialogMessage = message != null ? message : messageRes != null ? context.getResources().getString(messageRes) : "";

        // The callback's activity argument is ignored and a null onButtonPositive is skipped; the
        // ExecutableAction is passed through to showInfoDialog unchanged.
        return context.showInfoDialog(dialogTitle, dialogMessage, action, activityBase -> {
            if (onButtonPositive != null) {
                onButtonPositive.call();
            }
        });
    }

    public static DialogAction getInstance(String title, String message) {
        return getInstance(title, message, null);
    }

    public static DialogAction getInstance(String title, String message, Action0 onPositive) {
        return new DialogAction(title, message, onPositive, null, false);
    }

    public static DialogAction getInstance(@StringRes Integer titleRes, @StringRes Integer messageRes) {
        return getInstance(titleRes, messageRes, null);
    }

    public static DialogAction getInstance(@StringRes Integer titleRes, @StringRes Integer messageRes, Action0 onPositive) {
        return new DialogAction(titleRes, messageRes, onPositive, null, false);
    }

    /**
     * Only this factory sets a tag and a network-error flag; every other factory passes a null tag
     * and false.
     */
    public static DialogAction getInstance(@StringRes Integer titleRes, @StringRes Integer messageRes, Action0 onPositive, String tagName, boolean isNetworkError) {
        return new DialogAction(titleRes, messageRes, onPositive, tagName, isNetworkError);
    }
}
