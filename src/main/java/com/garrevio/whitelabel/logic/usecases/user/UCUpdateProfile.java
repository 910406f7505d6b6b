/*
 * Saves edits to the signed-in user's profile in two network round trips. It first fetches a
 * nonce, writes that nonce and the current session token onto the caller's Request, and then posts
 * the request. When the server reports success, the values the caller sent are copied into the
 * user details cache along with any invite status. When it reports failure, a dialog picked from
 * the server's message code is pushed onto the context stack. The resulting Single emits true only
 * on success, and false on failure or when a newer app version is required.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.Single;

public final class UCUpdateProfile extends UseCase<UCUpdateProfile.Request, Boolean>
{
    public static final String MESSAGE_USER_UPDATED = "user updated";

    @Inject
    UserDetailsCache userDetailsCache;

    @Inject
    WhitelabelApp app;

    public UCUpdateProfile(UseCaseDependencies dependencies)
    {
        super(dependencies, "updateProfile.json");

        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request request)
    {
        // The caller's Request object is changed here, so any token it already held is replaced by
        // the live session's token.
        request.sessionToken = sessionLazy.get().getSessionToken();

        return api.getNonce(nonceUrl()).flatMap(nonceResponse ->
        {
            // The nonce must be on the request before the update call is built, which is why the
            // update is chained inside the nonce response.
            request.nonce = nonceResponse.result.nonce;

            return api.updateProfile(runtimeUrl(), request).map(response ->
            {
                debugResponse(response);

                // Returning false here skips the session token update and all cache writes.
                if(weNeedNewerVersion(response))
                {
                    return false;
                }

                updateSessionToken(response);

                return response.result.status ? getResult(request, response.result) : getErrorResult(response.result);
            });
        });
    }

    private Boolean getResult(Request request, Response.Result result)
    {
        // The cache is filled from what was sent, not from the response, so it assumes the server
        // kept the fields as submitted.
        userDetailsCache.setFromProfileUpdate(request.firstName, request.lastName, request.addressLine1, request.addressLine2, request.town, request.postcode, request.country, request.telephone, request.marketing_opt_in, request.dob, request.clearDob);

        // Any non-null invite code, even an empty one, flags the invite as awaiting validation.
        if(request.inviteCode != null)
        {
            userDetailsCache.setInviteNotValidated(true);
        }

        if(result.inviteVerificationStatus != null && !result.inviteVerificationStatus.isEmpty())
        {
            userDetailsCache.onInviteVerificationStatus(result.inviteVerificationStatus, true);
        }

        return true;
    }

    private Boolean getErrorResult(Response.Result result)
    {
        String title = null;
        String body = null;

        // A null message code shows no dialog, so the only sign of the failure is the false
        // result.
        if(result.message != null)
        {
            if("USEREXISTS".equals(result.message))
            {
                title = app.getString(R.string.user_details_dialog_user_exists_title);
                body = app.getString(R.string.user_details_dialog_user_exists_body);
            }
            else if("INVALIDEMAIL".equals(result.message))
            {
                title = app.getString(R.string.user_details_dialog_invalid_email_title);
                body = app.getString(R.string.user_details_dialog_invalid_email_body);
            }
            else if("INVALIDPASSWORD".equals(result.message))
            {
                title = app.getString(R.string.forgot_password_error_invalid_password_title);
                // The server's own detail text is preferred; the bundled invalid-password body is
                // used only when that text is null or empty.
                body = result.messageDetail;

                if(body == null || body.isEmpty())
                {
                    body = app.getString(R.string.forgot_password_error_invalid_password_body);
                }
            }
            else if(result.messageDetail != null && !result.messageDetail.isEmpty())
            {
                title = app.getString(R.string.error_saving);
                body = result.messageDetail;
            }
            else
            {
                title = app.getString(R.string.error_general_header);
                body = app.getString(R.string.error_general_body);
            }

            if(title != null)
            {
                contextStack.submitDialog(DialogAction.getInstance(title, body));
            }
        }

        return false;
    }

    //
    // RQ/RS classes
    //

    @Keep
    public static final class Request
    {
        public String nonce, sessionToken;
        public String firstName, lastName, addressLine1, addressLine2, town, postcode, country, telephone, password, dob, inviteCode;
        public boolean marketing_opt_in;
        /**
         * Boxed, so it may be null; it is passed to the cache as it stands.
         */
        public Boolean clearDob;
    }

    @Keep
    public static final class Response extends BaseResponse
    {
        public Result result;

        @Keep
        public static final class Result extends BaseResult
        {
            @SerializedName("message_detail")
            public String messageDetail;
            public String inviteVerificationStatus;
        }
    }
}
