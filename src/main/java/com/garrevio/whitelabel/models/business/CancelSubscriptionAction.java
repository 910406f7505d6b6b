/*
 * Maps the exact lowercase strings member_enabled and telephone onto the constants; fromString
 * returns null for null and for any other string, including other letter cases.
 */
package com.garrevio.whitelabel.models.business;

import androidx.annotation.Nullable;

public enum CancelSubscriptionAction {
    MEMBER_ENABLED,
    TELEPHONE;

    @Nullable
    public static CancelSubscriptionAction fromString(@Nullable String value) {
        if (value != null) {
            switch (value) {
                case "member_enabled":
                    return MEMBER_ENABLED;
                case "telephone":
                    return TELEPHONE;
            }
        }
        return null;
    }
}
