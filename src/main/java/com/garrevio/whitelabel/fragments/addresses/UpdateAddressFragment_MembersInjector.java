/*
 * Fills the injectable fields of an UpdateAddressFragment from Dagger providers it has held since
 * construction. create or the constructor stores one provider per dependency. injectMembers first
 * sets the base-class view-model factory through FragmentBase_MembersInjector, then calls get() on
 * each provider for the fragment's own fields. The static inject helpers each set one field and
 * can be called on their own, the same way this class calls the base-class helper. A single
 * MemberDeliveryAddressesCache provider feeds both addressesCache and
 * memberDeliveryAddressesCache.
 */
package com.garrevio.whitelabel.fragments.addresses;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so every injectMembers call fetches its
 * dependencies again through get(). Whether that gives shared or fresh objects depends on how each
 * provider is bound.
 */
public final class UpdateAddressFragment_MembersInjector implements MembersInjector<UpdateAddressFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<UCUpdateUserAddress> ucUpdateUserAddressProvider;

  /**
   * Serves two fragment fields, addressesCache and memberDeliveryAddressesCache, so the
   * constructor, create and injectMembers all take one provider for both.
   */
  private final Provider<MemberDeliveryAddressesCache> addressesCacheAndMemberDeliveryAddressesCacheProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCBasketSetAddress> ucBasketSetAddressProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  /**
   * Each argument is stored as given and is not checked for null. A null provider would only fail,
   * with a NullPointerException, when injectMembers calls get() on it.
   */
  public UpdateAddressFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<AppStyle> appStyleProvider,
      Provider<UCUpdateUserAddress> ucUpdateUserAddressProvider,
      Provider<MemberDeliveryAddressesCache> addressesCacheAndMemberDeliveryAddressesCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<Analytics> analyticsProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.appStyleProvider = appStyleProvider;
    this.ucUpdateUserAddressProvider = ucUpdateUserAddressProvider;
    this.addressesCacheAndMemberDeliveryAddressesCacheProvider = addressesCacheAndMemberDeliveryAddressesCacheProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucBasketSetAddressProvider = ucBasketSetAddressProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.analyticsProvider = analyticsProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  /**
   * Only forwards its eleven providers to the constructor in the same order and returns the result
   * typed as MembersInjector<UpdateAddressFragment>.
   */
  public static MembersInjector<UpdateAddressFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<AppStyle> appStyleProvider,
      Provider<UCUpdateUserAddress> ucUpdateUserAddressProvider,
      Provider<MemberDeliveryAddressesCache> addressesCacheAndMemberDeliveryAddressesCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<Analytics> analyticsProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    return new UpdateAddressFragment_MembersInjector(viewModelFactoryProvider, picassoProvider, appStyleProvider, ucUpdateUserAddressProvider, addressesCacheAndMemberDeliveryAddressesCacheProvider, progressStackProvider, ucBasketSetAddressProvider, userDetailsCacheProvider, businessProfileProvider, analyticsProvider, styleConstantsProvider);
  }

  @Override
  public void injectMembers(UpdateAddressFragment instance) {
    // A null fragment is rejected here, before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The FragmentBase field is set first, through the base class's own helper, which receives the
    // provider itself rather than a resolved factory. The UpdateAddressFragment fields follow.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.picasso = picassoProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.ucUpdateUserAddress = ucUpdateUserAddressProvider.get();
    // addressesCache and memberDeliveryAddressesCache (set further down) each make their own get()
    // call on the same provider. They hold one object only when that provider returns the same
    // instance twice.
    instance.addressesCache = addressesCacheAndMemberDeliveryAddressesCacheProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucBasketSetAddress = ucBasketSetAddressProvider.get();
    instance.memberDeliveryAddressesCache = addressesCacheAndMemberDeliveryAddressesCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * Each static helper sets a single field from one get() call and skips the null check that
   * injectMembers makes, so a null instance fails with a NullPointerException on the field write.
   */
  public static void injectPicasso(UpdateAddressFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectAppStyle(UpdateAddressFragment instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectUcUpdateUserAddress(UpdateAddressFragment instance,
      Provider<UCUpdateUserAddress> ucUpdateUserAddressProvider) {
    instance.ucUpdateUserAddress = ucUpdateUserAddressProvider.get();
  }

  /**
   * Takes the shared cache provider as well. Calling both this and
   * injectMemberDeliveryAddressesCache reproduces what injectMembers does for the two cache
   * fields.
   */
  public static void injectAddressesCache(UpdateAddressFragment instance,
      Provider<MemberDeliveryAddressesCache> addressesCacheAndMemberDeliveryAddressesCacheProvider) {
    instance.addressesCache = addressesCacheAndMemberDeliveryAddressesCacheProvider.get();
  }

  public static void injectProgressStack(UpdateAddressFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUcBasketSetAddress(UpdateAddressFragment instance,
      Provider<UCBasketSetAddress> ucBasketSetAddressProvider) {
    instance.ucBasketSetAddress = ucBasketSetAddressProvider.get();
  }

  public static void injectMemberDeliveryAddressesCache(UpdateAddressFragment instance,
      Provider<MemberDeliveryAddressesCache> addressesCacheAndMemberDeliveryAddressesCacheProvider) {
    instance.memberDeliveryAddressesCache = addressesCacheAndMemberDeliveryAddressesCacheProvider.get();
  }

  public static void injectUserDetailsCache(UpdateAddressFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBusinessProfile(UpdateAddressFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectAnalytics(UpdateAddressFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectStyleConstants(UpdateAddressFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
