/*
 * Records which context is on top and routes dialog work through an ActionQueue that refers back
 * to this stack. Marking a context active stores it as top, then hands it to the queue's pending
 * actions. Marking it inactive clears the top only if it is still that same instance.
 */
package com.garrevio.whitelabel.contextstack;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContextStack<T extends Context> {
    private final ActionQueue<T> actionQueue = new ActionQueue<>(this);
    @Nullable
    private volatile T topContext;

    public ActionQueue<T> queue() {
        return actionQueue;
    }

    /**
     * Sets this context as active
     *
     * @param context
     */
    public void setActive(@NonNull T context) {
        // Set first so the pending actions already see this context as top.
        topContext = context;

        actionQueue.executePendingActions(context);
    }

    /**
     * Sets this context inactive if it's the top context
     *  @param context
     */
    public void setInactive(@NonNull T context) {
        // Identity check: if a newer context became active first, that context stays on top.
        if (this.topContext == context) {
            topContext = null;
        }
    }

    @Nullable
    public T getTopContext() {
        return topContext;
    }

    public void onNetworkConnectedOrConnecting() {
        actionQueue.clearAllNetworkErrorDialogs();
    }

    public void submitDialog(DialogAction dialogAction) {
        if (queue() != null) {
            queue().submit(dialogAction);
        }
    }
}
