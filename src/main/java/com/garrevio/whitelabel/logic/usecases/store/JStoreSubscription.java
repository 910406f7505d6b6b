/*
 * Data record of one store subscription: a cycle string, an info string, and one nullable day
 * entry per weekday. Each day entry holds a delivery flag and a collection flag.
 */
package com.garrevio.whitelabel.logic.usecases.store;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public final class JStoreSubscription {
    public String cycle;
    public String info;
    /**
     * A null day is a different state from a day with both flags false.
     */
    @Nullable public JSubscriptionDay Mon;
    @Nullable public JSubscriptionDay Tue;
    @Nullable public JSubscriptionDay Wed;
    @Nullable public JSubscriptionDay Thu;
    @Nullable public JSubscriptionDay Fri;
    @Nullable public JSubscriptionDay Sat;
    @Nullable public JSubscriptionDay Sun;

    @Keep
    public static final class JSubscriptionDay {
        public boolean delivery;
        public boolean collection;
    }
}
