/*
 * Contract for a component started with an activity, later destroyed, and queried for whether it
 * is running.
 */
package com.garrevio.whitelabel.estimote;

import com.garrevio.whitelabel.activities.ActivityBase;

public interface EstimoteWrapper {

    void start(ActivityBase activity);

    void destructionAllowed(boolean allowed);

    void destroy();

    boolean isRunning();
}
