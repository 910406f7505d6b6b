package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.PreForgetPasswordController;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.ToolbarForDialogHelper;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.appupdate.AppUpdateFragment;
import com.garrevio.whitelabel.fragments.basket.DiscountsAdapter;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.fragments.checkout.DeliveryAddressFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.fragments.checkout.address.RVCountriesAdapter;
import com.garrevio.whitelabel.fragments.checkout.ordertime.DateAndTimePresenter;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.SubscriptionTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeSlotsTimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeStrategy;
import com.garrevio.whitelabel.fragments.checkout.ordertime.time.TimeTableTimeStrategy;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.complexitem.QuantityButtonsStrategy;
import com.garrevio.whitelabel.fragments.complexitem.SteppedOptionsFragment;
import com.garrevio.whitelabel.fragments.cuisinepicker.CuisinePickerFragment;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryImagesFragment;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyDrawingsProvider;
import com.garrevio.whitelabel.fragments.memberprofile.DateOfBirthStrategy;
import com.garrevio.whitelabel.fragments.menu.MenuListAdapter;
import com.garrevio.whitelabel.fragments.menu.grid.MenuGridAdapter;
import com.garrevio.whitelabel.fragments.menu.searchresults.SearchResultsAdapter;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.pastorders.LoginForAccountFragment;
import com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsFragment;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDetailsProvider;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDialog;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDiscountsAdapter;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderOptionsDialog;
import com.garrevio.whitelabel.fragments.realex.RealexHPPFragment;
import com.garrevio.whitelabel.fragments.refer.ReferFriendInfoFragment;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapter;
import com.garrevio.whitelabel.fragments.storepicker.StoreAdapterForTable;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragmentForTable;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewDialog;
import com.garrevio.whitelabel.fragments.stripe.CardPaymentCheckoutFragment;
import com.garrevio.whitelabel.fragments.stripe.RealexCardPaymentStrategy;
import com.garrevio.whitelabel.fragments.stripe.StripeCardPaymentStrategy;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidaysFragment;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.views.AutofitTextViewStyled;
import com.garrevio.whitelabel.views.CustomToggleButton;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.QuantityButtonStyled;
import com.garrevio.whitelabel.views.SimpleWebViewDialog;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.StyledCheckBox;
import com.garrevio.whitelabel.views.StyledHorizontalDivider;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;
import com.garrevio.whitelabel.views.TintableImageView;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverEnRouteWarningDialog;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<StorePickerFragment> storePickerFragmentMembersInjector;

  private MembersInjector<StorePickerFragmentForTable> storePickerFragmentForTableMembersInjector;

  private MembersInjector<CuisinePickerFragment> cuisinePickerFragmentMembersInjector;

  private MembersInjector<DateAndTimePresenter> dateAndTimePresenterMembersInjector;

  private MembersInjector<TimeStrategy> timeStrategyMembersInjector;

  private MembersInjector<TimeSlotsTimeStrategy> timeSlotsTimeStrategyMembersInjector;

  private MembersInjector<SubscriptionTimeStrategy> subscriptionTimeStrategyMembersInjector;

  private MembersInjector<TimeTableTimeStrategy> timeTableTimeStrategyMembersInjector;

  private MembersInjector<MemberDeliveryAddressesCache> memberDeliveryAddressesCacheMembersInjector;

  private MembersInjector<DateOfBirthStrategy> dateOfBirthStrategyMembersInjector;

  private MembersInjector<RVCountriesAdapter> rVCountriesAdapterMembersInjector;

  private MembersInjector<CountryDataHelper> countryDataHelperMembersInjector;

  private MembersInjector<DeliveryLocationCache> deliveryLocationCacheMembersInjector;

  private MembersInjector<MenuListAdapter> menuListAdapterMembersInjector;

  private MembersInjector<MenuGridAdapter> menuGridAdapterMembersInjector;

  private MembersInjector<SearchResultsAdapter> searchResultsAdapterMembersInjector;

  private MembersInjector<StoreReviewDialog> storeReviewDialogMembersInjector;

  private MembersInjector<SteppedOptionsFragment> steppedOptionsFragmentMembersInjector;

  private MembersInjector<QuantityButtonsStrategy> quantityButtonsStrategyMembersInjector;

  private MembersInjector<ComplexItemFragment> complexItemFragmentMembersInjector;

  private MembersInjector<StoreAdapterForTable> storeAdapterForTableMembersInjector;

  private MembersInjector<StoreAdapter> storeAdapterMembersInjector;

  private MembersInjector<StoreHelper> storeHelperMembersInjector;

  private MembersInjector<DiscountsAdapter> discountsAdapterMembersInjector;

  private MembersInjector<SurchargesAdapter> surchargesAdapterMembersInjector;

  private MembersInjector<SubscriptionHolidaysFragment> subscriptionHolidaysFragmentMembersInjector;

  private MembersInjector<AppUpdateFragment> appUpdateFragmentMembersInjector;

  private MembersInjector<OrderCompleteFragment> orderCompleteFragmentMembersInjector;

  private MembersInjector<DriverLocationDialog> driverLocationDialogMembersInjector;

  @Override
  public void inject(CuisinePickerFragment cuisinePickerFragment) {
    cuisinePickerFragmentMembersInjector.injectMembers(cuisinePickerFragment);
  }

  @Override
  public void inject(StorePickerFragment storePickerFragment) {
    storePickerFragmentMembersInjector.injectMembers(storePickerFragment);
  }

  @Override
  public void inject(StorePickerFragmentForTable storePickerFragmentForTable) {
    storePickerFragmentForTableMembersInjector.injectMembers(storePickerFragmentForTable);
  }

  @Override
  public void inject(DateAndTimePresenter dateAndTimePresenter) {
    dateAndTimePresenterMembersInjector.injectMembers(dateAndTimePresenter);
  }

  @Override
  public void inject(TimeStrategy timeStrategy) {
    timeStrategyMembersInjector.injectMembers(timeStrategy);
  }

  @Override
  public void inject(TimeSlotsTimeStrategy timeSlotsTimeStrategy) {
    timeSlotsTimeStrategyMembersInjector.injectMembers(timeSlotsTimeStrategy);
  }

  @Override
  public void inject(SubscriptionTimeStrategy subscriptionTimeStrategy) {
    subscriptionTimeStrategyMembersInjector.injectMembers(subscriptionTimeStrategy);
  }

  @Override
  public void inject(TimeTableTimeStrategy timeTableTimeStrategy) {
    timeTableTimeStrategyMembersInjector.injectMembers(timeTableTimeStrategy);
  }

  @Override
  public void inject(MemberDeliveryAddressesCache memberDeliveryAddressesCache) {
    memberDeliveryAddressesCacheMembersInjector.injectMembers(memberDeliveryAddressesCache);
  }

  @Override
  public void inject(DateOfBirthStrategy dateOfBirthStrategy) {
    dateOfBirthStrategyMembersInjector.injectMembers(dateOfBirthStrategy);
  }

  @Override
  public void inject(RVCountriesAdapter rVCountriesAdapter) {
    rVCountriesAdapterMembersInjector.injectMembers(rVCountriesAdapter);
  }

  @Override
  public void inject(CountryDataHelper countryDataHelper) {
    countryDataHelperMembersInjector.injectMembers(countryDataHelper);
  }

  @Override
  public void inject(DriverAppSettingsCache driverAppSettingsCache) {
    // nothing to inject into this type
    MembersInjectors.noOp().injectMembers(driverAppSettingsCache);
  }

  @Override
  public void inject(DeliveryLocationCache deliveryLocationCache) {
    deliveryLocationCacheMembersInjector.injectMembers(deliveryLocationCache);
  }

  @Override
  public void inject(MenuListAdapter menuListAdapter) {
    menuListAdapterMembersInjector.injectMembers(menuListAdapter);
  }

  @Override
  public void inject(MenuGridAdapter menuGridAdapter) {
    menuGridAdapterMembersInjector.injectMembers(menuGridAdapter);
  }

  @Override
  public void inject(SearchResultsAdapter searchResultsAdapter) {
    searchResultsAdapterMembersInjector.injectMembers(searchResultsAdapter);
  }

  @Override
  public void inject(StoreReviewDialog storeReviewDialog) {
    storeReviewDialogMembersInjector.injectMembers(storeReviewDialog);
  }

  @Override
  public void inject(SteppedOptionsFragment steppedOptionsFragment) {
    steppedOptionsFragmentMembersInjector.injectMembers(steppedOptionsFragment);
  }

  @Override
  public void inject(QuantityButtonsStrategy quantityButtonsStrategy) {
    quantityButtonsStrategyMembersInjector.injectMembers(quantityButtonsStrategy);
  }

  @Override
  public void inject(ComplexItemFragment complexItemFragment) {
    complexItemFragmentMembersInjector.injectMembers(complexItemFragment);
  }

  @Override
  public void inject(StoreHelper storeHelper) {
    storeHelperMembersInjector.injectMembers(storeHelper);
  }

  @Override
  public void inject(StoreAdapterForTable storeAdapterForTable) {
    storeAdapterForTableMembersInjector.injectMembers(storeAdapterForTable);
  }

  @Override
  public void inject(StoreAdapter storeAdapter) {
    storeAdapterMembersInjector.injectMembers(storeAdapter);
  }

  @Override
  public void inject(DiscountsAdapter discountsAdapter) {
    discountsAdapterMembersInjector.injectMembers(discountsAdapter);
  }

  @Override
  public void inject(SurchargesAdapter surchargesAdapter) {
    surchargesAdapterMembersInjector.injectMembers(surchargesAdapter);
  }

  @Override
  public void inject(SubscriptionHolidaysFragment subscriptionHolidaysFragment) {
    subscriptionHolidaysFragmentMembersInjector.injectMembers(subscriptionHolidaysFragment);
  }

  @Override
  public void inject(AppUpdateFragment appUpdateFragment) {
    appUpdateFragmentMembersInjector.injectMembers(appUpdateFragment);
  }

  @Override
  public void inject(OrderCompleteFragment orderCompleteFragment) {
    orderCompleteFragmentMembersInjector.injectMembers(orderCompleteFragment);
  }

  @Override
  public void inject(DriverLocationDialog driverLocationDialog) {
    driverLocationDialogMembersInjector.injectMembers(driverLocationDialog);
  }

  private MembersInjector<ReferFriendInfoFragment> referFriendInfoFragmentMembersInjector;

  private MembersInjector<PastOrderDetailsFragment> pastOrderDetailsFragmentMembersInjector;

  private MembersInjector<LoginForAccountFragment> loginForAccountFragmentMembersInjector;

  private MembersInjector<MyOrdersFragment> myOrdersFragmentMembersInjector;

  private MembersInjector<LoginForCheckoutFragment> loginForCheckoutFragmentMembersInjector;

  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  private MembersInjector<UserDetailsFragment> userDetailsFragmentMembersInjector;

  private MembersInjector<DeliveryAddressFragment> deliveryAddressFragmentMembersInjector;

  private MembersInjector<ForgetPasswordFragment> forgetPasswordFragmentMembersInjector;

  private MembersInjector<GalleryImagesFragment> galleryImagesFragmentMembersInjector;

  private MembersInjector<GalleryCategoryFragment> galleryCategoryFragmentMembersInjector;

  private MembersInjector<ImageDetailActivity.ImageDetailFragment> imageDetailFragmentMembersInjector;

  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private MembersInjector<DriverEnRouteWarningDialog> driverEnRouteWarningDialogMembersInjector;

  private MembersInjector<PastOrderOptionsDialog> pastOrderOptionsDialogMembersInjector;

  private MembersInjector<SimpleWebViewDialog> simpleWebViewDialogMembersInjector;

  private MembersInjector<PastOrderDialog> pastOrderDialogMembersInjector;

  private MembersInjector<PastOrderDetailsProvider> pastOrderDetailsProviderMembersInjector;

  private MembersInjector<StripeCardPaymentStrategy> stripeCardPaymentStrategyMembersInjector;

  private MembersInjector<RealexCardPaymentStrategy> realexCardPaymentStrategyMembersInjector;

  private MembersInjector<RealexHPPFragment> realexHPPFragmentMembersInjector;

  private MembersInjector<CardPaymentCheckoutFragment> cardPaymentCheckoutFragmentMembersInjector;

  private MembersInjector<TextViewStyled> textViewStyledMembersInjector;

  @Override
  public void inject(ReferFriendInfoFragment referFriendInfoFragment) {
    referFriendInfoFragmentMembersInjector.injectMembers(referFriendInfoFragment);
  }

  @Override
  public void inject(PastOrderDetailsFragment pastOrderDetailsFragment) {
    pastOrderDetailsFragmentMembersInjector.injectMembers(pastOrderDetailsFragment);
  }

  @Override
  public void inject(LoginForAccountFragment loginForAccountFragment) {
    loginForAccountFragmentMembersInjector.injectMembers(loginForAccountFragment);
  }

  @Override
  public void inject(MyOrdersFragment myOrdersFragment) {
    myOrdersFragmentMembersInjector.injectMembers(myOrdersFragment);
  }

  @Override
  public void inject(LoginForCheckoutFragment loginForCheckoutFragment) {
    loginForCheckoutFragmentMembersInjector.injectMembers(loginForCheckoutFragment);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    aboutFragmentMembersInjector.injectMembers(aboutFragment);
  }

  @Override
  public void inject(FacebookShareButton facebookShareButton) {
    facebookShareButtonMembersInjector.injectMembers(facebookShareButton);
  }

  @Override
  public void inject(UserDetailsFragment userDetailsFragment) {
    userDetailsFragmentMembersInjector.injectMembers(userDetailsFragment);
  }

  @Override
  public void inject(DeliveryAddressFragment deliveryAddressFragment) {
    deliveryAddressFragmentMembersInjector.injectMembers(deliveryAddressFragment);
  }

  @Override
  public void inject(ForgetPasswordFragment forgetPasswordFragment) {
    forgetPasswordFragmentMembersInjector.injectMembers(forgetPasswordFragment);
  }

  @Override
  public void inject(GalleryImagesFragment galleryImagesFragment) {
    galleryImagesFragmentMembersInjector.injectMembers(galleryImagesFragment);
  }

  @Override
  public void inject(GalleryCategoryFragment galleryCategoryFragment) {
    galleryCategoryFragmentMembersInjector.injectMembers(galleryCategoryFragment);
  }

  @Override
  public void inject(GrayToggleButton grayToggleButton) {
    grayToggleButtonMembersInjector.injectMembers(grayToggleButton);
  }

  @Override
  public void inject(ImageDetailActivity.ImageDetailFragment imageDetailFragment) {
    imageDetailFragmentMembersInjector.injectMembers(imageDetailFragment);
  }

  @Override
  public void inject(MapFragment mapFragment) {
    mapFragmentMembersInjector.injectMembers(mapFragment);
  }

  @Override
  public void inject(DriverEnRouteWarningDialog driverEnRouteWarningDialog) {
    driverEnRouteWarningDialogMembersInjector.injectMembers(driverEnRouteWarningDialog);
  }

  @Override
  public void inject(PastOrderOptionsDialog pastOrderOptionsDialog) {
    pastOrderOptionsDialogMembersInjector.injectMembers(pastOrderOptionsDialog);
  }

  @Override
  public void inject(EditTextSimple editText) {
    editTextSimpleMembersInjector.injectMembers(editText);
  }

  @Override
  public void inject(SimpleWebViewDialog simpleWebViewDialog) {
    simpleWebViewDialogMembersInjector.injectMembers(simpleWebViewDialog);
  }

  @Override
  public void inject(PastOrderDialog pastOrderDialog) {
    pastOrderDialogMembersInjector.injectMembers(pastOrderDialog);
  }

  @Override
  public void inject(PastOrderDetailsProvider pastOrderDetailsProvider) {
    pastOrderDetailsProviderMembersInjector.injectMembers(pastOrderDetailsProvider);
  }

  @Override
  public void inject(PastOrderDiscountsAdapter pastOrderDiscountsAdapter) {
    pastOrderDiscountsAdapterMembersInjector.injectMembers(pastOrderDiscountsAdapter);
  }

  @Override
  public void inject(StripeCardPaymentStrategy stripeCardPaymentStrategy) {
    stripeCardPaymentStrategyMembersInjector.injectMembers(stripeCardPaymentStrategy);
  }

  @Override
  public void inject(RealexCardPaymentStrategy realexCardPaymentStrategy) {
    realexCardPaymentStrategyMembersInjector.injectMembers(realexCardPaymentStrategy);
  }

  @Override
  public void inject(RealexHPPFragment realexHPPFragment) {
    realexHPPFragmentMembersInjector.injectMembers(realexHPPFragment);
  }

  @Override
  public void inject(CardPaymentCheckoutFragment cardPaymentCheckoutFragment) {
    cardPaymentCheckoutFragmentMembersInjector.injectMembers(cardPaymentCheckoutFragment);
  }

  @Override
  public void inject(AutofitTextViewStyled autofitTextViewStyled) {
    autofitTextViewStyledMembersInjector.injectMembers(autofitTextViewStyled);
  }

  @Override
  public void inject(CustomToggleButton customToggleButton) {
    customToggleButtonMembersInjector.injectMembers(customToggleButton);
  }

  @Override
  public void inject(TextViewTwoLabels textViewTwoLabels) {
    textViewTwoLabelsMembersInjector.injectMembers(textViewTwoLabels);
  }

  @Override
  public void inject(TextViewStyled textViewStyled) {
    textViewStyledMembersInjector.injectMembers(textViewStyled);
  }

  @Override
  public void inject(TintableImageView tintableImageView) {
    tintableImageViewMembersInjector.injectMembers(tintableImageView);
  }

  @Override
  public void inject(StyledButton styledButton) {
    styledButtonMembersInjector.injectMembers(styledButton);
  }

  @Override
  public void inject(StyledCheckBox styledCheckBox) {
    styledCheckBoxMembersInjector.injectMembers(styledCheckBox);
  }

  @Override
  public void inject(ImageViewStyled imageViewStyled) {
    imageViewStyledMembersInjector.injectMembers(imageViewStyled);
  }

  @Override
  public void inject(StoreAdapter.StoreHolderWithLogo storeHolderWithLogo) {
    storeHolderWithLogoMembersInjector.injectMembers(storeHolderWithLogo);
  }

  @Override
  public void inject(StoreAdapterForTable.StoreHolderForTable storeHolderForTable) {
    storeHolderForTableMembersInjector.injectMembers(storeHolderForTable);
  }

  @Override
  public void inject(PreForgetPasswordController preForgetPasswordController) {
    preForgetPasswordControllerMembersInjector.injectMembers(preForgetPasswordController);
  }

  @Override
  public void inject(QuantityButtonStyled quantityButtonStyled) {
    quantityButtonStyledMembersInjector.injectMembers(quantityButtonStyled);
  }

  @Override
  public void inject(LoyaltyDrawingsProvider loyaltyDrawingsProvider) {
    loyaltyDrawingsProviderMembersInjector.injectMembers(loyaltyDrawingsProvider);
  }

  @Override
  public void inject(StyledHorizontalDivider styledHorizontalDivider) {
    styledHorizontalDividerMembersInjector.injectMembers(styledHorizontalDivider);
  }

  @Override
  public void inject(ToolbarForDialogHelper toolbarForDialogHelper) {
    toolbarForDialogHelperMembersInjector.injectMembers(toolbarForDialogHelper);
  }
}
