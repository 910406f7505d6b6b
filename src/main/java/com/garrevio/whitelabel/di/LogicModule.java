/*
 * Tells Dagger how to build each use case object that the logic layer exposes. Every provider
 * method takes the single UseCaseDependencies object that the component supplies and passes it to
 * that use case's constructor. As a result, all use cases work over the same shared collaborators
 * rather than wiring their own. Each method is marked @Singleton, so a component scoped @Singleton
 * calls it at most once and hands the same instance to every injection site. Any state a use case
 * holds therefore lives as long as that component. No provider asks for another provider's result;
 * UseCaseDependencies is the only input, and it must be bound somewhere in the graph or the
 * component will not build.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.UCSelectTable;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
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
import com.garrevio.whitelabel.logic.usecases.driver.UCEndDriverShift;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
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
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexDeleteCard;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode;
import com.garrevio.whitelabel.logic.usecases.refer.UCRequestVerificationCode;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareAddCard;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareDeleteCard;
import com.garrevio.whitelabel.logic.usecases.storereview.UCSubmitStoreReview;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays;
import com.garrevio.whitelabel.logic.usecases.subscription.UCRevertToCurrentSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCUpdateSubscription;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateSubscriptionPaymentCard;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger keys each binding by its return type, not by the method name. Adding a second method that
 * returns a type already listed here makes a duplicate binding, and the graph then fails to
 * compile. The class has no fields and its methods touch no shared state of their own, so one
 * module instance can serve every factory that calls into it.
 */
@dagger.Module
@Singleton
public final class LogicModule {
    @Provides @Singleton UCGetVersionUrl ucGetVersionUrl(UseCaseDependencies dependencies) { return new UCGetVersionUrl(dependencies); }
    /**
     * UCRestoreSession receives the same UseCaseDependencies object as every other use case here.
     * If it changes state held by those collaborators, the other use cases built from that object
     * see the change.
     */
    @Provides @Singleton UCRestoreSession ucRestoreSession(UseCaseDependencies dependencies) { return new UCRestoreSession(dependencies);}

    // AppStyle
    @Provides @Singleton UCAppStyleGet ucGetAppStyle(UseCaseDependencies dependencies) { return new UCAppStyleGet(dependencies); }
    /**
     * Dagger creates a scoped instance the first time something requests it, not in the order the
     * methods appear. A use case that nothing injects is never constructed, and reordering these
     * lines changes nothing at runtime.
     */
    @Provides @Singleton UCAppStyleCheckUpdate ucAppStyleCheckUpdate(UseCaseDependencies dependencies) { return new UCAppStyleCheckUpdate(dependencies); }
    @Provides @Singleton UCGetNotificationColor ucGetNotificationColor(UseCaseDependencies dependencies) { return new UCGetNotificationColor(dependencies); }
    /**
     * The section headings are plain comments that Dagger ignores. They do not follow the import
     * packages: this method sits under AppStyle but returns a type from the deeplink package.
     * Moving a provider between groups has no effect on the graph.
     */
    @Provides @Singleton UCRecordPopupDisplay ucRecordPopupDisplay(UseCaseDependencies dependencies) { return new UCRecordPopupDisplay(dependencies); }
    @Provides @Singleton UCSubmitStoreReview ucSubmitStoreReview(UseCaseDependencies dependencies) { return new UCSubmitStoreReview(dependencies); }

    // Basket
    @Provides @Singleton UCBasketApplyCoupon ucBasketApplyCoupon(UseCaseDependencies dependencies) { return new UCBasketApplyCoupon(dependencies); }
    /**
     * This module holds no basket data. The only object that all the basket use cases receive in
     * common is the UseCaseDependencies instance passed to each constructor.
     */
    @Provides @Singleton UCBasketRemoveCoupon ucBasketRemoveCoupon(UseCaseDependencies dependencies) { return new UCBasketRemoveCoupon(dependencies); }
    @Provides @Singleton UCBasketChangeItemQuantity ucBasketChangeItemQuantity(UseCaseDependencies dependencies) { return new UCBasketChangeItemQuantity(dependencies); }
    @Provides @Singleton UCBasketChangeLineQuantity ucBasketChangeLineQuantity(UseCaseDependencies dependencies) { return new UCBasketChangeLineQuantity(dependencies); }
    @Provides @Singleton UCBasketRemoveLine ucBasketRemoveLine(UseCaseDependencies dependencies) { return new UCBasketRemoveLine(dependencies); }
    @Provides @Singleton UCBasketRemoveRestrictedItems ucBasketRemoveRestrictedItems(UseCaseDependencies dependencies) { return new UCBasketRemoveRestrictedItems(dependencies); }
    /**
     * Each basket operation is its own singleton type, so a screen that needs several of them
     * injects each one separately. There is no combined basket object here that could hand them
     * out.
     */
    @Provides @Singleton UCBasketRedeemLoyaltyPoints ucBasketRedeemLoyaltyPoints(UseCaseDependencies dependencies) { return new UCBasketRedeemLoyaltyPoints(dependencies); }
    @Provides @Singleton UCBasketSetAddress ucBasketSetAddress(UseCaseDependencies dependencies) { return new UCBasketSetAddress(dependencies); }
    @Provides @Singleton UCBasketToggleSurcharge ucBasketToggleSurcharge(UseCaseDependencies dependencies) { return new UCBasketToggleSurcharge(dependencies); }
    @Provides @Singleton UCBasketGet ucBasketGet(UseCaseDependencies dependencies) { return new UCBasketGet(dependencies); }
    @Provides @Singleton UCBasketRemoveLoyaltyPoints ucBasketRemoveLoyaltyPoints(UseCaseDependencies dependencies) { return new UCBasketRemoveLoyaltyPoints(dependencies); }
    /**
     * Clearing the basket is bound the same way as the other basket operations. Whatever it resets
     * is reached through UseCaseDependencies, not through this module or the other basket
     * singletons.
     */
    @Provides @Singleton UCBasketClear ucBasketClear(UseCaseDependencies dependencies) { return new UCBasketClear(dependencies); }

    @Provides @Singleton UCSetDriverTip ucSetDriverTip(UseCaseDependencies dependencies) { return new UCSetDriverTip(dependencies); }

    // Subscription
    @Provides @Singleton UCRevertToCurrentSubscription ucRevertToCurrentSubscription(UseCaseDependencies dependencies) { return new UCRevertToCurrentSubscription(dependencies); }
    @Provides @Singleton UCCancelSubscription ucCancelSubscription(UseCaseDependencies dependencies) { return new UCCancelSubscription(dependencies); }
    @Provides @Singleton UCUpdateSubscription ucUpdateSubscription(UseCaseDependencies dependencies) { return new UCUpdateSubscription(dependencies); }
    @Provides @Singleton UCGetSubscriptionHolidays ucGetSubscriptionHolidays(UseCaseDependencies dependencies) { return new UCGetSubscriptionHolidays(dependencies); }
    @Provides @Singleton UCAddSubscriptionHoliday ucAddSubscriptionHoliday(UseCaseDependencies dependencies) { return new UCAddSubscriptionHoliday(dependencies); }
    @Provides @Singleton UCDeleteSubscriptionHoliday ucDeleteSubscriptionHoliday(UseCaseDependencies dependencies) { return new UCDeleteSubscriptionHoliday(dependencies); }

    // Items
    @Provides @Singleton UCItemGetCategories ucItemGetCategories(UseCaseDependencies dependencies) { return new UCItemGetCategories(dependencies); }
    /**
     * UCItemGetItem and UCItemGetCategories are separate singletons. Injecting one never creates
     * the other.
     */
    @Provides @Singleton UCItemGetItem ucItemGetItem(UseCaseDependencies dependencies) { return new UCItemGetItem(dependencies); }
    @Provides @Singleton UCGlobalSearch ucGlobalSearch(UseCaseDependencies dependencies) { return new UCGlobalSearch(dependencies); }
    @Provides @Singleton UCGetGlobalSearchDetails ucGetGlobalSearchDetails(UseCaseDependencies dependencies) { return new UCGetGlobalSearchDetails(dependencies); }

    // Orders
    @Provides @Singleton UCMyOrdersGet ucMyOrdersGet(UseCaseDependencies dependencies) { return new UCMyOrdersGet(dependencies); }
    @Provides @Singleton UCGetPastOrder ucGetPastOrder(UseCaseDependencies dependencies) { return new UCGetPastOrder(dependencies); }
    @Provides @Singleton UCMyOrdersRepeatOrder ucMyOrdersRepeatOrder(UseCaseDependencies dependencies) { return new UCMyOrdersRepeatOrder(dependencies); }
    @Provides @Singleton UCGetDriverLocationForOrder ucGetDriverLocationForOrder(UseCaseDependencies dependencies) { return new UCGetDriverLocationForOrder(dependencies); }
    @Provides @Singleton UCCreateSourceOrder ucCreateSourceOrder(UseCaseDependencies dependencies) { return new UCCreateSourceOrder(dependencies); }
    @Provides @Singleton UCOrderCreate ucOrderCreate(UseCaseDependencies dependencies) { return new UCOrderCreate(dependencies); }
    @Provides @Singleton UCOrderVerifyPayment ucOrderVerifyPayment(UseCaseDependencies dependencies) { return new UCOrderVerifyPayment(dependencies); }

    @Provides @Singleton UCUserChangeSelectedStore ucUserChangeSelectedStore(UseCaseDependencies dependencies) { return new UCUserChangeSelectedStore(dependencies); }

    // User
    @Provides @Singleton UCRequestVerificationCode ucRequestVerificationCode(UseCaseDependencies dependencies) { return new UCRequestVerificationCode(dependencies); }
    @Provides @Singleton UCCheckMobileVerificationCode ucCheckMobileVerificationCode(UseCaseDependencies dependencies) { return new UCCheckMobileVerificationCode(dependencies); }
    /**
     * Login and logout are scoped singletons. A screen that injects them gets the same objects as
     * every other class injected from the same component.
     */
    @Provides @Singleton UCUserLogin ucUserLogin(UseCaseDependencies dependencies) { return new UCUserLogin(dependencies); }
    @Provides @Singleton UCUserLogout ucUserLogout(UseCaseDependencies dependencies) { return new UCUserLogout(dependencies); }
    @Provides @Singleton UCUpdateProfile ucUpdateProfile(UseCaseDependencies dependencies) { return new UCUpdateProfile(dependencies); }
    @Provides @Singleton UCUserPasswordReset ucUserPasswordReset(UseCaseDependencies dependencies) { return new UCUserPasswordReset(dependencies); }
    @Provides @Singleton UCUserPickBestStore ucUserPickBestStore(UseCaseDependencies dependencies) { return new UCUserPickBestStore(dependencies); }
    /**
     * Each user method follows the same one-parameter pattern. Swapping a use case's constructor
     * for one that needs other inputs would break this method at compile time, not at runtime.
     */
    @Provides @Singleton UCUserRegisterFCM ucUserRegisterFCM(UseCaseDependencies dependencies) { return new UCUserRegisterFCM(dependencies); }
    @Provides @Singleton UCUserSendPasswordResetCode ucUserSendPasswordResetCode(UseCaseDependencies dependencies) { return new UCUserSendPasswordResetCode(dependencies); }
    @Provides @Singleton UCUserSetLocation ucUserSetLocation(UseCaseDependencies dependencies) { return new UCUserSetLocation(dependencies); }
    @Provides @Singleton UCGetBusinessProfile ucGetBusinessProfile(UseCaseDependencies dependencies) { return new UCGetBusinessProfile(dependencies); }
    @Provides @Singleton UCGalleryGet ucGalleryGet(UseCaseDependencies dependencies) { return new UCGalleryGet(dependencies); }
    @Provides @Singleton UCBeaconUpdate ucBeaconUpdate(UseCaseDependencies dependencies) { return new UCBeaconUpdate(dependencies); }
    @Provides @Singleton UCFacebookShare ucFacebookShare(UseCaseDependencies dependencies) { return new UCFacebookShare(dependencies); }
    @Provides @Singleton UCComingSoonSubmission ucComingSoonSubmission(UseCaseDependencies dependencies) { return new UCComingSoonSubmission(dependencies); }
    @Provides @Singleton UCGetNotificationAction ucGetNotificationAction(UseCaseDependencies dependencies) { return new UCGetNotificationAction(dependencies); }
    @Provides @Singleton UCGetLocationMatchingCampaign ucGetLocationMatchingCampaign(UseCaseDependencies dependencies) { return new UCGetLocationMatchingCampaign(dependencies); }
    @Provides @Singleton UCGetMemberDeliveryAddresses ucGetMemberDeliveryAddresses(UseCaseDependencies dependencies) { return new UCGetMemberDeliveryAddresses(dependencies); }
    @Provides @Singleton UCUserGetMemberSummary ucUserGetMemberSummary(UseCaseDependencies dependencies) { return new UCUserGetMemberSummary(dependencies); }
    /**
     * The payment card use cases are grouped by the package they import from: stripe, realex and
     * square. None of these providers chooses between those groups. All of them are bound at once,
     * and only the ones actually injected are built.
     */
    @Provides @Singleton UCGetStripeCustomer ucGetStripeCustomer(UseCaseDependencies dependencies) { return new UCGetStripeCustomer(dependencies); }

    @Provides @Singleton UCUpdateStripeSource ucUpdateStripeSource(UseCaseDependencies dependencies) { return new UCUpdateStripeSource(dependencies); }
    @Provides @Singleton UCUpdateStripePaymentMethod ucUpdateStripePaymentMethod(UseCaseDependencies dependencies) { return new UCUpdateStripePaymentMethod(dependencies); }
    @Provides @Singleton UCCreateStripeSetupIntent ucCreateStripeSetupIntent(UseCaseDependencies dependencies) { return new UCCreateStripeSetupIntent(dependencies); }

    /**
     * The address use cases come from the addresses package but are listed after the Stripe block.
     * Their position has no bearing on the binding.
     */
    @Provides @Singleton UCAddressLookUp ucAddressLookUp(UseCaseDependencies dependencies) { return new UCAddressLookUp(dependencies); }
    @Provides @Singleton UCDeleteUserAddress ucDeleteUserAddress(UseCaseDependencies dependencies) { return new UCDeleteUserAddress(dependencies); }
    @Provides @Singleton UCUpdateUserAddress ucUpdateUserAddress(UseCaseDependencies dependencies) { return new UCUpdateUserAddress(dependencies); }

    @Provides @Singleton UCGetStoreTimeSlots ucGetStoreTimeSlots(UseCaseDependencies dependencies) { return new UCGetStoreTimeSlots(dependencies); }

    /**
     * As with Stripe and Square, the Realex get, add and delete use cases are three independent
     * singletons. They share nothing here beyond UseCaseDependencies.
     */
    @Provides @Singleton UCGetRealexCards ucGetRealexCards(UseCaseDependencies dependencies) { return new UCGetRealexCards(dependencies); }
    @Provides @Singleton UCRealexAddCard ucRealexAddCard(UseCaseDependencies dependencies) { return new UCRealexAddCard(dependencies); }
    @Provides @Singleton UCRealexDeleteCard ucRealexDeleteCard(UseCaseDependencies dependencies) { return new UCRealexDeleteCard(dependencies); }
    /**
     * This method returns a type from the user package even though it sits in the Realex block. It
     * is bound exactly like the others.
     */
    @Provides @Singleton UCUpdateSubscriptionPaymentCard ucUpdateSubscriptionPaymentCard(UseCaseDependencies dependencies) { return new UCUpdateSubscriptionPaymentCard(dependencies); }

    @Provides @Singleton UCGetSquareCards ucGetSquareCards(UseCaseDependencies dependencies) { return new UCGetSquareCards(dependencies); }
    @Provides @Singleton UCSquareAddCard ucSquareAddCard(UseCaseDependencies dependencies) { return new UCSquareAddCard(dependencies); }
    @Provides @Singleton UCSquareDeleteCard ucSquareDeleteCard(UseCaseDependencies dependencies) { return new UCSquareDeleteCard(dependencies); }

    @Provides @Singleton UCGetStoreTables ucGetStoreTables(UseCaseDependencies dependencies) { return new UCGetStoreTables(dependencies); }
    /**
     * This method name starts with "uC", unlike its neighbours. LogicModule_UCSelectTableFactory
     * calls it by this exact name in both get() and proxyUCSelectTable, so renaming it means
     * changing that class as well.
     */
    @Provides @Singleton UCSelectTable uCSelectTable(UseCaseDependencies dependencies) { return new UCSelectTable(dependencies); }

    @Provides @Singleton UCGetHelpSlides ucGetHelpSlides(UseCaseDependencies dependencies) { return new UCGetHelpSlides(dependencies); }

    /**
     * The driver use cases are bound in the same module as the customer ones. Any component that
     * includes LogicModule can inject either kind, and injecting one kind creates none of the
     * other.
     */
    @Provides @Singleton UCGetDriverOrders ucGetDriverOrders(UseCaseDependencies dependencies) { return new UCGetDriverOrders(dependencies); }
    @Provides @Singleton UCUpdateDriverLocation ucUpdateDriverLocation(UseCaseDependencies dependencies) { return new UCUpdateDriverLocation(dependencies); }
    @Provides @Singleton UCUpdateDriverOrder ucUpdateDriverOrder(UseCaseDependencies dependencies) { return new UCUpdateDriverOrder(dependencies); }
    @Provides @Singleton UCEndDriverShift ucEndDriverShift(UseCaseDependencies dependencies) { return new UCEndDriverShift(dependencies); }
}
