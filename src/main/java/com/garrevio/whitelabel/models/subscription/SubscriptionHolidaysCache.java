/*
 * Keeps the current array of subscription holidays and serves as a thread-serialized publish
 * subject. setFromJson replaces the array and then emits UPDATE_SUBSCRIPTION_HOLIDAYS, so
 * subscribers that react to the code can read the new array. obsOnMain moves those notifications
 * to the Android main thread. Lookups scan the array by id.
 */
package com.garrevio.whitelabel.models.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class SubscriptionHolidaysCache extends SerializedSubject<Integer, Integer>
{
    public static final int UPDATE_SUBSCRIPTION_HOLIDAYS = 0;

    /**
     * Volatile so that the array assigned in setFromJson is visible to readers on other threads.
     * Null until the first setFromJson call.
     */
    @Nullable
    public volatile SubscriptionHoliday[] subscriptionHolidays;

    public SubscriptionHolidaysCache()
    {
        super(PublishSubject.<Integer>create());
    }

    /**
     * Builds the full new array locally before a single assignment. Concurrent readers therefore
     * see either the old array or the complete new one, never a partly filled one. The assignment
     * comes before onNext so that subscribers read the updated data. An empty input stores an
     * empty array and still emits.
     */
    public void setFromJson(@NonNull UCGetSubscriptionHolidays.JSubscriptionHoliday[] jSubscriptionHolidays)
    {
        int length = jSubscriptionHolidays.length;

        SubscriptionHoliday[] filledArray = new SubscriptionHoliday[length];
        for (int i = 0; i < length; i++)
        {
            filledArray[i] = new SubscriptionHoliday(jSubscriptionHolidays[i]);
        }

        subscriptionHolidays = filledArray;

        onNext(UPDATE_SUBSCRIPTION_HOLIDAYS);
    }

    public Observable<Integer> obsOnMain()
    {
        return this.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the first holiday whose id equals the argument. Returns null when the array is
     * unset, empty or holds no match.
     */
    public SubscriptionHoliday getSubscriptionHolidayById(int id)
    {
        if (subscriptionHolidays != null && subscriptionHolidays.length > 0)
        {
            for (int i = 0; i < subscriptionHolidays.length; i++)
            {
                if (subscriptionHolidays[i].id == id)
                {
                    return subscriptionHolidays[i];
                }
            }
            return null;
        }
        else
        {
            return null;
        }
    }
}
