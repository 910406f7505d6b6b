/*
 * Lists mobile-validation states and parses their lowercase string forms.
 */
package com.garrevio.whitelabel.models.user;

public enum MobileNotValidated {
    NONE,
    CODE_SENT,
    CODE_NOT_SENT;


    /**
     * Null or unrecognised strings return NONE, the same as "none", so callers cannot tell them
     * apart.
     */
    public static MobileNotValidated fromString(String status) {
        if (status != null) {
            switch (status) {
                case "none":
                    return MobileNotValidated.NONE;
                case "code_sent":
                    return MobileNotValidated.CODE_SENT;
                case "code_not_sent":
                    return MobileNotValidated.CODE_NOT_SENT;
            }
        }
        return MobileNotValidated.NONE;
    }
}
