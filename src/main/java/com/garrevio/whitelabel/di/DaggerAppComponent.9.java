package com.garrevio.whitelabel.di;
import com.garrevio.whitelabel.fragments.basket.BasketItemVH;
import com.garrevio.whitelabel.fragments.basket.BasketMissedDiscountVH;
import com.garrevio.whitelabel.fragments.complexitem.GridAddersHolder;
import com.garrevio.whitelabel.fragments.complexitem.GridCheckboxHolder;
import com.garrevio.whitelabel.fragments.complexitem.MultiInstanceValueHolder;
import com.garrevio.whitelabel.fragments.complexitem.SingleInstanceViewHolder;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsInstanceViewHolder;
import com.garrevio.whitelabel.fragments.menu.BasketComplexItemViewHolder;
import com.garrevio.whitelabel.fragments.menu.BasketItemViewHolder;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderLineViewHolder;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderViewHolder;
import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCGetNotificationColor;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.basket.UCSetDriverTip;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCGetNotificationAction;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCRecordPopupDisplay;
import com.garrevio.whitelabel.logic.usecases.items.UCGetGlobalSearchDetails;
import com.garrevio.whitelabel.logic.usecases.items.UCGlobalSearch;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetPastOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode;
import com.garrevio.whitelabel.logic.usecases.refer.UCRequestVerificationCode;
import com.garrevio.whitelabel.logic.usecases.storereview.UCSubmitStoreReview;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCRevertToCurrentSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCUpdateSubscription;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<UCAppStyleCheckUpdate> uCAppStyleCheckUpdateMembersInjector;

  private MembersInjector<UCAppStyleGet> uCAppStyleGetMembersInjector;

  private MembersInjector<UCGetBusinessProfile> uCGetBusinessProfileMembersInjector;

  private MembersInjector<UCRestoreSession> uCRestoreSessionMembersInjector;

  private MembersInjector<UCItemGetCategories> uCItemGetCategoriesMembersInjector;

  private MembersInjector<UCItemGetItem> uCItemGetItemMembersInjector;

  private MembersInjector<UCGlobalSearch> uCGlobalSearchMembersInjector;

  private MembersInjector<UCGetGlobalSearchDetails> uCGetGlobalSearchDetailsMembersInjector;

  private MembersInjector<UCBasketApplyCoupon> uCBasketApplyCouponMembersInjector;

  private MembersInjector<UCBasketChangeLineQuantity> uCBasketChangeLineQuantityMembersInjector;

  private MembersInjector<UCBasketToggleSurcharge> uCBasketToggleSurchargeMembersInjector;

  private MembersInjector<UCBasketSetAddress> uCBasketSetAddressMembersInjector;

  private MembersInjector<UCBasketRemoveRestrictedItems> uCBasketRemoveRestrictedItemsMembersInjector;

  private MembersInjector<UCBasketRemoveLine> uCBasketRemoveLineMembersInjector;

  private MembersInjector<UCBasketChangeItemQuantity> uCBasketChangeItemQuantityMembersInjector;

  private MembersInjector<UCBasketRedeemLoyaltyPoints> uCBasketRedeemLoyaltyPointsMembersInjector;

  private MembersInjector<UCBasketRemoveCoupon> uCBasketRemoveCouponMembersInjector;

  private MembersInjector<UCBasketGet> uCBasketGetMembersInjector;

  private MembersInjector<UCBasketRemoveLoyaltyPoints> uCBasketRemoveLoyaltyPointsMembersInjector;

  private MembersInjector<UCBasketClear> uCBasketClearMembersInjector;

  private MembersInjector<UCRevertToCurrentSubscription> uCRevertToCurrentSubscriptionMembersInjector;

  private MembersInjector<UCCancelSubscription> uCCancelSubscriptionMembersInjector;

  private MembersInjector<UCUpdateSubscription> uCUpdateSubscriptionMembersInjector;

  private MembersInjector<UCSetDriverTip> uCSetDriverTipMembersInjector;

  private MembersInjector<UCUserLogin> uCUserLoginMembersInjector;

  private MembersInjector<UCUserLogout> uCUserLogoutMembersInjector;

  private MembersInjector<UCUserPasswordReset> uCUserPasswordResetMembersInjector;

  private MembersInjector<UCUpdateProfile> uCUpdateProfileMembersInjector;

  private MembersInjector<UCUserSendPasswordResetCode> uCUserSendPasswordResetCodeMembersInjector;

  private MembersInjector<UCUserRegisterFCM> uCUserRegisterFCMMembersInjector;

  private MembersInjector<UCUserSetLocation> uCUserSetLocationMembersInjector;

  private MembersInjector<UCUserPickBestStore> uCUserPickBestStoreMembersInjector;

  private MembersInjector<UCUserChangeSelectedStore> uCUserChangeSelectedStoreMembersInjector;

  private MembersInjector<UCRequestVerificationCode> uCRequestVerificationCodeMembersInjector;

  private MembersInjector<UCCheckMobileVerificationCode> uCCheckMobileVerificationCodeMembersInjector;

  private MembersInjector<UCOrderCreate> uCOrderCreateMembersInjector;

  private MembersInjector<UCCreateSourceOrder> uCCreateSourceOrderMembersInjector;

  private MembersInjector<UCOrderVerifyPayment> uCOrderVerifyPaymentMembersInjector;

  private MembersInjector<UCMyOrdersGet> uCMyOrdersGetMembersInjector;

  private MembersInjector<UCGetPastOrder> uCGetPastOrderMembersInjector;

  private MembersInjector<UCMyOrdersRepeatOrder> uCMyOrdersRepeatOrderMembersInjector;

  private MembersInjector<UCGetDriverLocationForOrder> uCGetDriverLocationForOrderMembersInjector;

  private MembersInjector<UCGetHelpSlides> uCGetHelpSlidesMembersInjector;

  private MembersInjector<UCGalleryGet> uCGalleryGetMembersInjector;

  private MembersInjector<UCBeaconUpdate> uCBeaconUpdateMembersInjector;

  private MembersInjector<UCComingSoonSubmission> uCComingSoonSubmissionMembersInjector;

  private MembersInjector<UCGetNotificationAction> uCGetNotificationActionMembersInjector;

  private MembersInjector<UCRecordPopupDisplay> uCRecordPopupDisplayMembersInjector;

  private MembersInjector<UCSubmitStoreReview> uCSubmitStoreReviewMembersInjector;

  @Override
  public void inject(UCAppStyleCheckUpdate usecase) {
    uCAppStyleCheckUpdateMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCAppStyleGet usecase) {
    uCAppStyleGetMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetNotificationColor usecase) {
    MembersInjectors.<UCGetNotificationColor>noOp().injectMembers(usecase);
  }

  @Override
  public void inject(UCGetBusinessProfile usecase) {
    uCGetBusinessProfileMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCRestoreSession usecase) {
    uCRestoreSessionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCItemGetCategories usecase) {
    uCItemGetCategoriesMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCItemGetItem usecase) {
    uCItemGetItemMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGlobalSearch usecase) {
    uCGlobalSearchMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetGlobalSearchDetails usecase) {
    uCGetGlobalSearchDetailsMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketApplyCoupon usecase) {
    uCBasketApplyCouponMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketChangeLineQuantity usecase) {
    uCBasketChangeLineQuantityMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketToggleSurcharge usecase) {
    uCBasketToggleSurchargeMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketSetAddress usecase) {
    uCBasketSetAddressMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRemoveRestrictedItems usecase) {
    uCBasketRemoveRestrictedItemsMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRemoveLine usecase) {
    uCBasketRemoveLineMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketChangeItemQuantity usecase) {
    uCBasketChangeItemQuantityMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRedeemLoyaltyPoints usecase) {
    uCBasketRedeemLoyaltyPointsMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRemoveCoupon usecase) {
    uCBasketRemoveCouponMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketGet usecase) {
    uCBasketGetMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketRemoveLoyaltyPoints usecase) {
    uCBasketRemoveLoyaltyPointsMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBasketClear usecase) {
    uCBasketClearMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCRevertToCurrentSubscription usecase) {
    uCRevertToCurrentSubscriptionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCCancelSubscription usecase) {
    uCCancelSubscriptionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUpdateSubscription usecase) {
    uCUpdateSubscriptionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCSetDriverTip usecase) {
    uCSetDriverTipMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserLogin usecase) {
    uCUserLoginMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserLogout usecase) {
    uCUserLogoutMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserPasswordReset usecase) {
    uCUserPasswordResetMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUpdateProfile usecase) {
    uCUpdateProfileMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserSendPasswordResetCode usecase) {
    uCUserSendPasswordResetCodeMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserRegisterFCM usecase) {
    uCUserRegisterFCMMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserSetLocation usecase) {
    uCUserSetLocationMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserPickBestStore usecase) {
    uCUserPickBestStoreMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserChangeSelectedStore usecase) {
    uCUserChangeSelectedStoreMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCRequestVerificationCode usecase) {
    uCRequestVerificationCodeMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCCheckMobileVerificationCode usecase) {
    uCCheckMobileVerificationCodeMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCOrderCreate usecase) {
    uCOrderCreateMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCCreateSourceOrder usecase) {
    uCCreateSourceOrderMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCOrderVerifyPayment usecase) {
    uCOrderVerifyPaymentMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCMyOrdersGet usecase) {
    uCMyOrdersGetMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetPastOrder usecase) {
    uCGetPastOrderMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCMyOrdersRepeatOrder usecase) {
    uCMyOrdersRepeatOrderMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetDriverLocationForOrder usecase) {
    uCGetDriverLocationForOrderMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetHelpSlides usecase) {
    uCGetHelpSlidesMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGalleryGet usecase) {
    uCGalleryGetMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCBeaconUpdate usecase) {
    uCBeaconUpdateMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCComingSoonSubmission usecase) {
    uCComingSoonSubmissionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetNotificationAction usecase) {
    uCGetNotificationActionMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCRecordPopupDisplay usecase) {
    uCRecordPopupDisplayMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCGetLocationMatchingCampaign usecase) {
    uCGetLocationMatchingCampaignMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCSubmitStoreReview usecase) {
    uCSubmitStoreReviewMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(GridAddersHolder viewHolder) {
    gridAddersHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(SingleInstanceViewHolder viewHolder) {
    singleInstanceViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(SteppedOptionsInstanceViewHolder instanceViewHolder) {
    steppedOptionsInstanceViewHolderMembersInjector.injectMembers(instanceViewHolder);
  }

  @Override
  public void inject(GridCheckboxHolder singleInstanceOption) {
    gridCheckboxHolderMembersInjector.injectMembers(singleInstanceOption);
  }

  @Override
  public void inject(MultiInstanceValueHolder multiInstanceValueHolder) {
    multiInstanceValueHolderMembersInjector.injectMembers(multiInstanceValueHolder);
  }

  @Override
  public void inject(BasketItemVH basketItemVH) {
    basketItemVHMembersInjector.injectMembers(basketItemVH);
  }

  @Override
  public void inject(BasketMissedDiscountVH basketMissedDiscountVH) {
    basketMissedDiscountVHMembersInjector.injectMembers(basketMissedDiscountVH);
  }

  @Override
  public void inject(BasketItemViewHolder viewHolder) {
    basketItemViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(BasketComplexItemViewHolder viewHolder) {
    basketComplexItemViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(PastOrderLineViewHolder pastOrderLineViewHolder) {
    pastOrderLineViewHolderMembersInjector.injectMembers(pastOrderLineViewHolder);
  }

  @Override
  public void inject(PastOrderViewHolder holder) {
    pastOrderViewHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(UCGetMemberDeliveryAddresses usecase) {
    uCGetMemberDeliveryAddressesMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCAddressLookUp usecase) {
    uCAddressLookUpMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUpdateUserAddress usecase) {
    uCUpdateUserAddressMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCDeleteUserAddress usecase) {
    uCDeleteUserAddressMembersInjector.injectMembers(usecase);
  }

  @Override
  public void inject(UCUserGetMemberSummary usecase) {
    uCUserGetMemberSummaryMembersInjector.injectMembers(usecase);
  }
}
