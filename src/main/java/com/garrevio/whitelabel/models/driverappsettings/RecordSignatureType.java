/*
 * Signature modes: fromString maps the exact strings "never" and "proof_of_age", and returns
 * ALWAYS for null or any other text, including "always".
 */
package com.garrevio.whitelabel.models.driverappsettings;

public enum RecordSignatureType {
    ALWAYS,
    NEVER,
    PROOF_OF_AGE;

    public static RecordSignatureType fromString(String s) {
        if (s != null) {
            switch (s) {
                case "never":
                    return RecordSignatureType.NEVER;
                case "proof_of_age":
                    return RecordSignatureType.PROOF_OF_AGE;
            }
        }

        return RecordSignatureType.ALWAYS;
    }
}
