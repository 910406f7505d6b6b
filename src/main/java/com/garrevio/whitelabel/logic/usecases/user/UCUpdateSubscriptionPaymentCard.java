/*
 * Changes which saved card is charged for the user's subscription. Callers build a Request with
 * one of the two static factories, which set either a Stripe id or a Realex reference. requestRaw
 * adds the session token, logs and posts the request, and maps the reply to true on success. Any
 * server failure shows the same fixed dialog and yields false, and a required app upgrade also
 * yields false.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCUpdateSubscriptionPaymentCard extends UseCase<UCUpdateSubscriptionPaymentCard.Request, Boolean>
{
    @Inject
    StoreCache storeCache;

    public UCUpdateSubscriptionPaymentCard(UseCaseDependencies dependencies)
    {
        super(dependencies, "updateSubscriptionPaymentCard.json");

        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Request request)
    {
        // Overwrites whatever token the caller's Request held.
        request.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(request);

        return api.updateSubscriptionPaymentCard(runtimeUrl(), request).map(response ->
        {
            debugResponse(response);

            if(weNeedNewerVersion(response))
            {
                return false;
            }

            updateSessionToken(response);

            return response.result.status ? getResult(response.result, request) : getErrorResult(response.result);
        });
    }

    /**
     * Success needs no follow-up state change, so neither the result nor the request is read.
     */
    private boolean getResult(Result result, Request request)
    {
        return true;
    }

    /**
     * The server's result contents are ignored; every failure shows the same title and body.
     */
    private boolean getErrorResult(Result result)
    {
        contextStack.submitDialog(DialogAction.getInstance(
            R.string.subscription_payment_card_selection_error_dialog_title,
            R.string.subscription_payment_card_selection_error_dialog_body));
        return false;
    }

    /**
     * Only the Stripe id is set and realexReference stays null, so the request carries one card
     * reference.
     */
    public static Request createSelectStripeCardRequest(String stripeId)
    {
        Request request = new Request();
        request.stripeId = stripeId;
        return request;
    }

    public static Request createSelectRealexCardRequest(String realexReference)
    {
        Request request = new Request();
        request.realexReference = realexReference;
        return request;
    }

    //
    // RQ/RS classes
    //

    @Keep
    public static final class Request
    {
        public String sessionToken;
        public String stripeId;
        public String realexReference;
    }

    @Keep
    public static final class Response extends BaseResponse
    {
        public Result result;
    }

    @Keep
    public static final class Result extends BaseResult
    {

    }
}
