package com.garrevio.whitelabel.logic;

import androidx.annotation.Keep;

/**
 * Kept through shrinking because Gson fills these fields by name; renaming one breaks parsing.
 */
@Keep
@SuppressWarnings({"SameParameterValue", "CanBeFinal"})
public final class NonceResponse extends BaseResponse {

    /** the standard results object */
    public Result result;

    /** results object for this json result */
    @Keep
    public static class Result extends BaseResult {

        /** the new nonce to be used on the next call */
        public String nonce;
    }
}
