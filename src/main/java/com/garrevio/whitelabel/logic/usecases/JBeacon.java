/*
 * Plain holder for a beacon's identifier, udid, and major and minor numbers.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

@Keep
public final class JBeacon {

    public String identifier;

    public int major;

    public int minor;

    public String udid;
}
