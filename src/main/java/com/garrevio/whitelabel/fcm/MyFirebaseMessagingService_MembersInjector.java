/*
 * Fills the ten injectable fields of a MyFirebaseMessagingService with objects drawn from Dagger
 * providers. The constructor and create store one provider per field. injectMembers later calls
 * get() on each provider and writes the result into the instance in a fixed order. The static
 * inject methods set a single field from a provider passed in. Every assigned field has to be
 * reachable from this package, because the values are written directly rather than through
 * setters.
 */
package com.garrevio.whitelabel.fcm;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  /**
   * Providers are kept, not their values, so one injector can serve many service instances. Each
   * injectMembers call asks every provider again.
   */
  private final Provider<Constants> constantsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider;

  private final Provider<ContextStack<ActivityBase>> contextStackProvider;

  private final Provider<UserDetailsCache> userDetailsProvider;

  private final Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private final Provider<DriverNotificationCache> driverNotificationCacheProvider;

  private final Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * The parameter order here is the order create passes its arguments in. Each parameter has a
   * distinct type, so a mismatched order would not compile.
   */
  public MyFirebaseMessagingService_MembersInjector(Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<DriverNotificationCache> driverNotificationCacheProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<Picasso> picassoProvider) {
    this.constantsProvider = constantsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.ucUserRegisterFCMProvider = ucUserRegisterFCMProvider;
    this.contextStackProvider = contextStackProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.ucMyOrdersGetProvider = ucMyOrdersGetProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
    this.driverNotificationCacheProvider = driverNotificationCacheProvider;
    this.ucGetDriverLocationForOrderProvider = ucGetDriverLocationForOrderProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory with the same parameters as the constructor. It performs no checks of its own,
   * so null providers are accepted here and only fail when injectMembers calls get() on them.
   */
  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<Constants> constantsProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider,
      Provider<ContextStack<ActivityBase>> contextStackProvider,
      Provider<UserDetailsCache> userDetailsProvider,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<DriverNotificationCache> driverNotificationCacheProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<Picasso> picassoProvider) {
    return new MyFirebaseMessagingService_MembersInjector(constantsProvider, businessProfileProvider, ucUserRegisterFCMProvider, contextStackProvider, userDetailsProvider, ucMyOrdersGetProvider, deliveryLocationCacheProvider, driverNotificationCacheProvider, ucGetDriverLocationForOrderProvider, picassoProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The explicit check gives a clear message before any provider is touched, so no provider runs
    // for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched at injection time, not when the injector is built. Whether the service
    // shares an instance with other holders therefore depends on each provider's scope. If one
    // get() throws, the fields assigned above it keep their new values and those below keep their
    // old ones.
    instance.constants = constantsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.ucUserRegisterFCM = ucUserRegisterFCMProvider.get();
    instance.contextStack = contextStackProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
    instance.driverNotificationCache = driverNotificationCacheProvider.get();
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do no null check on the instance. A null
   * instance fails with a plain NullPointerException on the field write.
   */
  public static void injectConstants(MyFirebaseMessagingService instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectBusinessProfile(MyFirebaseMessagingService instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUcUserRegisterFCM(MyFirebaseMessagingService instance,
      Provider<UCUserRegisterFCM> ucUserRegisterFCMProvider) {
    instance.ucUserRegisterFCM = ucUserRegisterFCMProvider.get();
  }

  public static void injectContextStack(MyFirebaseMessagingService instance,
      Provider<ContextStack<ActivityBase>> contextStackProvider) {
    instance.contextStack = contextStackProvider.get();
  }

  public static void injectUserDetails(MyFirebaseMessagingService instance,
      Provider<UserDetailsCache> userDetailsProvider) {
    instance.userDetails = userDetailsProvider.get();
  }

  public static void injectUcMyOrdersGet(MyFirebaseMessagingService instance,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider) {
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
  }

  public static void injectDeliveryLocationCache(MyFirebaseMessagingService instance,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  public static void injectDriverNotificationCache(MyFirebaseMessagingService instance,
      Provider<DriverNotificationCache> driverNotificationCacheProvider) {
    instance.driverNotificationCache = driverNotificationCacheProvider.get();
  }

  public static void injectUcGetDriverLocationForOrder(MyFirebaseMessagingService instance,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider) {
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
  }

  /**
   * The provider is queried once per call, so calling this twice may assign two different objects
   * if the provider is unscoped.
   */
  public static void injectPicasso(MyFirebaseMessagingService instance,
      Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
