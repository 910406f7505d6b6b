/*
 * Pairs an RxJava Single with one ErrorHandler, which subscribe configures and then passes as the
 * error callback. Success values go to the caller's action and failures go to that handler.
 */
package com.garrevio.whitelabel.logic;

import androidx.annotation.Nullable;

import rx.Single;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public final class StrictSingle<T> {
    private final Single<T> single;

    /**
     * One handler per wrapper, shared by every subscribe call made on it.
     */
    private final ErrorHandler errorHandler; // custom error handler

    private StrictSingle(Single<T> single, ErrorHandler errorHandler) {
        this.single = single;
        this.errorHandler = errorHandler;
    }

    public static <T> StrictSingle<T> wrap(Single<T> single, ErrorHandler errorHandler) {
        return new StrictSingle<>(single, errorHandler);
    }

    /**
     * Cleanup and explicit are written onto the shared handler before subscribing, so the handler
     * is configured by the time an error can arrive; a later call on the same wrapper replaces
     * both values.
     */
    public final Subscription subscribe(Action1<? super T> statement, boolean explicit,  @Nullable final Action0 cleanup) {
        errorHandler.setCleanup(cleanup);
        errorHandler.setExplicit(explicit);

        return single.subscribe(statement, errorHandler);
    }
}
