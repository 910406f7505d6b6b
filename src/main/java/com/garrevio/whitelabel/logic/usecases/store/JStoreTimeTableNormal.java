/*
 * Data record of one dated timetable entry: nullable delivery and collection segment arrays, plus
 * an optional holiday message.
 */
package com.garrevio.whitelabel.logic.usecases.store;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public final class JStoreTimeTableNormal {
    public String date;
    @Nullable public JStoreTimeSegment[] deliveryTimes;
    @Nullable public JStoreTimeSegment[] collectionTimes;
    @Nullable public String holidayMessage;
}
