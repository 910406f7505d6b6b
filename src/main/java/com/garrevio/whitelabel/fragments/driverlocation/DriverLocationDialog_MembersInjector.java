/*
 * Fills the eight @Inject fields of DriverLocationDialog from dependency Providers. Each Provider
 * is stored when the injector is built through create or the constructor. injectMembers then calls
 * get() on every one of them and assigns the results directly to the dialog's package-private
 * fields, which is why this class sits in the same package. The static injectX methods do the same
 * for a single field.
 */
package com.garrevio.whitelabel.fragments.driverlocation;

import com.google.gson.Gson;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverLocationDialog_MembersInjector implements MembersInjector<DriverLocationDialog> {
  /**
   * One Provider per injected field. get() is called at injection time, not when the injector is
   * built, so each injection takes whatever the provider returns at that moment.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public DriverLocationDialog_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<Gson> gsonProvider,
      Provider<Constants> constantsProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.deliveryLocationCacheProvider = deliveryLocationCacheProvider;
    this.picassoProvider = picassoProvider;
    this.ucGetDriverLocationForOrderProvider = ucGetDriverLocationForOrderProvider;
    this.appStyleProvider = appStyleProvider;
    this.gsonProvider = gsonProvider;
    this.constantsProvider = constantsProvider;
  }

  /**
   * Static factory that passes the eight providers to the constructor in the same order.
   */
  public static MembersInjector<DriverLocationDialog> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<Gson> gsonProvider,
      Provider<Constants> constantsProvider) {
    return new DriverLocationDialog_MembersInjector(businessProfileProvider,
        styleConstantsProvider,
        deliveryLocationCacheProvider,
        picassoProvider,
        ucGetDriverLocationForOrderProvider,
        appStyleProvider,
        gsonProvider,
        constantsProvider);
  }

  @Override
  public void injectMembers(DriverLocationDialog instance) {
    // A null dialog fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is set once per call, so calling injectMembers again replaces every dependency
    // with what the providers return at that time.
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
    instance.picasso = picassoProvider.get();
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.gson = gsonProvider.get();
    instance.constants = constantsProvider.get();
  }

  /**
   * Each static helper sets one field from its provider, without the null check done in
   * injectMembers, so a null instance raises NullPointerException at the assignment itself.
   */
  public static void injectBusinessProfile(DriverLocationDialog instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(DriverLocationDialog instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectDeliveryLocationCache(DriverLocationDialog instance,
      Provider<DeliveryLocationCache> deliveryLocationCacheProvider) {
    instance.deliveryLocationCache = deliveryLocationCacheProvider.get();
  }

  public static void injectPicasso(DriverLocationDialog instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectUcGetDriverLocationForOrder(DriverLocationDialog instance,
      Provider<UCGetDriverLocationForOrder> ucGetDriverLocationForOrderProvider) {
    instance.ucGetDriverLocationForOrder = ucGetDriverLocationForOrderProvider.get();
  }

  public static void injectAppStyle(DriverLocationDialog instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectGson(DriverLocationDialog instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectConstants(DriverLocationDialog instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
