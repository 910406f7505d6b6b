// Stand-in for com.instacart.library.truetime.TrueTimeRx (truetime-android, served by no registry): an NTP time source.
// No NTP server can be reached here, so initializeRx fails as an unreachable network does, and now() throws as the
// real one does before a successful init; callers fall back to the device time.
package com.instacart.library.truetime;

import java.net.UnknownHostException;
import java.util.Date;

import io.reactivex.Single;

public class TrueTimeRx {
    private static final TrueTimeRx INSTANCE = new TrueTimeRx();

    public static TrueTimeRx build() {
        return INSTANCE;
    }

    public Single<Date> initializeRx(String ntpPoolAddress) {
        return Single.error(new UnknownHostException(ntpPoolAddress));
    }

    public static Date now() {
        throw new IllegalStateException("You need to call init() on TrueTime at least once.");
    }
}
