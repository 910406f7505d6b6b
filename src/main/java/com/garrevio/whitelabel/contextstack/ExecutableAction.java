/*
 * Pairs a DialogAction with the ActionQueue that runs it, and keeps the Dialog the action builds
 * so the dialog can be closed later. call builds and stores the dialog, passing this object to
 * getDialog. finish reports to the queue and then cancels the dialog if one was built.
 */
package com.garrevio.whitelabel.contextstack;

import android.app.Dialog;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.activities.ActivityBase;

public final class ExecutableAction {
    public final ActionQueue actionQueue;
    public final DialogAction dialogAction;

    /**
     * Stays null until call runs, so a finish before call only notifies the queue.
     */
    private Dialog dialog;

    public ExecutableAction(@NonNull ActionQueue actionQueue, @NonNull DialogAction dialogAction) {
        this.actionQueue = actionQueue;
        this.dialogAction = dialogAction;
    }

    public void call(ActivityBase context) {
        dialog = dialogAction.getDialog(context, this);
    }

    public String getTagName() {
        return dialogAction.getTagName();
    }

    public boolean isNetworkError() {
        return dialogAction.isNetworkError();
    }

    public void finish() {
        actionQueue.finishAction(this);

        if (dialog != null) {
            dialog.cancel();
        }
    }

    public boolean tagsEqual(String tagName) {
        // False when either tag is null, so two untagged actions never match.
        return tagName != null && getTagName() != null && getTagName().equals(tagName);
    }
}
