/*
 * Satisfies the wrapper contract with empty bodies, so start, destructionAllowed, destroy and
 * multiDexCheck have no effect.
 */
package com.garrevio.whitelabel.estimote;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;

public final class EstimoteWrapperImpl implements EstimoteWrapper {

    @Override
    public void start(ActivityBase activity) {
    }

    @Override
    public void destructionAllowed(boolean allowed) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isRunning() {
        // Always false, because start records no state that could be reported.
        return false;
    }

    //--------------------------------------------

    public static void multiDexCheck(WhitelabelApp application) {
    }
}
