/*
 * Dagger module that builds the application-wide object graph from the single WhitelabelApp it is
 * constructed with. Nearly every binding is Singleton-scoped, so each cache, helper and presenter
 * is shared by everything that injects it. Providers that take parameters get their dependencies
 * from other bindings here, which fixes the creation order. For example, Basket needs StoreCache
 * and StoreHelper, and ItemCache needs Basket. GeocoderWrapper is the one binding without a scope.
 */
package com.garrevio.whitelabel.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.facebook.CallbackManager;
import com.google.gson.Gson;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.estimote.EstimoteWrapper;
import com.garrevio.whitelabel.estimote.EstimoteWrapperImpl;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.payments.PaymentsMethodsCache;
import com.garrevio.whitelabel.models.subscription.SubscriptionHolidaysCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckProvider;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesCache;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;
import com.garrevio.whitelabel.youmesushistyling.models.OrderStatusCache;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@Singleton
public final class AppModule {
    /**
     * The application instance passed in at graph construction. It is returned as the
     * WhitelabelApp binding and also used directly for system services.
     */
    private final WhitelabelApp app;

    public AppModule(WhitelabelApp app) {
        this.app = app;
    }

    @Provides
    @Singleton
    WhitelabelApp app() {
        return app;
    }

    /**
     * Built from the injected app binding, which is the same object as the field. StoreCache and
     * Basket consume this instance.
     */
    @Provides
    @Singleton
    Constants constants(WhitelabelApp app) {
        return new Constants(app);
    }

    /**
     * No scope, so every injection point gets its own GeocoderWrapper built on the shared app.
     */
    @Provides
    GeocoderWrapper geocoderWrapper(WhitelabelApp app) {
        return new GeocoderWrapper(app);
    }

    @Provides
    @Singleton
    NetworkStateObservable networkStateObservable() {
        return new NetworkStateObservable();
    }

    /**
     * Needs BusinessProfile, so the shared profile singleton is created before the first
     * Analytics.
     */
    @Provides
    @Singleton
    Analytics analytics(WhitelabelApp app, BusinessProfile businessProfile) {
        return new Analytics(app, businessProfile);
    }

    /**
     * One ContextStack for the whole app. Activities register on it and UseCaseDependencies
     * receives the same instance, so dialogs submitted by use cases reach whichever activity is on
     * top.
     */
    @Provides
    @Singleton
    ContextStack<ActivityBase> providesContextStack() {
        return new ContextStack<>();
    }

    /**
     * Shared so that every tag added anywhere is visible through one progress list and observable.
     */
    @Provides
    @Singleton
    ProgressStack providesProgressStack(WhitelabelApp app) {
        return new ProgressStack(app);
    }

    /**
     * The default preferences file. Session and UserDetailsCache both read and write through this
     * single instance.
     */
    @Provides
    @Singleton
    SharedPreferences sharedPreferences(WhitelabelApp app) {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Provides
    @Singleton
    AppStyle appStyle() {
        return new AppStyle();
    }

    /**
     * Depends on the AppStyle singleton, so both share the style state held by that one object.
     */
    @Provides
    @Singleton
    StyleConstants styleConstants(WhitelabelApp app, AppStyle appStyle) {
        return new StyleConstants(app, appStyle);
    }

    @Provides
    @Singleton
    DBHelper dbHelper(WhitelabelApp app) {
        return new DBHelper(app);
    }

    @Provides
    @Singleton
    BusinessProfile businessProfile() {
        return new BusinessProfile();
    }

    /**
     * Built from the shared preferences. It is also injected lazily into UseCaseDependencies.
     */
    @Provides
    @Singleton
    Session session(SharedPreferences sharedPreferences) {
        return new Session(sharedPreferences);
    }

    @Provides
    @Singleton
    UserDetailsCache userDetails(SharedPreferences sharedPreferences) {
        return new UserDetailsCache(sharedPreferences);
    }

    @Provides
    @Singleton
    BasketUserDetailsCache basketUserDetailsCache() {
        return new BasketUserDetailsCache();
    }

    /**
     * Combines Constants and the shared BusinessProfile. Basket and ItemCache both depend on this
     * one StoreCache.
     */
    @Provides
    @Singleton
    StoreCache storeCache(Constants constants, BusinessProfile businessProfile) {
        return new StoreCache(constants, businessProfile);
    }

    /**
     * Needs BasketUserDetailsCache, StoreCache, StoreHelper and Constants, so all four exist
     * before the basket is first created.
     */
    @Provides
    @Singleton
    Basket basket(BasketUserDetailsCache basketUserDetailsCache, StoreCache storeCache, StoreHelper storeHelper, Constants constants) {
        return new Basket(basketUserDetailsCache, storeCache, storeHelper, constants);
    }

    /**
     * Takes the singleton Basket, so item data and basket contents come from the same objects.
     */
    @Provides
    @Singleton
    ItemCache itemCache(StoreCache storeCache, Basket basket) {
        return new ItemCache(storeCache, basket);
    }

    @Provides
    @Singleton
    SearchResultsCache searchResultsCache() {
        return new SearchResultsCache();
    }

    @Provides
    @Singleton
    GalleryData galleryData() {
        return new GalleryData();
    }

    @Provides
    @Singleton
    OrdersCache myOrdersData() {
        return new OrdersCache();
    }

    @Provides
    @Singleton
    MemberSummaryCache memberSummaryCache() {
        return new MemberSummaryCache();
    }

    @Provides
    @Singleton
    DeliveryLocationCache deliveryLocationCache() {
        return new DeliveryLocationCache();
    }

    /**
     * Unlike the other caches here, this one is given the application.
     */
    @Provides
    @Singleton
    DriverAppSettingsCache driverAppSettingsCache(WhitelabelApp app) {
        return new DriverAppSettingsCache(app);
    }

    @Provides
    @Singleton
    DriverNotificationCache driverNotificationCache() {
        return new DriverNotificationCache();
    }

    @Provides
    @Singleton
    DriverOrdersCache driverOrdersCache() {
        return new DriverOrdersCache();
    }

    @Provides
    @Singleton
    DriverOrderNotesCache driverOrderNotesCache() {
        return new DriverOrderNotesCache();
    }

    @Provides
    @Singleton
    DriverLocationUpdatesCache driverLocationUpdatesCache() {
        return new DriverLocationUpdatesCache();
    }

    @Provides
    @Singleton
    OrderStatusCache orderStatusCache() {
        return new OrderStatusCache();
    }

    @Provides
    @Singleton
    AgeProofCache ageProofCache() {
        return new AgeProofCache();
    }

    @Provides
    @Singleton
    NotificationActionCache notificationActionCache() {
        return new NotificationActionCache();
    }

    /**
     * Uses the module's app field rather than a parameter. The cast relies on Android returning a
     * ConnectivityManager for CONNECTIVITY_SERVICE.
     */
    @Provides
    @Singleton
    ConnectivityManager connectivityManager() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Bundles the network, API, JSON, context stack, constants and connectivity bindings that use
     * cases need. Session is passed as a Lazy, so it is created only on the first get call, and
     * that first call returns the same singleton later calls do.
     */
    @Provides
    @Singleton
    UseCaseDependencies useCaseDependencies(
        NetworkStateObservable networkStateObservable,
        Api api,
        Gson gson,
        ContextStack<ActivityBase> contextStack,
        Constants constants,
        Lazy<Session> session,
        ConnectivityManager connectivityManager
    ) {
        return new UseCaseDependencies(networkStateObservable, api, gson, contextStack, constants, session, connectivityManager);
    }

    /**
     * Bound to the interface, so injection sites depend on EstimoteWrapper while
     * EstimoteWrapperImpl is the one concrete type supplied.
     */
    @Provides
    @Singleton
    EstimoteWrapper estimoteWrapper() {
        return new EstimoteWrapperImpl();
    }

    /**
     * Created once through the Facebook SDK factory and shared, so a callback registered in one
     * place is served by the same manager everywhere.
     */
    @Provides
    @Singleton
    CallbackManager callbackManager() {
        return CallbackManager.Factory.create();
    }

    @Provides
    @Singleton
    MemberDeliveryAddressesCache memberDeliveryAddressesCache() {
        return new MemberDeliveryAddressesCache();
    }

    @Provides
    @Singleton
    PaymentsMethodsCache paymentsMethodsCache() {
        return new PaymentsMethodsCache();
    }

    @Provides
    @Singleton
    SubscriptionHolidaysCache subscriptionHolidaysCache() {
        return new SubscriptionHolidaysCache();
    }

    /**
     * Built with the application. It is separate from the generic AppStyle binding above.
     */
    @Provides
    @Singleton
    BrewdogStyle brewdogStyle(WhitelabelApp whitelabelApp) {
        return new BrewdogStyle(whitelabelApp);
    }

    @Provides
    @Singleton
    DismissedCampaignProvider dismissedCampaignProvider() {
        return new DismissedCampaignProvider();
    }

    @Provides
    @Singleton
    DelayedDriverOrderUpdateProvider delayedDriverOrderUpdateProvider() {
        return new DelayedDriverOrderUpdateProvider();
    }

    @Provides
    @Singleton
    DriverOrderUpdatePresenter driverOrderUpdatePresenter() {
        return new DriverOrderUpdatePresenter();
    }

    @Provides
    @Singleton
    EnRouteOrderCheckPresenter enRouteOrderCheckPresenter() {
        return new EnRouteOrderCheckPresenter();
    }

    @Provides
    @Singleton
    EnRouteOrderCheckProvider enRouteOrderCheckProvider() {
        return new EnRouteOrderCheckProvider();
    }

    @Provides
    @Singleton
    CountryDataHelper countryDataHelper() {
        return new CountryDataHelper();
    }

    /**
     * StoreHelper has no dependencies of its own, but Basket depends on it, so it is created
     * before the basket.
     */
    @Provides
    @Singleton
    StoreHelper storeHelper() {
        return new StoreHelper();
    }

    @Provides
    @Singleton
    RefreshContentPresenter refreshContentPresenter() {
        return new RefreshContentPresenter();
    }
}
