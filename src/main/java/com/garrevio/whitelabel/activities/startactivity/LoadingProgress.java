/*
 * Enum of three constants, NONE, STARTED and FINISHED, with ordinals 0 to 2.
 */
package com.garrevio.whitelabel.activities.startactivity;

public enum LoadingProgress {
    NONE, STARTED, FINISHED,
}
