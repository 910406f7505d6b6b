/*
 * Data record of one time range, held as start and end strings.
 */
package com.garrevio.whitelabel.logic.usecases.store;

import androidx.annotation.Keep;

@Keep
public final class JStoreTimeSegment {
    public String startTime;
    public String endTime;
}
