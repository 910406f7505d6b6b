/*
 * Converts refund states between enum constants, lowercase snake_case strings and localised
 * labels. fromString and stringValue are exact inverses for all eight constants, and both return
 * null for null input. getLabel reads its text from the app's string resources, so the label
 * follows the device locale while the string form stays fixed.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import android.content.res.Resources;

import com.garrevio.whitelabel.R;

/**
 * Refund states of driver order notes.
 */
public enum DriverNoteRefundState {

    MISSING,
    DAMAGED_NOT_RETURNED,
    DAMAGED_RETURNED,
    SUBSTITUTE_REJECTED,
    WRONG_PRODUCT,
    POOR_QUALITY,
    NO_PROOF_OF_AGE,
    CLEAR_REFUND_REQUEST;

    /**
     * Matching is exact and case-sensitive, so "missing" gives MISSING but "Missing", " missing"
     * or any unknown string give null; callers must handle the null.
     */
    public static DriverNoteRefundState fromString(String refundState) {
        if (refundState != null) {
            switch (refundState) {
                case "missing":
                    return MISSING;
                case "damaged_not_returned":
                    return DAMAGED_NOT_RETURNED;
                case "damaged_returned":
                    return DAMAGED_RETURNED;
                case "substitute_rejected":
                    return SUBSTITUTE_REJECTED;
                case "wrong_product":
                    return WRONG_PRODUCT;
                case "poor_quality":
                    return POOR_QUALITY;
                case "no_proof_of_age":
                    return NO_PROOF_OF_AGE;
                case "clear_refund_request":
                    return CLEAR_REFUND_REQUEST;
            }
        }
        return null;
    }

    /**
     * The switch covers every constant, so a non-null state always yields its string and only null
     * input returns null.
     */
    public static String stringValue(DriverNoteRefundState refundState) {
        if (refundState != null) {
            switch (refundState) {
                case MISSING:
                    return "missing";
                case DAMAGED_NOT_RETURNED:
                    return "damaged_not_returned";
                case DAMAGED_RETURNED:
                    return "damaged_returned";
                case SUBSTITUTE_REJECTED:
                    return "substitute_rejected";
                case WRONG_PRODUCT:
                    return "wrong_product";
                case POOR_QUALITY :
                    return "poor_quality";
                case NO_PROOF_OF_AGE:
                    return "no_proof_of_age";
                case CLEAR_REFUND_REQUEST:
                    return "clear_refund_request";
            }
        }
        return null;
    }

    /**
     * The default branch returns an empty string and is reached only by a constant missing from
     * the switch, so any new constant needs its own label case here.
     */
    public String getLabel(Resources resources) {
        switch (this) {
            case MISSING:
                return resources.getString(R.string.driver_app_return_reason_missing);
            case DAMAGED_NOT_RETURNED:
                return resources.getString(R.string.driver_app_return_reason_damaged_not_returned);
            case DAMAGED_RETURNED:
                return resources.getString(R.string.driver_app_return_reason_damaged_returned);
            case SUBSTITUTE_REJECTED:
                return resources.getString(R.string.driver_app_return_reason_substitute_rejected);
            case WRONG_PRODUCT:
                return resources.getString(R.string.driver_app_return_reason_wrong_product);
            case POOR_QUALITY :
                return resources.getString(R.string.driver_app_return_reason_poor_quality);
            case NO_PROOF_OF_AGE:
                return resources.getString(R.string.driver_app_return_no_proof_of_age);
            case CLEAR_REFUND_REQUEST:
                return resources.getString(R.string.driver_app_return_clear_refund_request);
            default:
                return "";
        }
    }
}
