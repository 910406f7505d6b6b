/*
 * Data record pairing a logo path with a numeric scale.
 */
package com.garrevio.whitelabel.logic.usecases.store;

import androidx.annotation.Keep;

@Keep
public final class JStoreLogoPath {
    public double scale;
    public String path;
}
