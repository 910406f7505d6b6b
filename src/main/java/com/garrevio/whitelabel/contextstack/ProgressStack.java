/*
 * Keeps an ordered list of tagged progress messages and publishes the message that should be
 * shown, which is always the newest entry. Adding a new tag appends it and emits it. Adding a
 * known tag with new text updates that entry in place and emits only if the entry is last.
 * Removing a tag emits the new last message, or null once the list is empty. Every list access is
 * synchronized on the list, so several threads can add and remove tags.
 */
package com.garrevio.whitelabel.contextstack;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public final class ProgressStack {
    private final Application app;
    /**
     * Oldest first; the last entry is the progress currently shown, and each tag appears at most
     * once.
     */
    private final ArrayList<ProgressDescriptor> list = new ArrayList<>(4);
    /**
     * Serialized so that emissions from several threads reach subscribers one at a time.
     */
    private final Subject<String, String> progressSubject = new SerializedSubject<>(PublishSubject.create());

    public ProgressStack(@NonNull Application app) {
        this.app = app;
    }

    public void add(@NonNull String msg, @NonNull String tag) {
        synchronized (list) {
            boolean update = true;
            boolean changed = false;

            // An existing tag is updated where it is rather than moved, so it keeps its place in
            // the order.
            for (ProgressDescriptor progressDescriptor : list) {
                if (tag.equals(progressDescriptor.tag)) {
                    if (!msg.equals(progressDescriptor.message)) {
                        //Text changed
                        progressDescriptor.message = msg;
                        changed = true;
                    }

                    update = false;

                    break;
                }
            }

            if (update) {
                list.add(new ProgressDescriptor(msg, tag));

                progressSubject.onNext(msg);
            }
            else if (changed) {
                // An updated entry that is not last is hidden behind a newer one. For example,
                // with list [A, B], new text for A emits nothing, while new text for B emits that
                // text.
                if (list.get(list.size() - 1).tag.equals(tag)) {
                    //Last item in list
                    progressSubject.onNext(msg);
                }
            }
        }
    }

    public void add(@StringRes int resId, @NonNull String tag) {
        // Resolves the string resource through the application, then follows the same path as the
        // text overload.
        add(app.getString(resId), tag);
    }

    public void remove(@NonNull String tag) {
        synchronized (list) {
            int count = list.size();
            boolean changed = false;

            for (int i = 0; i < count; i++) {
                if (list.get(i).tag.equals(tag)) {
                    list.remove(i);
                    changed = true;
                    break;
                }
            }

            if (changed) {
                // count is the size before removal. With [A, B], removing A leaves [B] and B's
                // message is emitted. With [A], removing A empties the list and null is emitted.
                // An unknown tag changes nothing and emits nothing.
                if (count > 1) {
                    progressSubject.onNext(list.get(list.size() - 1).message);
                }
                else {
                    progressSubject.onNext(null);
                }
            }
        }
    }

    /**
     * For now a `null` progress is OK
     */
    @Nullable
    public String getLatestProgress() {
        synchronized (list) {
            // Null when no progress is registered.
            return  (list.size() > 0) ? list.get(list.size() - 1).message : null;
        }
    }

    public Observable<String> asObservable() {
        return progressSubject;
    }

    private static class ProgressDescriptor {
        @NonNull
        String message;
        @NonNull
        String tag;

        ProgressDescriptor(@NonNull String message, @NonNull String tag) {
            this.message = message;
            this.tag = tag;
        }
    }
}
