package com.garrevio.whitelabel.di;
import android.net.ConnectivityManager;

import com.facebook.CallbackManager;
import com.google.gson.Gson;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.WhitelabelApp_MembersInjector;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.ActivityBase_MembersInjector;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.MainActivity_MembersInjector;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.HelperPresenter;
import com.garrevio.whitelabel.activities.startactivity.HelperPresenter_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.LocationFinderPresenter;
import com.garrevio.whitelabel.activities.startactivity.LocationFinderPresenter_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.StartActivity_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.StoresResultsPresenter_MembersInjector;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.estimote.EstimoteWrapper;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlacesPresenter;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlacesPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.DriverTipPresenter;
import com.garrevio.whitelabel.fragments.basket.DriverTipPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.RecommendedItemsPresenter;
import com.garrevio.whitelabel.fragments.basket.RecommendedItemsPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.newuserpopup.NewUserPopUpPresenter;
import com.garrevio.whitelabel.fragments.newuserpopup.NewUserPopUpPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter_MembersInjector;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewPresenter_MembersInjector;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.garrevio.whitelabel.youmesushistyling.LocationUpdatesPresenter;
import com.garrevio.whitelabel.youmesushistyling.LocationUpdatesPresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverToolbarPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverToolbarPresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed.DriverCashOwedFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails.DriverOrderDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails.DriverOrderDetailsFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist.DriverOrderListFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.RefundOptionsDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.RefundOptionsDialog_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.quantityupdate.QuantityUpdateFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.quantityupdate.QuantityUpdateFragment_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.location.LocationReceiver;
import com.garrevio.whitelabel.youmesushistyling.location.LocationReceiver_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverLocationUpdatesCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private Provider<NetworkStateObservable> networkStateObservableProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<WhitelabelApp> appProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Constants> constantsProvider;

  private Provider<Api> provideApiProvider;

  private Provider<ContextStack<ActivityBase>> providesContextStackProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<RefreshContentPresenter> refreshContentPresenterProvider;

  private Provider<ProgressStack> providesProgressStackProvider;

  private Provider<CallbackManager> callbackManagerProvider;

  private MembersInjector<ActivityBase> activityBaseMembersInjector;

  private Provider<Picasso> picassoProvider;

  private Provider<AppStyle> appStyleProvider;

  private Provider<BusinessProfile> businessProfileProvider;

  private Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private Provider<Basket> basketProvider;

  private Provider<ItemCache> itemCacheProvider;

  private Provider<EstimoteWrapper> estimoteWrapperProvider;

  private Provider<MemberSummaryCache> memberSummaryCacheProvider;

  private Provider<NotificationActionCache> notificationActionCacheProvider;

  private Provider<OrdersCache> myOrdersDataProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<Analytics> analyticsProvider;

  private MembersInjector<F1StartActivity> f1StartActivityMembersInjector;

  private Provider<BrewdogStyle> brewdogStyleProvider;

  private MembersInjector<BackgroundWorkPresenter> backgroundWorkPresenterMembersInjector;

  private Provider<GeocoderWrapper> geocoderWrapperProvider;

  private MembersInjector<LocationFinderPresenter> locationFinderPresenterMembersInjector;

  private MembersInjector<HelperPresenter> helperPresenterMembersInjector;

  private Provider<DismissedCampaignProvider> dismissedCampaignProvider;

  private MembersInjector<DeepLinkPresenter> deepLinkPresenterMembersInjector;

  private MembersInjector<ReferFriendPresenter> referFriendPresenterMembersInjector;

  private MembersInjector<NewUserPopUpPresenter> newUserPopUpPresenterMembersInjector;

  private Provider<DBHelper> dbHelperProvider;

  private MembersInjector<DismissedCampaignProvider> dismissedCampaignProviderMembersInjector;

  private MembersInjector<DriverTipPresenter> driverTipPresenterMembersInjector;

  private MembersInjector<RecommendedItemsPresenter> recommendedItemsPresenterMembersInjector;

  private MembersInjector<AutocompletePlacesPresenter> autocompletePlacesPresenterMembersInjector;

  private MembersInjector<RefreshContentPresenter> refreshContentPresenterMembersInjector;

  private Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private Provider<DriverNotificationCache> driverNotificationCacheProvider;

  private Provider<DriverOrderUpdatePresenter> driverOrderUpdatePresenterProvider;

  private Provider<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterProvider;

  private MembersInjector<DriverActivity> driverActivityMembersInjector;

  private MembersInjector<LocationReceiver> locationReceiverMembersInjector;

  private MembersInjector<DriverUnableToDeliverFragment> driverUnableToDeliverFragmentMembersInjector;

  private MembersInjector<DriverOrderListFragment> driverOrderListFragmentMembersInjector;

  private MembersInjector<DriverCashOwedFragment> driverCashOwedFragmentMembersInjector;

  private Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private Provider<AgeProofCache> ageProofCacheProvider;

  private Provider<DriverOrderNotesCache> driverOrderNotesCacheProvider;

  private MembersInjector<DriverOrderDetailsFragment> driverOrderDetailsFragmentMembersInjector;

  private MembersInjector<DriverOrderNotesFragment> driverOrderNotesFragmentMembersInjector;

  private MembersInjector<QuantityUpdateFragment> quantityUpdateFragmentMembersInjector;

  private MembersInjector<RefundOptionsDialog> refundOptionsDialogMembersInjector;

  private MembersInjector<DriverToolbarPresenter> driverToolbarPresenterMembersInjector;

  private Provider<DriverLocationUpdatesCache> driverLocationUpdatesCacheProvider;

  private MembersInjector<LocationUpdatesPresenter> locationUpdatesPresenterMembersInjector;

  private Provider<DelayedDriverOrderUpdateProvider> delayedDriverOrderUpdateProvider;

  private MembersInjector<DriverOrderUpdatePresenter> driverOrderUpdatePresenterMembersInjector;

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.deliveryLocationCacheProvider = DoubleCheck.provider(AppModule_DeliveryLocationCacheFactory.create(builder.appModule));
    this.networkStateObservableProvider = DoubleCheck.provider(AppModule_NetworkStateObservableFactory.create(builder.appModule));
    this.provideGsonProvider = DoubleCheck.provider(NetworkingModule_ProvideGsonFactory.create(builder.networkingModule));
    this.appProvider = DoubleCheck.provider(AppModule_AppFactory.create(builder.appModule));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkingModule_ProvideOkHttpClientFactory.create(builder.networkingModule, appProvider));
    this.constantsProvider = DoubleCheck.provider(AppModule_ConstantsFactory.create(builder.appModule, appProvider));
    this.provideApiProvider = DoubleCheck.provider(NetworkingModule_ProvideApiFactory.create(builder.networkingModule, provideGsonProvider, provideOkHttpClientProvider, constantsProvider));
    this.providesContextStackProvider = DoubleCheck.provider(AppModule_ProvidesContextStackFactory.create(builder.appModule));
    this.sharedPreferencesProvider = DoubleCheck.provider(AppModule_SharedPreferencesFactory.create(builder.appModule, appProvider));
    this.sessionProvider = DoubleCheck.provider(AppModule_SessionFactory.create(builder.appModule, sharedPreferencesProvider));
    this.connectivityManagerProvider = DoubleCheck.provider(AppModule_ConnectivityManagerFactory.create(builder.appModule));
    this.useCaseDependenciesProvider = DoubleCheck.provider(AppModule_UseCaseDependenciesFactory.create(builder.appModule, networkStateObservableProvider, provideApiProvider, provideGsonProvider, providesContextStackProvider, constantsProvider, sessionProvider, connectivityManagerProvider));
    this.ucGetDriverLocationForOrderProvider = DoubleCheck.provider(LogicModule_UcGetDriverLocationForOrderFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.refreshContentPresenterProvider = DoubleCheck.provider(AppModule_RefreshContentPresenterFactory.create(builder.appModule));
    this.whitelabelAppMembersInjector = WhitelabelApp_MembersInjector.create(deliveryLocationCacheProvider, networkStateObservableProvider, ucGetDriverLocationForOrderProvider, refreshContentPresenterProvider, constantsProvider);
    this.providesProgressStackProvider = DoubleCheck.provider(AppModule_ProvidesProgressStackFactory.create(builder.appModule, appProvider));
    this.callbackManagerProvider = DoubleCheck.provider(AppModule_CallbackManagerFactory.create(builder.appModule));
    this.activityBaseMembersInjector = ActivityBase_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider);
    this.picassoProvider = DoubleCheck.provider(NetworkingModule_PicassoFactory.create(builder.networkingModule, appProvider, provideOkHttpClientProvider));
    this.appStyleProvider = DoubleCheck.provider(AppModule_AppStyleFactory.create(builder.appModule));
    this.styleConstantsProvider = DoubleCheck.provider(AppModule_StyleConstantsFactory.create(builder.appModule, appProvider, appStyleProvider));
    this.businessProfileProvider = DoubleCheck.provider(AppModule_BusinessProfileFactory.create(builder.appModule));
    this.userDetailsProvider = DoubleCheck.provider(AppModule_UserDetailsFactory.create(builder.appModule, sharedPreferencesProvider));
    this.storeCacheProvider = DoubleCheck.provider(AppModule_StoreCacheFactory.create(builder.appModule, constantsProvider, businessProfileProvider));
    this.basketUserDetailsCacheProvider = DoubleCheck.provider(AppModule_BasketUserDetailsCacheFactory.create(builder.appModule));
    this.storeHelperProvider = DoubleCheck.provider(AppModule_StoreHelperFactory.create(builder.appModule));
    this.basketProvider = DoubleCheck.provider(AppModule_BasketFactory.create(builder.appModule, basketUserDetailsCacheProvider, storeCacheProvider, storeHelperProvider, constantsProvider));
    this.itemCacheProvider = DoubleCheck.provider(AppModule_ItemCacheFactory.create(builder.appModule, storeCacheProvider, basketProvider));
    this.estimoteWrapperProvider = DoubleCheck.provider(AppModule_EstimoteWrapperFactory.create(builder.appModule));
    this.ucGetBusinessProfileProvider = DoubleCheck.provider(LogicModule_UcGetBusinessProfileFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucUserSetLocationProvider = DoubleCheck.provider(LogicModule_UcUserSetLocationFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketClearProvider = DoubleCheck.provider(LogicModule_UcBasketClearFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketGetProvider = DoubleCheck.provider(LogicModule_UcBasketGetFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucUserRegisterFCMProvider = DoubleCheck.provider(LogicModule_UcUserRegisterFCMFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucUserGetMemberSummaryProvider = DoubleCheck.provider(LogicModule_UcUserGetMemberSummaryFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.memberSummaryCacheProvider = DoubleCheck.provider(AppModule_MemberSummaryCacheFactory.create(builder.appModule));
    this.notificationActionCacheProvider = DoubleCheck.provider(AppModule_NotificationActionCacheFactory.create(builder.appModule));
    this.ucMyOrdersGetProvider = DoubleCheck.provider(LogicModule_UcMyOrdersGetFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.myOrdersDataProvider = DoubleCheck.provider(AppModule_MyOrdersDataFactory.create(builder.appModule));
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider, picassoProvider, appStyleProvider, styleConstantsProvider, businessProfileProvider, userDetailsProvider, storeCacheProvider, basketProvider, itemCacheProvider, constantsProvider, estimoteWrapperProvider, ucGetBusinessProfileProvider, ucUserSetLocationProvider, ucBasketClearProvider, ucBasketGetProvider, ucGetDriverLocationForOrderProvider, ucUserRegisterFCMProvider, ucUserGetMemberSummaryProvider, memberSummaryCacheProvider, notificationActionCacheProvider, storeHelperProvider, ucMyOrdersGetProvider, myOrdersDataProvider, deliveryLocationCacheProvider, refreshContentPresenterProvider, sharedPreferencesProvider);
    this.analyticsProvider = DoubleCheck.provider(AppModule_AnalyticsFactory.create(builder.appModule, appProvider, businessProfileProvider));
    this.startActivityMembersInjector = StartActivity_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider, analyticsProvider, constantsProvider, businessProfileProvider, userDetailsProvider, storeCacheProvider, storeHelperProvider, appStyleProvider);
    this.f1StartActivityMembersInjector = F1StartActivity_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider);
    this.ucUserChangeSelectedStoreProvider = DoubleCheck.provider(LogicModule_UcUserChangeSelectedStoreFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucUserPickBestStoreProvider = DoubleCheck.provider(LogicModule_UcUserPickBestStoreFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucComingSoonSubmissionProvider = DoubleCheck.provider(LogicModule_UcComingSoonSubmissionFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.storesResultsPresenterMembersInjector = StoresResultsPresenter_MembersInjector.create(basketProvider, itemCacheProvider, analyticsProvider, ucBasketClearProvider, ucUserChangeSelectedStoreProvider, ucUserPickBestStoreProvider, ucComingSoonSubmissionProvider, picassoProvider, businessProfileProvider, storeCacheProvider, providesProgressStackProvider, constantsProvider, userDetailsProvider, appStyleProvider, storeHelperProvider, styleConstantsProvider);
    this.ucAppStyleCheckUpdateProvider = DoubleCheck.provider(LogicModule_UcAppStyleCheckUpdateFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucRestoreSessionProvider = DoubleCheck.provider(LogicModule_UcRestoreSessionFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucItemGetCategoriesProvider = DoubleCheck.provider(LogicModule_UcItemGetCategoriesFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucGalleryGetProvider = DoubleCheck.provider(LogicModule_UcGalleryGetFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucGetVersionUrlProvider = DoubleCheck.provider(LogicModule_UcGetVersionUrlFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.brewdogStyleProvider = DoubleCheck.provider(AppModule_BrewdogStyleFactory.create(builder.appModule, appProvider));
    this.backgroundWorkPresenterMembersInjector = BackgroundWorkPresenter_MembersInjector.create(businessProfileProvider, basketProvider, ucGetBusinessProfileProvider, ucAppStyleCheckUpdateProvider, ucRestoreSessionProvider, ucItemGetCategoriesProvider, ucGalleryGetProvider, ucUserRegisterFCMProvider, ucGetVersionUrlProvider, networkStateObservableProvider, analyticsProvider, brewdogStyleProvider, ucMyOrdersGetProvider, ucGetDriverLocationForOrderProvider, myOrdersDataProvider, deliveryLocationCacheProvider, itemCacheProvider, ucBasketClearProvider, refreshContentPresenterProvider);
    this.geocoderWrapperProvider = AppModule_GeocoderWrapperFactory.create(builder.appModule, appProvider);
    this.locationFinderPresenterMembersInjector = LocationFinderPresenter_MembersInjector.create(businessProfileProvider, geocoderWrapperProvider, analyticsProvider, storeCacheProvider, userDetailsProvider, basketProvider, ucUserSetLocationProvider, ucUserPickBestStoreProvider, storeHelperProvider, providesProgressStackProvider, ucBasketClearProvider, ucBasketGetProvider, itemCacheProvider, ucUserChangeSelectedStoreProvider);
    this.helperPresenterMembersInjector = HelperPresenter_MembersInjector.create(picassoProvider, businessProfileProvider, appStyleProvider, styleConstantsProvider, storeCacheProvider);
    this.ucGetNotificationActionProvider = DoubleCheck.provider(LogicModule_UcGetNotificationActionFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.dismissedCampaignProvider = DoubleCheck.provider(AppModule_DismissedCampaignProviderFactory.create(builder.appModule));
    this.deepLinkPresenterMembersInjector = DeepLinkPresenter_MembersInjector.create(notificationActionCacheProvider, ucGetNotificationActionProvider, providesProgressStackProvider, constantsProvider, dismissedCampaignProvider);
    this.ucSubmitStoreReviewProvider = DoubleCheck.provider(LogicModule_UcSubmitStoreReviewFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.storeReviewPresenterMembersInjector = StoreReviewPresenter_MembersInjector.create(providesProgressStackProvider, constantsProvider, businessProfileProvider, styleConstantsProvider, appStyleProvider, ucSubmitStoreReviewProvider);
    this.ucRequestVerificationCodeProvider = DoubleCheck.provider(LogicModule_UcRequestVerificationCodeFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucCheckMobileVerificationCodeProvider = DoubleCheck.provider(LogicModule_UcCheckMobileVerificationCodeFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.referFriendPresenterMembersInjector = ReferFriendPresenter_MembersInjector.create(userDetailsProvider, providesProgressStackProvider, ucRequestVerificationCodeProvider, ucCheckMobileVerificationCodeProvider, memberSummaryCacheProvider, ucBasketGetProvider);
    this.ucGetLocationMatchingCampaignProvider = DoubleCheck.provider(LogicModule_UcGetLocationMatchingCampaignFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.newUserPopUpPresenterMembersInjector = NewUserPopUpPresenter_MembersInjector.create(businessProfileProvider, ucGetLocationMatchingCampaignProvider, userDetailsProvider);
    this.dbHelperProvider = DoubleCheck.provider(AppModule_DbHelperFactory.create(builder.appModule, appProvider));
    this.dismissedCampaignProviderMembersInjector = DismissedCampaignProvider_MembersInjector.create(dbHelperProvider);
    this.ucSetDriverTipProvider = DoubleCheck.provider(LogicModule_UcSetDriverTipFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.driverTipPresenterMembersInjector = DriverTipPresenter_MembersInjector.create(businessProfileProvider, storeCacheProvider, basketProvider, providesProgressStackProvider, ucSetDriverTipProvider);
    this.recommendedItemsPresenterMembersInjector = RecommendedItemsPresenter_MembersInjector.create(storeCacheProvider, basketProvider, picassoProvider, styleConstantsProvider, constantsProvider);
    this.autocompletePlacesPresenterMembersInjector = AutocompletePlacesPresenter_MembersInjector.create(appProvider, businessProfileProvider, styleConstantsProvider, constantsProvider);
    this.refreshContentPresenterMembersInjector = RefreshContentPresenter_MembersInjector.create(ucGetBusinessProfileProvider, ucUserSetLocationProvider, userDetailsProvider);
    this.driverOrdersCacheProvider = DoubleCheck.provider(AppModule_DriverOrdersCacheFactory.create(builder.appModule));
    this.driverNotificationCacheProvider = DoubleCheck.provider(AppModule_DriverNotificationCacheFactory.create(builder.appModule));
    this.ucGetDriverOrdersProvider = DoubleCheck.provider(LogicModule_UcGetDriverOrdersFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.driverOrderUpdatePresenterProvider = DoubleCheck.provider(AppModule_DriverOrderUpdatePresenterFactory.create(builder.appModule));
    this.enRouteOrderCheckPresenterProvider = DoubleCheck.provider(AppModule_EnRouteOrderCheckPresenterFactory.create(builder.appModule));
    this.driverActivityMembersInjector = DriverActivity_MembersInjector.create(providesProgressStackProvider, providesContextStackProvider, networkStateObservableProvider, callbackManagerProvider, userDetailsProvider, driverOrdersCacheProvider, driverNotificationCacheProvider, ucGetDriverOrdersProvider, ucRestoreSessionProvider, driverOrderUpdatePresenterProvider, enRouteOrderCheckPresenterProvider);
    this.ucUpdateDriverLocationProvider = DoubleCheck.provider(LogicModule_UcUpdateDriverLocationFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.locationReceiverMembersInjector = LocationReceiver_MembersInjector.create(ucUpdateDriverLocationProvider, driverOrdersCacheProvider, enRouteOrderCheckPresenterProvider);
    this.ucUpdateDriverOrderProvider = DoubleCheck.provider(LogicModule_UcUpdateDriverOrderFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.driverUnableToDeliverFragmentMembersInjector = DriverUnableToDeliverFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, userDetailsProvider, providesProgressStackProvider, ucUpdateDriverOrderProvider);
    this.ucUserLogoutProvider = DoubleCheck.provider(LogicModule_UcUserLogoutFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.ucEndDriverShiftProvider = DoubleCheck.provider(LogicModule_UcEndDriverShiftFactory.create(builder.logicModule, useCaseDependenciesProvider));
    this.driverOrderListFragmentMembersInjector = DriverOrderListFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, providesProgressStackProvider, driverOrdersCacheProvider, driverNotificationCacheProvider, userDetailsProvider, ucUserLogoutProvider, ucUpdateDriverOrderProvider, ucEndDriverShiftProvider, constantsProvider);
    this.driverCashOwedFragmentMembersInjector = DriverCashOwedFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, userDetailsProvider, ucGetDriverOrdersProvider);
    this.driverAppSettingsCacheProvider = DoubleCheck.provider(AppModule_DriverAppSettingsCacheFactory.create(builder.appModule, appProvider));
    this.ageProofCacheProvider = DoubleCheck.provider(AppModule_AgeProofCacheFactory.create(builder.appModule));
    this.driverOrderNotesCacheProvider = DoubleCheck.provider(AppModule_DriverOrderNotesCacheFactory.create(builder.appModule));
    this.driverOrderDetailsFragmentMembersInjector = DriverOrderDetailsFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, driverAppSettingsCacheProvider, userDetailsProvider, providesProgressStackProvider, ageProofCacheProvider, driverOrderNotesCacheProvider);
    this.driverOrderNotesFragmentMembersInjector = DriverOrderNotesFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, driverOrderNotesCacheProvider, driverAppSettingsCacheProvider, userDetailsProvider, providesProgressStackProvider, ucUpdateDriverOrderProvider, ageProofCacheProvider);
    this.quantityUpdateFragmentMembersInjector = QuantityUpdateFragment_MembersInjector.create(driverOrderUpdatePresenterProvider, driverOrdersCacheProvider, driverOrderNotesCacheProvider);
    this.refundOptionsDialogMembersInjector = RefundOptionsDialog_MembersInjector.create(businessProfileProvider, styleConstantsProvider);
    this.driverToolbarPresenterMembersInjector = DriverToolbarPresenter_MembersInjector.create(userDetailsProvider);
    this.driverLocationUpdatesCacheProvider = DoubleCheck.provider(AppModule_DriverLocationUpdatesCacheFactory.create(builder.appModule));
    this.locationUpdatesPresenterMembersInjector = LocationUpdatesPresenter_MembersInjector.create(driverLocationUpdatesCacheProvider);
    this.delayedDriverOrderUpdateProvider = DoubleCheck.provider(AppModule_DelayedDriverOrderUpdateProviderFactory.create(builder.appModule));
    this.driverOrderUpdatePresenterMembersInjector = DriverOrderUpdatePresenter_MembersInjector.create(ucUpdateDriverOrderProvider, providesProgressStackProvider, networkStateObservableProvider, delayedDriverOrderUpdateProvider, driverOrdersCacheProvider);
  }
}
