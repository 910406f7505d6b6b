package com.garrevio.whitelabel.di;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragment;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoreListFlowFragment;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.estimote.EstimoteWrapperImpl;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.subscriptions.SubscriptionsFragment;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTimeSlots;
import com.garrevio.whitelabel.logic.usecases.UCSelectTable;
import com.garrevio.whitelabel.logic.usecases.driver.UCEndDriverShift;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.logic.usecases.paypal.UCConfirmPayPalPayment;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexDeleteCard;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareAddCard;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareDeleteCard;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.subscription.UCAddSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCDeleteSubscriptionHoliday;
import com.garrevio.whitelabel.logic.usecases.subscription.UCGetSubscriptionHolidays;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateSubscriptionPaymentCard;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that provides dependency injection into the application.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<WhitelabelApp> appProvider;

  private Provider<Constants> constantsProvider;

  private Provider<ContextStack<ActivityBase>> providesContextStackProvider;

  private Provider<AppStyle> appStyleProvider;

  private Provider<NetworkStateObservable> networkStateObservableProvider;

  private Provider<BusinessProfile> businessProfileProvider;

  private Provider<StoreCache> storeCacheProvider;

  private MembersInjector<FragmentBase> fragmentBaseMembersInjector;

  private MembersInjector<SubscriptionsFragment> subscriptionsFragmentMembersInjector;

  private MembersInjector<StoreListFlowFragment> storeListFlowFragmentMembersInjector;

  private MembersInjector<OrderMethodFlowFragment> orderMethodFlowFragmentMembersInjector;

  private MembersInjector<PostcodeSearchFlowFragment> postcodeSearchFlowFragmentMembersInjector;

  private MembersInjector<F1ChooseStoreFragment> f1ChooseStoreFragmentMembersInjector;

  private MembersInjector<F1OrderTypeFragment> f1OrderTypeFragmentMembersInjector;

  private MembersInjector<F1HostFragment> f1HostFragmentMembersInjector;

  private MembersInjector<UCGetOrderCheckoutStatus> uCGetOrderCheckoutStatusMembersInjector;

  private MembersInjector<UCUpdateDriverOrder> uCUpdateDriverOrderMembersInjector;

  private MembersInjector<UCUpdateDriverLocation> uCUpdateDriverLocationMembersInjector;

  private MembersInjector<UCGetDriverOrders> uCGetDriverOrdersMembersInjector;

  private MembersInjector<UCSquareAddCard> uCSquareAddCardMembersInjector;

  private MembersInjector<UCSquareDeleteCard> uCSquareDeleteCardMembersInjector;

  private MembersInjector<UCGetSquareCards> uCGetSquareCardsMembersInjector;

  private MembersInjector<UCUpdateSubscriptionPaymentCard> uCUpdateSubscriptionPaymentCardMembersInjector;

  private MembersInjector<UCRealexAddCard> uCRealexAddCardMembersInjector;

  private MembersInjector<UCRealexDeleteCard> uCRealexDeleteCardMembersInjector;

  private MembersInjector<UCGetRealexCards> uCGetRealexCardsMembersInjector;

  private MembersInjector<UCCreateStripeSetupIntent> uCCreateStripeSetupIntentMembersInjector;

  private MembersInjector<UCUpdateStripePaymentMethod> uCUpdateStripePaymentMethodMembersInjector;

  private MembersInjector<UCUpdateStripeSource> uCUpdateStripeSourceMembersInjector;

  private MembersInjector<UCGetStripeCustomer> uCGetStripeCustomerMembersInjector;

  private MembersInjector<UCDeleteSubscriptionHoliday> uCDeleteSubscriptionHolidayMembersInjector;

  private MembersInjector<UCAddSubscriptionHoliday> uCAddSubscriptionHolidayMembersInjector;

  private MembersInjector<UCGetSubscriptionHolidays> uCGetSubscriptionHolidaysMembersInjector;

  private MembersInjector<UCSelectTable> uCSelectTableMembersInjector;

  private MembersInjector<UCGetStoreTables> uCGetStoreTablesMembersInjector;

  private MembersInjector<UCGetStoreTimeSlots> uCGetStoreTimeSlotsMembersInjector;

  @Override
  public void inject(UCGetStoreTimeSlots uCGetStoreTimeSlots) {
    uCGetStoreTimeSlotsMembersInjector.injectMembers(uCGetStoreTimeSlots);
  }

  @Override
  public void inject(UCGetStoreTables uCGetStoreTables) {
    uCGetStoreTablesMembersInjector.injectMembers(uCGetStoreTables);
  }

  @Override
  public void inject(UCSelectTable uCSelectTable) {
    uCSelectTableMembersInjector.injectMembers(uCSelectTable);
  }

  @Override
  public void inject(UCGetSubscriptionHolidays uCGetSubscriptionHolidays) {
    uCGetSubscriptionHolidaysMembersInjector.injectMembers(uCGetSubscriptionHolidays);
  }

  @Override
  public void inject(UCAddSubscriptionHoliday uCAddSubscriptionHoliday) {
    uCAddSubscriptionHolidayMembersInjector.injectMembers(uCAddSubscriptionHoliday);
  }

  @Override
  public void inject(UCDeleteSubscriptionHoliday uCDeleteSubscriptionHoliday) {
    uCDeleteSubscriptionHolidayMembersInjector.injectMembers(uCDeleteSubscriptionHoliday);
  }

  @Override
  public void inject(UCGetStripeCustomer uCGetStripeCustomer) {
    uCGetStripeCustomerMembersInjector.injectMembers(uCGetStripeCustomer);
  }

  @Override
  public void inject(UCUpdateStripeSource uCUpdateStripeSource) {
    uCUpdateStripeSourceMembersInjector.injectMembers(uCUpdateStripeSource);
  }

  @Override
  public void inject(UCUpdateStripePaymentMethod uCUpdateStripePaymentMethod) {
    uCUpdateStripePaymentMethodMembersInjector.injectMembers(uCUpdateStripePaymentMethod);
  }

  @Override
  public void inject(UCCreateStripeSetupIntent uCCreateStripeSetupIntent) {
    uCCreateStripeSetupIntentMembersInjector.injectMembers(uCCreateStripeSetupIntent);
  }

  @Override
  public void inject(UCGetRealexCards uCGetRealexCards) {
    uCGetRealexCardsMembersInjector.injectMembers(uCGetRealexCards);
  }

  @Override
  public void inject(UCRealexDeleteCard uCRealexDeleteCard) {
    uCRealexDeleteCardMembersInjector.injectMembers(uCRealexDeleteCard);
  }

  @Override
  public void inject(UCRealexAddCard uCRealexAddCard) {
    uCRealexAddCardMembersInjector.injectMembers(uCRealexAddCard);
  }

  @Override
  public void inject(UCUpdateSubscriptionPaymentCard uCUpdateSubscriptionPaymentCard) {
    uCUpdateSubscriptionPaymentCardMembersInjector.injectMembers(uCUpdateSubscriptionPaymentCard);
  }

  @Override
  public void inject(UCConfirmPayPalPayment uCConfirmPayPalPayment) {
    MembersInjectors.noOp().injectMembers(uCConfirmPayPalPayment);
  }

  @Override
  public void inject(UCGetSquareCards uCGetSquareCards) {
    uCGetSquareCardsMembersInjector.injectMembers(uCGetSquareCards);
  }

  @Override
  public void inject(UCSquareDeleteCard uCSquareDeleteCard) {
    uCSquareDeleteCardMembersInjector.injectMembers(uCSquareDeleteCard);
  }

  @Override
  public void inject(UCSquareAddCard uCSquareAddCard) {
    uCSquareAddCardMembersInjector.injectMembers(uCSquareAddCard);
  }

  @Override
  public void inject(EstimoteWrapperImpl estimoteWrapperImpl) {
    MembersInjectors.noOp().injectMembers(estimoteWrapperImpl);
  }

  @Override
  public void inject(UCGetDriverOrders uCGetDriverOrders) {
    uCGetDriverOrdersMembersInjector.injectMembers(uCGetDriverOrders);
  }

  @Override
  public void inject(UCUpdateDriverLocation uCUpdateDriverLocation) {
    uCUpdateDriverLocationMembersInjector.injectMembers(uCUpdateDriverLocation);
  }

  @Override
  public void inject(UCUpdateDriverOrder uCUpdateDriverOrder) {
    uCUpdateDriverOrderMembersInjector.injectMembers(uCUpdateDriverOrder);
  }

  @Override
  public void inject(UCEndDriverShift uCEndDriverShift) {
    MembersInjectors.noOp().injectMembers(uCEndDriverShift);
  }

  @Override
  public void inject(UCGetOrderCheckoutStatus uCGetOrderCheckoutStatus) {
    uCGetOrderCheckoutStatusMembersInjector.injectMembers(uCGetOrderCheckoutStatus);
  }

  @Override
  public void inject(F1HostFragment f1HostFragment) {
    f1HostFragmentMembersInjector.injectMembers(f1HostFragment);
  }

  @Override
  public void inject(F1OrderTypeFragment f1OrderTypeFragment) {
    f1OrderTypeFragmentMembersInjector.injectMembers(f1OrderTypeFragment);
  }

  @Override
  public void inject(F1ChooseStoreFragment f1ChooseStoreFragment) {
    f1ChooseStoreFragmentMembersInjector.injectMembers(f1ChooseStoreFragment);
  }

  @Override
  public void inject(PostcodeSearchFlowFragment postcodeSearchFlowFragment) {
    postcodeSearchFlowFragmentMembersInjector.injectMembers(postcodeSearchFlowFragment);
  }

  @Override
  public void inject(OrderMethodFlowFragment orderMethodFlowFragment) {
    orderMethodFlowFragmentMembersInjector.injectMembers(orderMethodFlowFragment);
  }

  @Override
  public void inject(StoreListFlowFragment storeListFlowFragment) {
    storeListFlowFragmentMembersInjector.injectMembers(storeListFlowFragment);
  }

  @Override
  public void inject(SubscriptionsFragment subscriptionsFragment) {
    subscriptionsFragmentMembersInjector.injectMembers(subscriptionsFragment);
  }

  @Override
  public void inject(FragmentBase fragmentBase) {
    fragmentBaseMembersInjector.injectMembers(fragmentBase);
  }

  @Override
  public WhitelabelApp app() {
    return appProvider.get();
  }

  @Override
  public Constants constants() {
    return constantsProvider.get();
  }

  @Override
  public ContextStack<ActivityBase> contextStack() {
    return providesContextStackProvider.get();
  }

  @Override
  public AppStyle appStyle() {
    return appStyleProvider.get();
  }

  @Override
  public NetworkStateObservable networkStateObservable() {
    return networkStateObservableProvider.get();
  }

  @Override
  public BusinessProfile businessProfile() {
    return businessProfileProvider.get();
  }

  @Override
  public StoreCache storeCache() {
    return storeCacheProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private LogicModule logicModule;

    private NetworkingModule networkingModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkingModule == null) {
        this.networkingModule = new NetworkingModule();
      }
      if (logicModule == null) {
        this.logicModule = new LogicModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder logicModule(LogicModule logicModule) {
      this.logicModule = Preconditions.checkNotNull(logicModule);
      return this;
    }

    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
