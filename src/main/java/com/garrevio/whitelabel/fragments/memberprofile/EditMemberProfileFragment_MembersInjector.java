/*
 * Injects the dependencies of EditMemberProfileFragment as a Dagger MembersInjector built from one
 * Provider per dependency. The constructor, reached through create, only stores the providers, and
 * nothing is fetched until injectMembers runs. That method first hands the view model factory
 * provider to FragmentBase_MembersInjector, then pulls one value from each remaining provider into
 * the matching fragment field. The public static inject methods each perform one of those
 * assignments on its own. An injector can be reused, and each injectMembers call asks every
 * provider again, so the fragment gets whatever the providers return at that moment.
 */
package com.garrevio.whitelabel.fragments.memberprofile;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.SegmentationAnalytics;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Instances hold only providers, never the fetched values, so one injector can serve any number of
 * fragments, and each fragment owns the objects injected into it.
 */
public final class EditMemberProfileFragment_MembersInjector implements MembersInjector<EditMemberProfileFragment> {
  /**
   * No field of this class ever receives a value from this provider; injectMembers passes the
   * provider itself to the base-class injector, which decides when to call get().
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<MemberDeliveryAddressesCache> addressesCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UCMyOrdersGet> ucMyOrdersGetProvider;

  private final Provider<UCUserLogout> ucUserLogoutProvider;

  private final Provider<UCUpdateProfile> ucUpdateProfileProvider;

  private final Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider;

  /**
   * Feeds the fragment's addressLookUp field. Unlike the other use-case providers, its name has no
   * uc prefix, and both injectMembers and injectAddressLookUp write addressLookUp.
   */
  private final Provider<UCAddressLookUp> addressLookUpProvider;

  private final Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider;

  private final Provider<UCBasketSetAddress> ucBasketSetAddressProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<CountryDataHelper> countryDataHelperProvider;

  private final Provider<SegmentationAnalytics> segmentationAnalyticsProvider;

  /**
   * Parameters are positional and stored one-to-one into the same-named fields. Every Provider
   * here has a different type argument, so passing two of them in the wrong order fails to compile
   * rather than injecting the wrong object.
   */
  public EditMemberProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<AppStyle> appStyleProvider,
      Provider<Picasso> picassoProvider, Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCUpdateProfile> ucUpdateProfileProvider,
      Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider,
      Provider<UCAddressLookUp> addressLookUpProvider,
      Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider,
      Provider<Constants> constantsProvider, Provider<StoreCache> storeCacheProvider,
      Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.progressStackProvider = progressStackProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.addressesCacheProvider = addressesCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.appStyleProvider = appStyleProvider;
    this.picassoProvider = picassoProvider;
    this.ucMyOrdersGetProvider = ucMyOrdersGetProvider;
    this.ucUserLogoutProvider = ucUserLogoutProvider;
    this.ucUpdateProfileProvider = ucUpdateProfileProvider;
    this.ucGetMemberDeliveryAddressesProvider = ucGetMemberDeliveryAddressesProvider;
    this.addressLookUpProvider = addressLookUpProvider;
    this.ucDeleteUserAddressProvider = ucDeleteUserAddressProvider;
    this.ucBasketSetAddressProvider = ucBasketSetAddressProvider;
    this.constantsProvider = constantsProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.countryDataHelperProvider = countryDataHelperProvider;
    this.segmentationAnalyticsProvider = segmentationAnalyticsProvider;
  }

  /**
   * Static factory that returns the injector typed only as MembersInjector, so callers depend on
   * the interface alone; it adds no checks and forwards its arguments in constructor order.
   */
  public static MembersInjector<EditMemberProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ProgressStack> progressStackProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<AppStyle> appStyleProvider,
      Provider<Picasso> picassoProvider, Provider<UCMyOrdersGet> ucMyOrdersGetProvider,
      Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<UCUpdateProfile> ucUpdateProfileProvider,
      Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider,
      Provider<UCAddressLookUp> addressLookUpProvider,
      Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider,
      Provider<Constants> constantsProvider, Provider<StoreCache> storeCacheProvider,
      Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    return new EditMemberProfileFragment_MembersInjector(
        viewModelFactoryProvider,
        analyticsProvider,
        progressStackProvider,
        ordersCacheProvider,
        styleConstantsProvider,
        userDetailsCacheProvider,
        addressesCacheProvider,
        businessProfileProvider,
        appStyleProvider,
        picassoProvider,
        ucMyOrdersGetProvider,
        ucUserLogoutProvider,
        ucUpdateProfileProvider,
        ucGetMemberDeliveryAddressesProvider,
        addressLookUpProvider,
        ucDeleteUserAddressProvider,
        ucBasketSetAddressProvider,
        constantsProvider,
        storeCacheProvider,
        countryDataHelperProvider,
        segmentationAnalyticsProvider);
  }

  /**
   * Fills every injectable field of the given fragment. Call it before the fragment reads any of
   * these fields, since until then they hold their default null.
   */
  @Override
  public void injectMembers(EditMemberProfileFragment instance) {
    // Failing here, before any provider is asked, means a null target triggers no get() calls at
    // all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's view model factory is set first, and FragmentBase_MembersInjector receives
    // the provider rather than a value. The fields below are then assigned one after another, each
    // with its own get() call.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Each get() runs at this point; if one provider throws, injection stops and every later field
    // keeps its previous value.
    instance.analytics = analyticsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.addressesCache = addressesCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.picasso = picassoProvider.get();
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
    instance.ucUserLogout = ucUserLogoutProvider.get();
    instance.ucUpdateProfile = ucUpdateProfileProvider.get();
    instance.ucGetMemberDeliveryAddresses = ucGetMemberDeliveryAddressesProvider.get();
    instance.addressLookUp = addressLookUpProvider.get();
    instance.ucDeleteUserAddress = ucDeleteUserAddressProvider.get();
    instance.ucBasketSetAddress = ucBasketSetAddressProvider.get();
    instance.constants = constantsProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.countryDataHelper = countryDataHelperProvider.get();
    instance.segmentationAnalytics = segmentationAnalyticsProvider.get();
  }

  /**
   * Sets only this one field, for callers that don't need the full injectMembers. It has no null
   * check, and Java evaluates the right-hand side before checking the target. With a null
   * instance, get() is therefore still called before the NullPointerException is thrown.
   */
  public static void injectAnalytics(EditMemberProfileFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectProgressStack(EditMemberProfileFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectOrdersCache(EditMemberProfileFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectStyleConstants(EditMemberProfileFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectUserDetailsCache(EditMemberProfileFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectAddressesCache(EditMemberProfileFragment instance,
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider) {
    // The fragment stores this under addressesCache, while the type and its use cases name it
    // MemberDeliveryAddresses; searches by type will not find the field name.
    instance.addressesCache = addressesCacheProvider.get();
  }

  public static void injectBusinessProfile(EditMemberProfileFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectAppStyle(EditMemberProfileFragment instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectPicasso(EditMemberProfileFragment instance,
      Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectUcMyOrdersGet(EditMemberProfileFragment instance,
      Provider<UCMyOrdersGet> ucMyOrdersGetProvider) {
    instance.ucMyOrdersGet = ucMyOrdersGetProvider.get();
  }

  public static void injectUcUserLogout(EditMemberProfileFragment instance,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    // Like every setter here, this calls get() on each invocation, so calling it twice may leave a
    // different object in the field than the first call did.
    instance.ucUserLogout = ucUserLogoutProvider.get();
  }

  public static void injectUcUpdateProfile(EditMemberProfileFragment instance,
      Provider<UCUpdateProfile> ucUpdateProfileProvider) {
    instance.ucUpdateProfile = ucUpdateProfileProvider.get();
  }

  public static void injectUcGetMemberDeliveryAddresses(EditMemberProfileFragment instance,
      Provider<UCGetMemberDeliveryAddresses> ucGetMemberDeliveryAddressesProvider) {
    instance.ucGetMemberDeliveryAddresses = ucGetMemberDeliveryAddressesProvider.get();
  }

  public static void injectAddressLookUp(EditMemberProfileFragment instance,
      Provider<UCAddressLookUp> addressLookUpProvider) {
    // The method name follows the field addressLookUp rather than the UCAddressLookUp type,
    // matching the unprefixed provider name.
    instance.addressLookUp = addressLookUpProvider.get();
  }

  public static void injectUcDeleteUserAddress(EditMemberProfileFragment instance,
      Provider<UCDeleteUserAddress> ucDeleteUserAddressProvider) {
    instance.ucDeleteUserAddress = ucDeleteUserAddressProvider.get();
  }

  public static void injectUcBasketSetAddress(EditMemberProfileFragment instance,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider) {
    instance.ucBasketSetAddress = ucBasketSetAddressProvider.get();
  }

  public static void injectConstants(EditMemberProfileFragment instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectStoreCache(EditMemberProfileFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectCountryDataHelper(EditMemberProfileFragment instance,
      Provider<CountryDataHelper> countryDataHelperProvider) {
    instance.countryDataHelper = countryDataHelperProvider.get();
  }

  public static void injectSegmentationAnalytics(EditMemberProfileFragment instance,
      Provider<SegmentationAnalytics> segmentationAnalyticsProvider) {
    // Last of the single-field setters, each mirroring one assignment in injectMembers. Adding a
    // dependency means touching several places: a provider field, the constructor and create
    // parameters, an assignment in injectMembers, and a setter like this one.
    instance.segmentationAnalytics = segmentationAnalyticsProvider.get();
  }
}
