/*
 * Maps a version string to one of three constants and never throws.
 */
package com.garrevio.whitelabel.models.business;

public enum  RealexHostedPaymentVersion {
    VERSION_1,
    VERSION_2,
    NO_INFO;

    /**
     * Only "v1" and "v2" are recognised; null or any other value gives NO_INFO.
     */
    public static RealexHostedPaymentVersion fromString(String version) {
        if (version != null) {
            switch (version) {
                case "v1": return VERSION_1;
                case "v2": return VERSION_2;
                default: return NO_INFO;
            }
        }
        return NO_INFO;
    }
}
