/*
 * Handles a Throwable passed to call, typically as an Rx error callback. It logs the error through
 * Timber, picks a title and body string pair by the exception's type, and, when explicit is set,
 * submits an info dialog through the context stack. The optional cleanup action then runs.
 * explicit and cleanup can be replaced through package-private setters, so one shared handler can
 * change behaviour between calls.
 */
package com.garrevio.whitelabel.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.DialogAction;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public final class ErrorHandler implements Action1<Throwable> {
    /**
     * mandatory for on-screen ui feedback
     */
    @NonNull
    private final ContextStack<ActivityBase> contextStack;
    /**
     * select whether we want ui feedback or if we would like to ignore it completely
     */
    private boolean explicit;
    /**
     * called after every handled error
     */
    @Nullable
    private Action0 cleanup;

    /**
     * create a new error handler
     *
     * @param explicit   true to show error feedback
     * @param cleanup    will be called no matter what
     */
    public ErrorHandler(@NonNull ContextStack<ActivityBase> contextStack, boolean explicit, @Nullable Action0 cleanup) {
        this.contextStack = contextStack;
        this.explicit = explicit;
        this.cleanup = cleanup;
    }

    /**
     * Takes effect on the next call; false keeps logging and cleanup but suppresses every dialog.
     */
    final void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }

    /**
     * Null is allowed, since call checks for it and then skips cleanup.
     */
    final void setCleanup(Action0 cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void call(@NonNull Throwable e) {
        // Passed to the dialog as its class name argument for most branches.
        String concreteClassName = e.getClass().getSimpleName();

        // Must stay ahead of the IOException branch, because UnknownHostException is an
        // IOException. Both cases report NoNetworkException's name, so they produce the same
        // dialog.
        if (e instanceof NoNetworkException || e instanceof UnknownHostException) {
            Timber.e(e, "no network exception");
            submitInfoDialog(
                    NoNetworkException.class.getSimpleName(),
                    true,
                    R.string.error_network_title,
                    R.string.error_network_no_network
            );
        } else if (e instanceof IOException) {
            // Logged as a warning without a stack trace, but still shown as a cancelable network
            // dialog.
            Timber.w("swallowing ioexception=%s, message=%s", e, e.getMessage());
            submitInfoDialog(
                    concreteClassName,
                    true,
                    R.string.error_network_title,
                    R.string.error_network_body
            );
        } else if (e instanceof HttpException) {
            Timber.e(e, "handling server error");
            submitInfoDialog(
                    concreteClassName,
                    true,
                    R.string.error_server,
                    R.string.error_server_body
            );
        } else if (e instanceof LogicException) {
            Timber.e(e, "inner logic exception occurred");
            LogicException type = (LogicException) e;
            // A LogicException missing either string shows no dialog, yet cleanup below still
            // runs.
            if (type.dialogTitle != null && type.dialogBody != null) {
                submitInfoDialog(
                        concreteClassName,
                        false,
                        type.dialogTitle,
                        type.dialogBody
                );
            }
        } else {
            // Any other throwable, including runtime errors, gets a non-cancelable generic dialog.
            Timber.e(e, "handling unknown error");
            submitInfoDialog(
                    concreteClassName,
                    false,
                    R.string.error_unknown,
                    R.string.error_unknown_body
            );
        }
        // Runs after every branch, whether or not a dialog was submitted and regardless of
        // explicit.
        if (cleanup != null) {
            cleanup.call();
        }
    }

    // dialogs are only shown when explicit feedback is wanted
    private void submitInfoDialog(String className, boolean cancelable, @StringRes int titleRes, @StringRes int bodyRes) {
        // Logging has already happened in call, so a non-explicit handler only stays silent on
        // screen.
        if (explicit) {
            contextStack.submitDialog(
                    DialogAction.getInstance(
                            titleRes,
                            bodyRes,
                            null,
                            className,
                            cancelable
                    )
            );
        }
    }
}
