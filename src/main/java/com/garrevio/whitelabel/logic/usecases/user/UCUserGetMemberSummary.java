/*
 * Fetches the signed-in member's account summary and stores it in the member summary cache. When
 * the reply includes a refer-a-friend balance, that balance is also copied into the user details
 * cache. The request carries only the session token, so callers pass no input. The Single emits
 * true once the caches are updated, and false when no result arrives or a newer app version is
 * required.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;

/**
 * Marked singleton with an injectable constructor so the DI graph can hand out one shared
 * instance, while the field dependencies are still filled through the app component.
 */
@Singleton
public class UCUserGetMemberSummary extends UseCase<Void, Boolean>
{
    @Inject
    UserDetailsCache userDetailsCache;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    MemberSummaryCache memberSummaryCache;

    @Inject
    StoreCache storeCache;

    @Inject
    public UCUserGetMemberSummary(UseCaseDependencies dependencies)
    {
        super(dependencies, "getMemberAccountSummary.json");

        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void request)
    {
        final Request r = new Request();
        r.sessionToken = sessionLazy.get().getSessionToken();

        debugRequest(r);

        return api.userGetMemberSummary(runtimeUrl(), r).map(response ->
        {
            debugResponse(response);

            if(weNeedNewerVersion(response))
            {
                return false;
            }

            updateSessionToken(response);

            // Only a missing result counts as failure; the result's status flag is not checked
            // here.
            return response.result == null ? false : getResult(response.result);
        });
    }

    private boolean getResult(JMemberSummaryData jMemberSummaryData)
    {
        memberSummaryCache.setFromJson(jMemberSummaryData);
        // A null balance leaves the previous balance in the user cache.
        if(jMemberSummaryData.referFriendBalance != null)
        {
            userDetailsCache.setReferFriendBalance(jMemberSummaryData.referFriendBalance);
        }

        return true;
    }

    @Keep
    public static final class Request
    {
        public String sessionToken;
    }

    @Keep
    public static final class Response extends BaseResponse
    {
        public JMemberSummaryData result;
    }

    @Keep
    public static final class JMemberSummaryData extends BaseResult
    {
        public int offers;
        public int specialOffers;
        public int stripeSources;
        public int loyaltyPoints;
        public int orderPoints;
        public double pointsValue;
        public Integer placedOrders;
        public Double referFriendBalance;
    }
}
