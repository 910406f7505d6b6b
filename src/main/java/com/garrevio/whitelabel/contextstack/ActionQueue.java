/*
 * Routes dialog actions and plain callbacks to the topmost context held by a ContextStack, or
 * holds them until a context is available. When a top context exists, work is posted to the main
 * thread; otherwise it waits until executePendingActions drains it against an ActivityBase. Dialog
 * actions move from queue into activeActions as they run and are removed through finishAction or
 * clear. While a dialog action is active, a new submission whose tag it matches is rejected. The
 * queue and activeActions lists are guarded by locking on the lists themselves, taken in that
 * order when both are needed.
 */
package com.garrevio.whitelabel.contextstack;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.activities.ActivityBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Action queue for executing dialogs
 *
 * @param <T> dialog context
 */
public final class ActionQueue<T extends Context> {
    /**
     * Shared by every queue instance; posting through it runs actions on the main looper whatever
     * thread submits them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ContextStack<T> contextStack;
    /**
     * Dialog actions waiting for a context; submit replaces any earlier entry with a matching tag,
     * so each tag appears at most once.
     */
    private final ArrayList<ExecutableAction> queue = new ArrayList<>(4);
    private final ArrayList<ExecutableAction> activeActions = new ArrayList<>(4);
    private final ArrayList<Action1<T>> simpleQueue = new ArrayList<>(4);

    ActionQueue(ContextStack<T> contextStack) {
        this.contextStack = contextStack;
    }

    /**
     * Submit dialog action to context
     *
     * @param dialogAction
     */
    public void submit(DialogAction dialogAction) {
        final T context = contextStack.getTopContext();

        // With a context present, the dialog is shown right away unless a matching-tag action is
        // already active; a context that is not an ActivityBase gets nothing shown and nothing
        // queued.
        if (context != null) {
            synchronized (activeActions) {
                //Check if active
                for (ExecutableAction action : activeActions) {
                    if (action.tagsEqual(dialogAction.getTagName())) {
                        return;
                    }
                }

                if (context instanceof ActivityBase) {
                    final ActivityBase activity = (ActivityBase) context;
                    final ExecutableAction executableAction = new ExecutableAction(this, dialogAction);
                    // Registered as active before the post runs, so a second submit with the same
                    // tag arriving in between is already rejected.
                    activeActions.add(executableAction);

                    mainHandler.post(() -> {
                        executableAction.call(activity);
                    });
                }
            }
        }
        else {
            // Without a context, a newer action replaces a queued one with a matching tag, so only
            // the latest survives; e.g. submitting tags A, B, A leaves B then the second A.
            synchronized (queue) {
                ExecutableAction executableAction = new ExecutableAction(this, dialogAction);

                for (Iterator<ExecutableAction> iterator = queue.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().tagsEqual(executableAction.getTagName())) {
                        iterator.remove();
                    }
                }

                queue.add(executableAction);
            }
        }
    }

    void executePendingActions(@NonNull T context) {
        if (context instanceof ActivityBase) {
            final ActivityBase activity = (ActivityBase) context;

            synchronized (queue) {
                synchronized (activeActions) {
                    // Runs on the caller's thread rather than being posted, in submission order; a
                    // context that is not an ActivityBase leaves both pending lists untouched.
                    for (ExecutableAction action : queue) {
                        activeActions.add(action);
                        action.call(activity);
                    }

                    queue.clear();
                }
            }

            synchronized (simpleQueue) {
                for (Action1<T> action : simpleQueue) {
                    action.call(context);
                }

                simpleQueue.clear();
            }
        }
    }

    /**
     * Finish currently active action with context
     *
     * @param executableAction
     */
    void finishAction(@NonNull ExecutableAction executableAction) {
        synchronized (activeActions) {
            activeActions.remove(executableAction);
        }
    }

    /**
     * Clear all queued actions
     */
    public synchronized void clear() {
        queue.clear();
        activeActions.clear();
        simpleQueue.clear();
    }

    /**
     * Clear all active network error dialogs
     */
    public synchronized void clearAllNetworkErrorDialogs() {
        //Check active dialogs as they may already have a dialog showing
        synchronized (activeActions) {
            List<ExecutableAction> networkErrorDialogs = new ArrayList<>();

            for (ExecutableAction executableAction : activeActions) {
                if (executableAction.isNetworkError()) {
                    networkErrorDialogs.add(executableAction);
                }
            }

            // finish() is called only after the scan completes, so activeActions is not being
            // iterated while those calls run.
            for (ExecutableAction executableAction : networkErrorDialogs) {
                executableAction.finish();
            }
        }
    }

    public void submit(@NonNull final Action1<T> action) {
        final T topContext = contextStack.getTopContext();

        if (topContext != null) {
            //Execute immediately
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    action.call(topContext);
                }
            });
        }
        else {
            //Queue action
            synchronized (queue) {
                // Plain actions are not deduplicated; each one queued runs once when
                // executePendingActions drains the list.
                simpleQueue.add(action);
            }
        }
    }
}
