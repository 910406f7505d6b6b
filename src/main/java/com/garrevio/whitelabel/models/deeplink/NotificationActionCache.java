/*
 * Keeps the current notification action and signals subscribers when a new one arrives.
 * setFromJson copies the three ids from a use-case result into a NotificationAction, then emits
 * NEW_NOTIFICATION_ACTION; a null result clears the action without emitting. obsOnMain delivers
 * the signal on the Android main thread, and readers then call getNotificationAction, which may
 * return null.
 */
package com.garrevio.whitelabel.models.deeplink;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.deeplink.UCGetNotificationAction;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class NotificationActionCache extends SerializedSubject<Integer, Integer> {

    public static final int NEW_NOTIFICATION_ACTION = 0;

    @Nullable
    private volatile NotificationAction notificationAction;

    public NotificationActionCache() {
        super(PublishSubject.create());
    }

    public void setFromJson(UCGetNotificationAction.Result result) {
        if (result != null) {
            // Stored before onNext so a subscriber sees the new action when notified.
            notificationAction = new NotificationAction(result.deepLinkCatId,
                    result.deepLinkItemId, result.addedItemId);

            onNext(NEW_NOTIFICATION_ACTION);
        } else {
            notificationAction = null;
        }
    }

    public void clearNotificationAction() {
        notificationAction = null;
    }

    public Observable<Integer> obsOnMain() {
        return this.observeOn(AndroidSchedulers.mainThread());
    }

    @Nullable
    public NotificationAction getNotificationAction() {
        return notificationAction;
    }
}
