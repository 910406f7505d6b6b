/*
 * Fills the dependency fields of a BasketFragment from one Provider per field, for the Dagger
 * MembersInjector contract. The object is built through create or the constructor, which only
 * stores the providers. Each call to injectMembers then calls get on every provider and writes the
 * results straight into the fragment's fields, in a fixed order. The view-model factory is written
 * first, by the base fragment's injector; the other 27 fields follow. The static injectX methods
 * set a single field from a given provider and leave every other field alone.
 */
package com.garrevio.whitelabel.fragments.basket;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.get_custom_places.UCGetCustomPlaces;
import com.garrevio.whitelabel.logic.usecases.get_rooms.UCGetStoreRooms;
import com.garrevio.whitelabel.logic.usecases.subscription.UCRevertToCurrentSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCUpdateSubscription;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of fragments, because it keeps only the providers and never a
 * resolved value. Whether two fragments end up sharing one Basket, cache or use case depends on
 * how each provider answers get, not on this class.
 */
public final class BasketFragment_MembersInjector implements MembersInjector<BasketFragment> {
  /**
   * Not read by this class's own field writes; injectMembers passes this provider object, not a
   * value from it, to the base fragment's injector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The basket, business profile and cache providers are used the same way as the rest: get is
   * called once per injectMembers call and the result is written to the matching fragment field.
   */
  private final Provider<Basket> basketProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<MemberSummaryCache> memberSummaryCacheProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<NotificationActionCache> notificationActionCacheProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  /**
   * The UC-prefixed providers fill the fragment's use-case fields. Each one maps to exactly one
   * field of the same name, minus the Provider suffix.
   */
  private final Provider<UCBasketToggleSurcharge> ucBasketToggleSurchargeProvider;

  private final Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider;

  private final Provider<UCUserPickBestStore> ucUserPickBestStoreProvider;

  private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider;

  private final Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider;

  private final Provider<UCBasketRemoveCoupon> ucBasketRemoveCouponProvider;

  private final Provider<UCBasketRemoveRestrictedItems> ucBasketRemoveRestrictedItemsProvider;

  private final Provider<UCBasketRedeemLoyaltyPoints> ucBasketRedeemLoyaltyPointsProvider;

  private final Provider<UCBasketRemoveLoyaltyPoints> ucBasketRemoveLoyaltyPointsProvider;

  private final Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider;

  private final Provider<UCGetStoreTables> ucGetStoreTablesProvider;

  private final Provider<UCRevertToCurrentSubscription> ucRevertToCurrentSubscriptionProvider;

  private final Provider<UCUpdateSubscription> ucUpdateSubscriptionProvider;

  private final Provider<UCGetStoreRooms> ucGetStoreRoomsProvider;

  /**
   * Last provider in constructor order. Adding a dependency means adding a field, a constructor
   * parameter, a create parameter, a line in injectMembers and a static injector, or the new
   * fragment field stays null.
   */
  private final Provider<UCGetCustomPlaces> ucGetCustomPlacesProvider;

  /**
   * Takes 28 providers, matching the 28 fields, and stores them without calling get. Nothing is
   * resolved here, so building the injector cannot fail because a dependency cannot be produced.
   */
  public BasketFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<Analytics> analyticsProvider,
      Provider<Basket> basketProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider,
      Provider<ProgressStack> progressStackProvider, Provider<Constants> constantsProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<ItemCache> itemCacheProvider, Provider<StoreHelper> storeHelperProvider,
      Provider<UCBasketToggleSurcharge> ucBasketToggleSurchargeProvider,
      Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider,
      Provider<UCUserPickBestStore> ucUserPickBestStoreProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider,
      Provider<UCBasketRemoveCoupon> ucBasketRemoveCouponProvider,
      Provider<UCBasketRemoveRestrictedItems> ucBasketRemoveRestrictedItemsProvider,
      Provider<UCBasketRedeemLoyaltyPoints> ucBasketRedeemLoyaltyPointsProvider,
      Provider<UCBasketRemoveLoyaltyPoints> ucBasketRemoveLoyaltyPointsProvider,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider,
      Provider<UCGetStoreTables> ucGetStoreTablesProvider,
      Provider<UCRevertToCurrentSubscription> ucRevertToCurrentSubscriptionProvider,
      Provider<UCUpdateSubscription> ucUpdateSubscriptionProvider,
      Provider<UCGetStoreRooms> ucGetStoreRoomsProvider,
      Provider<UCGetCustomPlaces> ucGetCustomPlacesProvider) {
    // Assignments only, with no null checks. A null provider passed here is accepted and only
    // fails later, with a NullPointerException, when injectMembers calls get on it.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.analyticsProvider = analyticsProvider;
    this.basketProvider = basketProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.memberSummaryCacheProvider = memberSummaryCacheProvider;
    this.progressStackProvider = progressStackProvider;
    this.constantsProvider = constantsProvider;
    this.notificationActionCacheProvider = notificationActionCacheProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.ucBasketToggleSurchargeProvider = ucBasketToggleSurchargeProvider;
    this.ucBasketChangeLineQuantityProvider = ucBasketChangeLineQuantityProvider;
    this.ucUserPickBestStoreProvider = ucUserPickBestStoreProvider;
    this.ucUserChangeSelectedStoreProvider = ucUserChangeSelectedStoreProvider;
    this.ucBasketApplyCouponProvider = ucBasketApplyCouponProvider;
    this.ucBasketRemoveCouponProvider = ucBasketRemoveCouponProvider;
    this.ucBasketRemoveRestrictedItemsProvider = ucBasketRemoveRestrictedItemsProvider;
    this.ucBasketRedeemLoyaltyPointsProvider = ucBasketRedeemLoyaltyPointsProvider;
    this.ucBasketRemoveLoyaltyPointsProvider = ucBasketRemoveLoyaltyPointsProvider;
    this.ucUserGetMemberSummaryProvider = ucUserGetMemberSummaryProvider;
    this.ucGetStoreTablesProvider = ucGetStoreTablesProvider;
    this.ucRevertToCurrentSubscriptionProvider = ucRevertToCurrentSubscriptionProvider;
    this.ucUpdateSubscriptionProvider = ucUpdateSubscriptionProvider;
    this.ucGetStoreRoomsProvider = ucGetStoreRoomsProvider;
    this.ucGetCustomPlacesProvider = ucGetCustomPlacesProvider;
  }

  /**
   * Static factory that returns the MembersInjector interface type instead of the concrete class.
   * Its parameter list has to stay in the same order as the constructor's.
   */
  public static MembersInjector<BasketFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<Analytics> analyticsProvider,
      Provider<Basket> basketProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider,
      Provider<ProgressStack> progressStackProvider, Provider<Constants> constantsProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<ItemCache> itemCacheProvider, Provider<StoreHelper> storeHelperProvider,
      Provider<UCBasketToggleSurcharge> ucBasketToggleSurchargeProvider,
      Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider,
      Provider<UCUserPickBestStore> ucUserPickBestStoreProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider,
      Provider<UCBasketRemoveCoupon> ucBasketRemoveCouponProvider,
      Provider<UCBasketRemoveRestrictedItems> ucBasketRemoveRestrictedItemsProvider,
      Provider<UCBasketRedeemLoyaltyPoints> ucBasketRedeemLoyaltyPointsProvider,
      Provider<UCBasketRemoveLoyaltyPoints> ucBasketRemoveLoyaltyPointsProvider,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider,
      Provider<UCGetStoreTables> ucGetStoreTablesProvider,
      Provider<UCRevertToCurrentSubscription> ucRevertToCurrentSubscriptionProvider,
      Provider<UCUpdateSubscription> ucUpdateSubscriptionProvider,
      Provider<UCGetStoreRooms> ucGetStoreRoomsProvider,
      Provider<UCGetCustomPlaces> ucGetCustomPlacesProvider) {
    // Passes every argument through in declared order. Each Provider has a distinct type argument,
    // so a swapped argument is a compile-time type error, not a silent miswiring.
    return new BasketFragment_MembersInjector(viewModelFactoryProvider, styleConstantsProvider, analyticsProvider, basketProvider, businessProfileProvider, storeCacheProvider, userDetailsCacheProvider, memberSummaryCacheProvider, progressStackProvider, constantsProvider, notificationActionCacheProvider, itemCacheProvider, storeHelperProvider, ucBasketToggleSurchargeProvider, ucBasketChangeLineQuantityProvider, ucUserPickBestStoreProvider, ucUserChangeSelectedStoreProvider, ucBasketApplyCouponProvider, ucBasketRemoveCouponProvider, ucBasketRemoveRestrictedItemsProvider, ucBasketRedeemLoyaltyPointsProvider, ucBasketRemoveLoyaltyPointsProvider, ucUserGetMemberSummaryProvider, ucGetStoreTablesProvider, ucRevertToCurrentSubscriptionProvider, ucUpdateSubscriptionProvider, ucGetStoreRoomsProvider, ucGetCustomPlacesProvider);
  }

  /**
   * Resolves and writes all 28 dependencies on each call. Calling it twice on one fragment calls
   * get twice and overwrites the fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(BasketFragment instance) {
    // Rejects a null target up front with a clear message. Without it, the base injector would
    // fail on the null instead, with a less specific error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view-model factory belongs to the base fragment type, so its injector sets that field.
    // This runs before the other writes, so the factory is already in place if a later get call
    // throws.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Fields are written one after another in this order. If any get throws, the fields above it
    // keep their new values, the ones below keep their old ones, and the exception reaches the
    // caller.
    instance.styleConstants = styleConstantsProvider.get();
    instance.analytics = analyticsProvider.get();
    // The fragment stores whatever the provider returns at this moment. If Basket is meant to be
    // shared with other screens, that sharing comes from the provider's scope, not from this line.
    instance.basket = basketProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.constants = constantsProvider.get();
    instance.notificationActionCache = notificationActionCacheProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    // The use-case fields start here. Each gets its own get call, so use cases are resolved in the
    // listed order and not together.
    instance.ucBasketToggleSurcharge = ucBasketToggleSurchargeProvider.get();
    instance.ucBasketChangeLineQuantity = ucBasketChangeLineQuantityProvider.get();
    instance.ucUserPickBestStore = ucUserPickBestStoreProvider.get();
    instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
    instance.ucBasketApplyCoupon = ucBasketApplyCouponProvider.get();
    instance.ucBasketRemoveCoupon = ucBasketRemoveCouponProvider.get();
    instance.ucBasketRemoveRestrictedItems = ucBasketRemoveRestrictedItemsProvider.get();
    instance.ucBasketRedeemLoyaltyPoints = ucBasketRedeemLoyaltyPointsProvider.get();
    instance.ucBasketRemoveLoyaltyPoints = ucBasketRemoveLoyaltyPointsProvider.get();
    // The member summary use case is written after memberSummaryCache, but both are complete
    // before injectMembers returns. Code in the fragment that uses them can count on both only
    // after this method finishes.
    instance.ucUserGetMemberSummary = ucUserGetMemberSummaryProvider.get();
    instance.ucGetStoreTables = ucGetStoreTablesProvider.get();
    instance.ucRevertToCurrentSubscription = ucRevertToCurrentSubscriptionProvider.get();
    instance.ucUpdateSubscription = ucUpdateSubscriptionProvider.get();
    instance.ucGetStoreRooms = ucGetStoreRoomsProvider.get();
    // Last write. Once this returns, every field this injector knows about holds a provider
    // result, which may itself be null if a provider returns null.
    instance.ucGetCustomPlaces = ucGetCustomPlacesProvider.get();
  }

  /**
   * Sets only styleConstants. No other field is written and the instance is not null-checked, so a
   * null instance throws a NullPointerException at the field write.
   */
  public static void injectStyleConstants(BasketFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * Single-field form of the analytics write in injectMembers; calling it alone leaves every other
   * field as it was.
   */
  public static void injectAnalytics(BasketFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Calls basketProvider.get once and writes the result. Calling it again replaces the fragment's
   * basket with whatever the provider returns then.
   */
  public static void injectBasket(BasketFragment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectBusinessProfile(BasketFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(BasketFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectUserDetailsCache(BasketFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectMemberSummaryCache(BasketFragment instance,
      Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
  }

  /**
   * The static injectors write fields directly, so these fragment fields have to stay visible from
   * this package; making one private breaks both this method and injectMembers.
   */
  public static void injectProgressStack(BasketFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectConstants(BasketFragment instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectNotificationActionCache(BasketFragment instance,
      Provider<NotificationActionCache> notificationActionCacheProvider) {
    instance.notificationActionCache = notificationActionCacheProvider.get();
  }

  public static void injectItemCache(BasketFragment instance,
      Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectStoreHelper(BasketFragment instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Same single-field pattern for the use-case fields: one get call, one assignment, no check on
   * instance or provider.
   */
  public static void injectUcBasketToggleSurcharge(BasketFragment instance,
      Provider<UCBasketToggleSurcharge> ucBasketToggleSurchargeProvider) {
    instance.ucBasketToggleSurcharge = ucBasketToggleSurchargeProvider.get();
  }

  public static void injectUcBasketChangeLineQuantity(BasketFragment instance,
      Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider) {
    instance.ucBasketChangeLineQuantity = ucBasketChangeLineQuantityProvider.get();
  }

  public static void injectUcUserPickBestStore(BasketFragment instance,
      Provider<UCUserPickBestStore> ucUserPickBestStoreProvider) {
    instance.ucUserPickBestStore = ucUserPickBestStoreProvider.get();
  }

  public static void injectUcUserChangeSelectedStore(BasketFragment instance,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider) {
    instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
  }

  public static void injectUcBasketApplyCoupon(BasketFragment instance,
      Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider) {
    instance.ucBasketApplyCoupon = ucBasketApplyCouponProvider.get();
  }

  public static void injectUcBasketRemoveCoupon(BasketFragment instance,
      Provider<UCBasketRemoveCoupon> ucBasketRemoveCouponProvider) {
    instance.ucBasketRemoveCoupon = ucBasketRemoveCouponProvider.get();
  }

  public static void injectUcBasketRemoveRestrictedItems(BasketFragment instance,
      Provider<UCBasketRemoveRestrictedItems> ucBasketRemoveRestrictedItemsProvider) {
    instance.ucBasketRemoveRestrictedItems = ucBasketRemoveRestrictedItemsProvider.get();
  }

  /**
   * Sets only the loyalty-redeem use case; the matching remove use case is set by its own injector
   * below, not by this one.
   */
  public static void injectUcBasketRedeemLoyaltyPoints(BasketFragment instance,
      Provider<UCBasketRedeemLoyaltyPoints> ucBasketRedeemLoyaltyPointsProvider) {
    instance.ucBasketRedeemLoyaltyPoints = ucBasketRedeemLoyaltyPointsProvider.get();
  }

  public static void injectUcBasketRemoveLoyaltyPoints(BasketFragment instance,
      Provider<UCBasketRemoveLoyaltyPoints> ucBasketRemoveLoyaltyPointsProvider) {
    instance.ucBasketRemoveLoyaltyPoints = ucBasketRemoveLoyaltyPointsProvider.get();
  }

  public static void injectUcUserGetMemberSummary(BasketFragment instance,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider) {
    instance.ucUserGetMemberSummary = ucUserGetMemberSummaryProvider.get();
  }

  public static void injectUcGetStoreTables(BasketFragment instance,
      Provider<UCGetStoreTables> ucGetStoreTablesProvider) {
    instance.ucGetStoreTables = ucGetStoreTablesProvider.get();
  }

  /**
   * Sets only the revert-subscription use case; the update-subscription use case has its own
   * injector and is not touched here.
   */
  public static void injectUcRevertToCurrentSubscription(BasketFragment instance,
      Provider<UCRevertToCurrentSubscription> ucRevertToCurrentSubscriptionProvider) {
    instance.ucRevertToCurrentSubscription = ucRevertToCurrentSubscriptionProvider.get();
  }

  public static void injectUcUpdateSubscription(BasketFragment instance,
      Provider<UCUpdateSubscription> ucUpdateSubscriptionProvider) {
    instance.ucUpdateSubscription = ucUpdateSubscriptionProvider.get();
  }

  public static void injectUcGetStoreRooms(BasketFragment instance,
      Provider<UCGetStoreRooms> ucGetStoreRoomsProvider) {
    instance.ucGetStoreRooms = ucGetStoreRoomsProvider.get();
  }

  /**
   * Last static injector, for the custom-places use case. Like the others, it reads the provider
   * only when called and keeps no reference to it afterwards.
   */
  public static void injectUcGetCustomPlaces(BasketFragment instance,
      Provider<UCGetCustomPlaces> ucGetCustomPlacesProvider) {
    instance.ucGetCustomPlaces = ucGetCustomPlacesProvider.get();
  }
}
