/*
 * Latitude and longitude pair that store-change responses deserialize into.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;

@Keep
public final class JLocation
{
    public double lat, lng;
}
