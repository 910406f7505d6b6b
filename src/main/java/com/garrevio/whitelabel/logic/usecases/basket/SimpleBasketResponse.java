/*
 * Gson-mapped reply for a basket call: the inherited response fields wrap a Result holding the
 * updated basket, member identifiers and a message detail, and @Keep stops shrinking from
 * stripping the classes Gson fills by reflection.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;

@Keep
public class SimpleBasketResponse extends BaseResponse {

    public Result result;

    @Keep
    public static final class Result extends BaseResult {
        public JBasket basket;
        /**
         * The JSON keys use snake_case, so the annotation maps them onto the camelCase field.
         */
        @SerializedName("member_id") public String memberId;
        public String inviteVerificationStatus;
        @SerializedName("refer_friend_code") public String referFriendCode;
        @SerializedName("message_detail") public String messageDetail;
    }

    public static final String MSG_INSUFFICIENT_STOCK = "INSUFFICIENT_STOCK";
}
