/*
 * Copies a beacon's identifier, major and minor numbers and udid from its JSON form into final
 * fields.
 */
package com.garrevio.whitelabel.models.business;

import com.garrevio.whitelabel.logic.usecases.JBeacon;

public final class Beacon {
    public final String identifier;
    public final int major;
    public final int minor;
    public final String udid;

    public Beacon(JBeacon jBeacon) {
        this.identifier = jBeacon.identifier;
        this.major = jBeacon.major;
        this.minor = jBeacon.minor;
        this.udid = jBeacon.udid;
    }
}
