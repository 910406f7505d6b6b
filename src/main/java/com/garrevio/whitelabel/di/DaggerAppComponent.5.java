package com.garrevio.whitelabel.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.NetworkStateReceiver_MembersInjector;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.ImageDetailActivity_MembersInjector;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragmentVM_Factory;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragmentVM_Factory;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragmentVM_Factory;
import com.garrevio.whitelabel.activities.startactivity.LoginPresenter;
import com.garrevio.whitelabel.activities.startactivity.LoginPresenter_MembersInjector;
import com.garrevio.whitelabel.activities.startactivity.ResourceProvider_Factory;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFragmentVM;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFragmentVM_Factory;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StorelistFlowFragmentVM;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StorelistFlowFragmentVM_Factory;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService_MembersInjector;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.account.AccountFragment;
import com.garrevio.whitelabel.fragments.account.AccountFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper_MembersInjector;
import com.garrevio.whitelabel.fragments.addresses.DeliveryAddressesListFragment;
import com.garrevio.whitelabel.fragments.addresses.DeliveryAddressesListFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.addresses.UpdateAddressFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.SelectPaymentCardFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.WebViewWrappedPaymentGateways_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.fragments.checkout.ordertime.OrderTimeFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog;
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.memberprofile.EditMemberProfileFragment;
import com.garrevio.whitelabel.fragments.memberprofile.EditMemberProfileFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.MenuController;
import com.garrevio.whitelabel.fragments.menu.MenuController_MembersInjector;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.paymentcards.StoredPaymentCardsFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateRealexCardFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.paymentcards.UpdateStripeCardFragment_MembersInjector;
import com.garrevio.whitelabel.fragments.refer.InviteVerificationDialog;
import com.garrevio.whitelabel.fragments.refer.InviteVerificationDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidayPickerDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.tables.TableOrderDialog_MembersInjector;
import com.garrevio.whitelabel.fragments.tables.presenter.TablePresenter_Factory;
import com.garrevio.whitelabel.logic.usecases.UCCreateStripeSubscription_Factory;
import com.garrevio.whitelabel.logic.usecases.get_custom_places.UCGetCustomPlaces_Factory;
import com.garrevio.whitelabel.logic.usecases.get_rooms.UCGetStoreRooms_Factory;
import com.garrevio.whitelabel.logic.usecases.paypal.UCConfirmPayPalPayment_Factory;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.BusinessProfile_MembersInjector;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.garrevio.whitelabel.util.SegmentationAnalytics_Factory;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper_Factory;
import com.garrevio.whitelabel.util.ViewModelFactory_Factory;
import com.garrevio.whitelabel.util.gps.LocationHelper;
import com.garrevio.whitelabel.util.gps.LocationHelper_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofBaseFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofBaseFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofCashCollectedFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofCashCollectedFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofDOBFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofDOBFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofIDTypeFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofIDTypeFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofSignatureFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofSignatureFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofStartFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofStartFrag_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckProvider;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckProvider_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider_MembersInjector;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<AccountFragment> accountFragmentMembersInjector;

  private MembersInjector<AddressLookupHelper> addressLookupHelperMembersInjector;

  private MembersInjector<AgeProofBaseFrag> ageProofBaseFragMembersInjector;

  private Provider<AgeProofCache> ageProofCacheProvider;

  private MembersInjector<AgeProofCashCollectedFrag> ageProofCashCollectedFragMembersInjector;

  private MembersInjector<AgeProofDOBFrag> ageProofDOBFragMembersInjector;

  private MembersInjector<AgeProofIDTypeFrag> ageProofIDTypeFragMembersInjector;

  private MembersInjector<AgeProofSignatureFrag> ageProofSignatureFragMembersInjector;

  private MembersInjector<AgeProofStartFrag> ageProofStartFragMembersInjector;

  private Provider<Analytics> analyticsProvider;

  private Provider<WhitelabelApp> appProvider;

  private Provider<AppStyle> appStyleProvider;

  private MembersInjector<BasketFragment> basketFragmentMembersInjector;

  private Provider<Basket> basketProvider;

  private Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  private Provider<ViewModel> bindsChooseOrderTypeFragmentVMProvider;

  private Provider<ViewModel> bindsChooseStoreFragmentVMProvider;

  private Provider<ViewModel> bindsF1ChooseStoreFragmentVMProvider;

  private Provider<ViewModel> bindsOrderMethodFragmentVMProvider;

  private Provider<ViewModel> bindsStoreListFlowFragmentVMProvider;

  private Provider<BrewdogStyle> brewdogStyleProvider;

  private MembersInjector<BusinessProfile> businessProfileMembersInjector;

  private Provider<BusinessProfile> businessProfileProvider;

  private Provider<CallbackManager> callbackManagerProvider;

  private MembersInjector<CarouselDialog> carouselDialogMembersInjector;

  private Provider<Constants> constantsProvider;

  private Provider<CountryDataHelper> countryDataHelperProvider;

  private Provider<DBHelper> dbHelperProvider;

  private MembersInjector<DeepLinkDialog> deepLinkDialogMembersInjector;

  private MembersInjector<DelayedDriverOrderUpdateProvider>
      delayedDriverOrderUpdateProviderMembersInjector;

  private MembersInjector<DeliveryAddressesListFragment>
      deliveryAddressesListFragmentMembersInjector;

  private Provider<DeliveryLocationCache> deliveryLocationCacheProvider;

  private Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private Provider<DriverNotificationCache> driverNotificationCacheProvider;

  private Provider<DriverOrderUpdatePresenter> driverOrderUpdatePresenterProvider;

  private Provider<DriverOrdersCache> driverOrdersCacheProvider;

  private MembersInjector<EditMemberProfileFragment> editMemberProfileFragmentMembersInjector;

  private MembersInjector<EnRouteOrderCheckPresenter> enRouteOrderCheckPresenterMembersInjector;

  private Provider<EnRouteOrderCheckProvider> enRouteOrderCheckProvider;

  private MembersInjector<EnRouteOrderCheckProvider> enRouteOrderCheckProviderMembersInjector;

  private Provider<F1ChooseStoreFragmentVM> f1ChooseStoreFragmentVMProvider;

  private Provider<F1HostFragmentVM> f1HostFragmentVMProvider;

  private Provider<F1OrderTypeFragmentVM> f1OrderTypeFragmentVMProvider;

  private Provider<GalleryData> galleryDataProvider;

  private Provider<GeocoderWrapper> geocoderWrapperProvider;

  private MembersInjector<ImageDetailActivity> imageDetailActivityMembersInjector;

  private MembersInjector<InviteVerificationDialog> inviteVerificationDialogMembersInjector;

  private Provider<ItemCache> itemCacheProvider;

  private MembersInjector<LocationHelper> locationHelperMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<LoyaltyCirclesFragment> loyaltyCirclesFragmentMembersInjector;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MemberDeliveryAddressesCache> memberDeliveryAddressesCacheProvider;

  private Provider<MemberSummaryCache> memberSummaryCacheProvider;

  private MembersInjector<MenuController> menuControllerMembersInjector;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;

  private Provider<OrdersCache> myOrdersDataProvider;

  private Provider<NetworkStateObservable> networkStateObservableProvider;

  private void initialize2(final Builder builder) {
    this.delayedDriverOrderUpdateProviderMembersInjector =
        DelayedDriverOrderUpdateProvider_MembersInjector.create(
            this.dbHelperProvider, DaggerAppComponent.this.provideGsonProvider);
    this.enRouteOrderCheckProviderMembersInjector =
        EnRouteOrderCheckProvider_MembersInjector.create(this.dbHelperProvider);
    this.enRouteOrderCheckProvider =
        DoubleCheck.provider(
            AppModule_EnRouteOrderCheckProviderFactory.create(builder.appModule));
    this.enRouteOrderCheckPresenterMembersInjector =
        EnRouteOrderCheckPresenter_MembersInjector.create(
            enRouteOrderCheckProvider,
            driverOrdersCacheProvider,
            storeCacheProvider,
            userDetailsProvider);
    this.ageProofBaseFragMembersInjector =
        AgeProofBaseFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofCashCollectedFragMembersInjector =
        AgeProofCashCollectedFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofDOBFragMembersInjector =
        AgeProofDOBFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofIDTypeFragMembersInjector =
        AgeProofIDTypeFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofSignatureFragMembersInjector =
        AgeProofSignatureFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ageProofStartFragMembersInjector =
        AgeProofStartFrag_MembersInjector.create(
            driverOrderUpdatePresenterProvider,
            driverOrdersCacheProvider,
            driverAppSettingsCacheProvider,
            userDetailsProvider,
            providesProgressStackProvider,
            ucUpdateDriverOrderProvider,
            ageProofCacheProvider);
    this.ucUserLoginProvider =
        DoubleCheck.provider(
            LogicModule_UcUserLoginFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            providesProgressStackProvider,
            businessProfileProvider,
            userDetailsProvider,
            ucUserLoginProvider,
            ucUserLogoutProvider,
            constantsProvider);
    this.galleryDataProvider =
        DoubleCheck.provider(AppModule_GalleryDataFactory.create(builder.appModule));
    this.imageDetailActivityMembersInjector =
        ImageDetailActivity_MembersInjector.create(
            providesProgressStackProvider,
            providesContextStackProvider,
            networkStateObservableProvider,
            callbackManagerProvider,
            galleryDataProvider);
    this.myFirebaseMessagingServiceMembersInjector =
        MyFirebaseMessagingService_MembersInjector.create(
            constantsProvider,
            businessProfileProvider,
            ucUserRegisterFCMProvider,
            providesContextStackProvider,
            userDetailsProvider,
            ucMyOrdersGetProvider,
            deliveryLocationCacheProvider,
            driverNotificationCacheProvider,
            ucGetDriverLocationForOrderProvider,
            picassoProvider);
    this.networkStateReceiverMembersInjector =
        NetworkStateReceiver_MembersInjector.create(networkStateObservableProvider);
    this.locationHelperMembersInjector =
        LocationHelper_MembersInjector.create(providesProgressStackProvider);
    this.orderMethodPickerDialogMembersInjector =
        OrderMethodPickerDialog_MembersInjector.create(businessProfileProvider);
    this.inviteVerificationDialogMembersInjector =
        InviteVerificationDialog_MembersInjector.create(businessProfileProvider);
    this.ucGetHelpSlidesProvider =
        DoubleCheck.provider(
            LogicModule_UcGetHelpSlidesFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.carouselDialogMembersInjector =
        CarouselDialog_MembersInjector.create(
            businessProfileProvider,
            styleConstantsProvider,
            ucGetHelpSlidesProvider,
            picassoProvider,
            constantsProvider,
            brewdogStyleProvider);
    this.subscriptionHolidayPickerDialogMembersInjector =
        SubscriptionHolidayPickerDialog_MembersInjector.create(
            businessProfileProvider, styleConstantsProvider);
    this.ucRecordPopupDisplayProvider =
        DoubleCheck.provider(
            LogicModule_UcRecordPopupDisplayFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.deepLinkDialogMembersInjector =
        DeepLinkDialog_MembersInjector.create(
            businessProfileProvider,
            picassoProvider,
            styleConstantsProvider,
            constantsProvider,
            ucRecordPopupDisplayProvider);
    this.businessProfileMembersInjector =
        BusinessProfile_MembersInjector.create(userDetailsProvider);
    this.f1HostFragmentVMProvider =
        F1HostFragmentVM_Factory.create(
            MembersInjectors.<F1HostFragmentVM>noOp(),
            businessProfileProvider,
            ucGetBusinessProfileProvider,
            ucAppStyleCheckUpdateProvider,
            ucRestoreSessionProvider,
            ucItemGetCategoriesProvider,
            ucGalleryGetProvider,
            ucUserRegisterFCMProvider,
            ucGetVersionUrlProvider,
            analyticsProvider,
            sharedPreferencesProvider);
    this.bindsChooseOrderTypeFragmentVMProvider =
        (Provider) f1HostFragmentVMProvider;
    this.f1OrderTypeFragmentVMProvider =
        DoubleCheck.provider(
            F1OrderTypeFragmentVM_Factory.create(
                MembersInjectors.<F1OrderTypeFragmentVM>noOp(),
                geocoderWrapperProvider,
                analyticsProvider,
                storeCacheProvider,
                ucUserSetLocationProvider,
                userDetailsProvider,
                businessProfileProvider,
                storeHelperProvider,
                ucBasketGetProvider,
                basketProvider,
                ucBasketClearProvider,
                itemCacheProvider));
    this.bindsChooseStoreFragmentVMProvider =
        (Provider) f1OrderTypeFragmentVMProvider;
    this.f1ChooseStoreFragmentVMProvider =
        DoubleCheck.provider(
            F1ChooseStoreFragmentVM_Factory.create(
                MembersInjectors.<F1ChooseStoreFragmentVM>noOp(),
                analyticsProvider,
                businessProfileProvider,
                ucUserSetLocationProvider,
                basketProvider,
                ucUserPickBestStoreProvider,
                itemCacheProvider,
                ucBasketClearProvider,
                ucComingSoonSubmissionProvider,
                ucUserChangeSelectedStoreProvider,
                storeCacheProvider,
                storeHelperProvider,
                geocoderWrapperProvider,
                userDetailsProvider));
    this.bindsF1ChooseStoreFragmentVMProvider =
        (Provider) f1ChooseStoreFragmentVMProvider;
    this.resourceProvider =
        DoubleCheck.provider(ResourceProvider_Factory.create(appProvider));
    this.orderMethodFragmentVMProvider =
        OrderMethodFragmentVM_Factory.create(
            MembersInjectors.<OrderMethodFragmentVM>noOp(),
            businessProfileProvider,
            storeHelperProvider,
            storeCacheProvider,
            userDetailsProvider,
            ucUserSetLocationProvider,
            ucUserChangeSelectedStoreProvider,
            basketProvider,
            ucBasketClearProvider,
            itemCacheProvider,
            ucBasketGetProvider,
            providesProgressStackProvider,
            resourceProvider);
    this.bindsOrderMethodFragmentVMProvider =
        (Provider) orderMethodFragmentVMProvider;
    this.storelistFlowFragmentVMProvider =
        StorelistFlowFragmentVM_Factory.create(
            MembersInjectors.<StorelistFlowFragmentVM>noOp(),
            storeCacheProvider,
            storeHelperProvider,
            userDetailsProvider,
            ucUserSetLocationProvider,
            ucUserChangeSelectedStoreProvider,
            basketProvider,
            ucBasketClearProvider,
            itemCacheProvider,
            businessProfileProvider);
    this.bindsStoreListFlowFragmentVMProvider =
        (Provider) storelistFlowFragmentVMProvider;
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
            .put(
                F1HostFragmentVM.class, (Provider) bindsChooseOrderTypeFragmentVMProvider)
            .put(
                F1OrderTypeFragmentVM.class, (Provider) bindsChooseStoreFragmentVMProvider)
            .put(
                F1ChooseStoreFragmentVM.class,
                (Provider) bindsF1ChooseStoreFragmentVMProvider)
            .put(
                OrderMethodFragmentVM.class, (Provider) bindsOrderMethodFragmentVMProvider)
            .put(
                StorelistFlowFragmentVM.class,
                (Provider) bindsStoreListFlowFragmentVMProvider)
            .build();
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.bindViewModelFactoryProvider =
        (Provider) viewModelFactoryProvider;
    this.searchResultsCacheProvider =
        DoubleCheck.provider(
            AppModule_SearchResultsCacheFactory.create(builder.appModule));
    this.ucGlobalSearchProvider =
        DoubleCheck.provider(
            LogicModule_UcGlobalSearchFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucGetGlobalSearchDetailsProvider =
        DoubleCheck.provider(
            LogicModule_UcGetGlobalSearchDetailsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucItemGetItemProvider =
        DoubleCheck.provider(
            LogicModule_UcItemGetItemFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketChangeItemQuantityProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketChangeItemQuantityFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketChangeLineQuantityProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketChangeLineQuantityFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketApplyCouponProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketApplyCouponFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.menuFragmentMembersInjector =
        MenuFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            sessionProvider,
            providesProgressStackProvider,
            analyticsProvider,
            picassoProvider,
            constantsProvider,
            styleConstantsProvider,
            basketProvider,
            itemCacheProvider,
            storeCacheProvider,
            businessProfileProvider,
            appStyleProvider,
            userDetailsProvider,
            searchResultsCacheProvider,
            ucGlobalSearchProvider,
            ucGetGlobalSearchDetailsProvider,
            ucItemGetCategoriesProvider,
            ucItemGetItemProvider,
            ucBasketChangeItemQuantityProvider,
            ucBasketChangeLineQuantityProvider,
            ucBasketApplyCouponProvider,
            notificationActionCacheProvider,
            networkStateObservableProvider);
    this.ucGetStoreTablesProvider =
        DoubleCheck.provider(
            LogicModule_UcGetStoreTablesFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.uCSelectTableProvider =
        DoubleCheck.provider(
            LogicModule_UCSelectTableFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.tablePresenterProvider =
        TablePresenter_Factory.create(ucGetStoreTablesProvider, uCSelectTableProvider);
    this.tableOrderDialogMembersInjector =
        TableOrderDialog_MembersInjector.create(
            tablePresenterProvider, sharedPreferencesProvider, storeCacheProvider);
    this.menuControllerMembersInjector =
        MenuController_MembersInjector.create(
            sessionProvider,
            analyticsProvider,
            storeCacheProvider,
            providesProgressStackProvider,
            storeHelperProvider,
            basketProvider,
            itemCacheProvider,
            ucBasketChangeItemQuantityProvider,
            ucBasketChangeLineQuantityProvider,
            ucItemGetItemProvider,
            ucGetStoreTablesProvider,
            ucBasketApplyCouponProvider);
    this.ucBasketToggleSurchargeProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketToggleSurchargeFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketRemoveCouponProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketRemoveCouponFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketRemoveRestrictedItemsProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketRemoveRestrictedItemsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketRedeemLoyaltyPointsProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketRedeemLoyaltyPointsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketRemoveLoyaltyPointsProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketRemoveLoyaltyPointsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucRevertToCurrentSubscriptionProvider =
        DoubleCheck.provider(
            LogicModule_UcRevertToCurrentSubscriptionFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucUpdateSubscriptionProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateSubscriptionFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.uCGetStoreRoomsProvider =
        DoubleCheck.provider(
            UCGetStoreRooms_Factory.create(
                MembersInjectors.<UCGetStoreRooms>noOp(), useCaseDependenciesProvider));
    this.uCGetCustomPlacesProvider =
        DoubleCheck.provider(
            UCGetCustomPlaces_Factory.create(
                MembersInjectors.<UCGetCustomPlaces>noOp(), useCaseDependenciesProvider));
    this.basketFragmentMembersInjector =
        BasketFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            styleConstantsProvider,
            analyticsProvider,
            basketProvider,
            businessProfileProvider,
            storeCacheProvider,
            userDetailsProvider,
            memberSummaryCacheProvider,
            providesProgressStackProvider,
            constantsProvider,
            notificationActionCacheProvider,
            itemCacheProvider,
            storeHelperProvider,
            ucBasketToggleSurchargeProvider,
            ucBasketChangeLineQuantityProvider,
            ucUserPickBestStoreProvider,
            ucUserChangeSelectedStoreProvider,
            ucBasketApplyCouponProvider,
            ucBasketRemoveCouponProvider,
            ucBasketRemoveRestrictedItemsProvider,
            ucBasketRedeemLoyaltyPointsProvider,
            ucBasketRemoveLoyaltyPointsProvider,
            ucUserGetMemberSummaryProvider,
            ucGetStoreTablesProvider,
            ucRevertToCurrentSubscriptionProvider,
            ucUpdateSubscriptionProvider,
            uCGetStoreRoomsProvider,
            uCGetCustomPlacesProvider);
    this.ucCancelSubscriptionProvider =
        DoubleCheck.provider(
            LogicModule_UcCancelSubscriptionFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.accountFragmentMembersInjector =
        AccountFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            constantsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            memberSummaryCacheProvider,
            ucMyOrdersGetProvider,
            ucUserGetMemberSummaryProvider,
            ucCancelSubscriptionProvider,
            ucUserLogoutProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider);
    this.memberDeliveryAddressesCacheProvider =
        DoubleCheck.provider(
            AppModule_MemberDeliveryAddressesCacheFactory.create(builder.appModule));
    this.ucUpdateProfileProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateProfileFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucGetMemberDeliveryAddressesProvider =
        DoubleCheck.provider(
            LogicModule_UcGetMemberDeliveryAddressesFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucAddressLookUpProvider =
        DoubleCheck.provider(
            LogicModule_UcAddressLookUpFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucDeleteUserAddressProvider =
        DoubleCheck.provider(
            LogicModule_UcDeleteUserAddressFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucBasketSetAddressProvider =
        DoubleCheck.provider(
            LogicModule_UcBasketSetAddressFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.countryDataHelperProvider =
        DoubleCheck.provider(AppModule_CountryDataHelperFactory.create(builder.appModule));
    this.segmentationAnalyticsProvider =
        DoubleCheck.provider(
            SegmentationAnalytics_Factory.create(
                appProvider, userDetailsProvider, constantsProvider));
    this.editMemberProfileFragmentMembersInjector =
        EditMemberProfileFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            memberDeliveryAddressesCacheProvider,
            businessProfileProvider,
            appStyleProvider,
            picassoProvider,
            ucMyOrdersGetProvider,
            ucUserLogoutProvider,
            ucUpdateProfileProvider,
            ucGetMemberDeliveryAddressesProvider,
            ucAddressLookUpProvider,
            ucDeleteUserAddressProvider,
            ucBasketSetAddressProvider,
            constantsProvider,
            storeCacheProvider,
            countryDataHelperProvider,
            segmentationAnalyticsProvider);
    this.deliveryAddressesListFragmentMembersInjector =
        DeliveryAddressesListFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            storeHelperProvider,
            ucMyOrdersGetProvider,
            ucUserLogoutProvider,
            ucGetMemberDeliveryAddressesProvider,
            ucUserChangeSelectedStoreProvider,
            memberDeliveryAddressesCacheProvider,
            basketUserDetailsCacheProvider,
            ucAddressLookUpProvider,
            ucDeleteUserAddressProvider);
    this.ucGetStripeCustomerProvider =
        DoubleCheck.provider(
            LogicModule_UcGetStripeCustomerFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucGetRealexCardsProvider =
        DoubleCheck.provider(
            LogicModule_UcGetRealexCardsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucOrderVerifyPaymentProvider =
        DoubleCheck.provider(
            LogicModule_UcOrderVerifyPaymentFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucGetSquareCardsProvider =
        DoubleCheck.provider(
            LogicModule_UcGetSquareCardsFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.uCCreateStripeSubscriptionProvider =
        UCCreateStripeSubscription_Factory.create(
            MembersInjectors.<UCCreateStripeSubscription>noOp(),
            useCaseDependenciesProvider);
    this.stripeSubscriptionsHelperProvider =
        DoubleCheck.provider(
            StripeSubscriptionsHelper_Factory.create(
                ucGetStripeCustomerProvider,
                uCCreateStripeSubscriptionProvider,
                storeCacheProvider,
                businessProfileProvider,
                myOrdersDataProvider,
                providesProgressStackProvider,
                providesContextStackProvider));
    this.selectPaymentCardFragmentMembersInjector =
        SelectPaymentCardFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider,
            constantsProvider,
            ucBasketGetProvider,
            ucGetStripeCustomerProvider,
            ucGetRealexCardsProvider,
            ucOrderVerifyPaymentProvider,
            ucGetSquareCardsProvider,
            stripeSubscriptionsHelperProvider,
            deliveryLocationCacheProvider);
    this.ucUpdateStripeSourceProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateStripeSourceFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucUpdateStripePaymentMethodProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateStripePaymentMethodFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucRealexDeleteCardProvider =
        DoubleCheck.provider(
            LogicModule_UcRealexDeleteCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucUpdateSubscriptionPaymentCardProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateSubscriptionPaymentCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucSquareAddCardProvider =
        DoubleCheck.provider(
            LogicModule_UcSquareAddCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.ucSquareDeleteCardProvider =
        DoubleCheck.provider(
            LogicModule_UcSquareDeleteCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.storedPaymentCardsFragmentMembersInjector =
        StoredPaymentCardsFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            styleConstantsProvider,
            userDetailsProvider,
            businessProfileProvider,
            storeCacheProvider,
            basketProvider,
            ucMyOrdersGetProvider,
            ucUserLogoutProvider,
            ucGetStripeCustomerProvider,
            ucGetRealexCardsProvider,
            ucGetSquareCardsProvider,
            ucAddressLookUpProvider,
            ucDeleteUserAddressProvider,
            ucUpdateStripeSourceProvider,
            ucUpdateStripePaymentMethodProvider,
            ucRealexDeleteCardProvider,
            ucUpdateSubscriptionPaymentCardProvider,
            ucSquareAddCardProvider,
            ucSquareDeleteCardProvider);
    this.ucCreateStripeSetupIntentProvider =
        DoubleCheck.provider(
            LogicModule_UcCreateStripeSetupIntentFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.updateStripeCardFragmentMembersInjector =
        UpdateStripeCardFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            ucUpdateStripeSourceProvider,
            ucCreateStripeSetupIntentProvider,
            ucUpdateStripePaymentMethodProvider,
            userDetailsProvider,
            countryDataHelperProvider,
            storeCacheProvider,
            stripeSubscriptionsHelperProvider);
    this.ucRealexAddCardProvider =
        DoubleCheck.provider(
            LogicModule_UcRealexAddCardFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.updateRealexCardFragmentMembersInjector =
        UpdateRealexCardFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            analyticsProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            ucRealexAddCardProvider);
    this.addressLookupHelperMembersInjector =
        AddressLookupHelper_MembersInjector.create(
            providesProgressStackProvider, ucAddressLookUpProvider, businessProfileProvider);
    this.ucUpdateUserAddressProvider =
        DoubleCheck.provider(
            LogicModule_UcUpdateUserAddressFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.updateAddressFragmentMembersInjector =
        UpdateAddressFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            picassoProvider,
            appStyleProvider,
            ucUpdateUserAddressProvider,
            memberDeliveryAddressesCacheProvider,
            providesProgressStackProvider,
            ucBasketSetAddressProvider,
            userDetailsProvider,
            businessProfileProvider,
            analyticsProvider,
            styleConstantsProvider);
    this.loyaltyCirclesFragmentMembersInjector =
        LoyaltyCirclesFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            basketProvider,
            businessProfileProvider,
            providesProgressStackProvider,
            ucBasketRedeemLoyaltyPointsProvider,
            storeCacheProvider,
            userDetailsProvider);
    this.ucCreateSourceOrderProvider =
        DoubleCheck.provider(
            LogicModule_UcCreateSourceOrderFactory.create(
                builder.logicModule, useCaseDependenciesProvider));
    this.orderTimeFragmentMembersInjector =
        OrderTimeFragment_MembersInjector.create(
            bindViewModelFactoryProvider,
            basketProvider,
            businessProfileProvider,
            appStyleProvider,
            storeCacheProvider,
            providesProgressStackProvider,
            myOrdersDataProvider,
            analyticsProvider,
            constantsProvider,
            styleConstantsProvider,
            ucCreateSourceOrderProvider,
            ucOrderVerifyPaymentProvider,
            ucBasketGetProvider,
            basketUserDetailsCacheProvider,
            uCGetStoreRoomsProvider,
            userDetailsProvider);
    this.uCConfirmPayPalPaymentProvider =
        UCConfirmPayPalPayment_Factory.create(
            MembersInjectors.<UCConfirmPayPalPayment>noOp(), useCaseDependenciesProvider);
    this.webViewWrappedPaymentGatewaysMembersInjector =
        WebViewWrappedPaymentGateways_MembersInjector.create(
            bindViewModelFactoryProvider,
            storeCacheProvider,
            basketProvider,
            myOrdersDataProvider,
            providesProgressStackProvider,
            ucBasketGetProvider,
            businessProfileProvider,
            uCConfirmPayPalPaymentProvider,
            userDetailsProvider,
            basketUserDetailsCacheProvider);
  }
}
