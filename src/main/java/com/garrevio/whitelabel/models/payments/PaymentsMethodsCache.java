/*
 * Keeps the most recently set array of Stripe cards and also acts as a thread-serialized publish
 * subject that carries integer update codes. The array is written from outside this class. Code
 * here only reads the array, and subscribers receive only codes emitted after they subscribe.
 */
package com.garrevio.whitelabel.models.payments;

import androidx.annotation.Nullable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class PaymentsMethodsCache extends SerializedSubject<Integer, Integer>
{
    public static final int UPDATE_PAYMENT_METHODS = 0;

    @Nullable
    public volatile StripeCard[] stripeCards;

    public PaymentsMethodsCache()
    {
        super(PublishSubject.<Integer>create());
    }

    /**
     * Same stream of update codes, delivered on the Android main thread so subscribers can touch
     * views.
     */
    public Observable<Integer> obsOnMain()
    {
        return this.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Linear scan comparing each card's id to the argument. Returns null when the array is null,
     * empty or holds no card with that id.
     */
    public StripeCard getPaymentMethodById(String id)
    {
        if (stripeCards != null && stripeCards.length > 0)
        {
            for (int i = 0; i < stripeCards.length; i++)
            {
                if (stripeCards[i].id.equals(id))
                {
                    return stripeCards[i];
                }
            }
            return null;
        }
        return null;
    }
}
