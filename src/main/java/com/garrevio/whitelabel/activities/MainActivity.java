/*
 * Runs the store screen once a store is selected. onCreate injects dependencies, styles the
 * toolbar from the app style, builds the tab pager and starts estimoteWrapper. When no store is
 * selected, it instead sends the user back to the store search and stops. That early exit leaves
 * fragmentAdapter null, and onResume, onDestroy, back handling and the event methods check it
 * before touching the tabs. Tab taps, tab events and toolbar events all go through the
 * TabFragmentAdapter. Realex payment results are passed to the current tab fragment when it
 * listens for them.
 */
package com.garrevio.whitelabel.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity;
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.estimote.EstimoteWrapper;
import com.garrevio.whitelabel.events.TabFragmentEvent;
import com.garrevio.whitelabel.events.ToolbarEvent;
import com.garrevio.whitelabel.fragmentadapter.TabFragmentAdapter;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.RefreshContentPresenter;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.account.AccountFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.deeplink.DeepLink;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.realex.IRealexHPPResponseListener;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewDialog;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewNotification;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewPresenter;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationAction;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.views.BasketBadgeObserver;
import com.garrevio.whitelabel.views.CustomToggleButton;
import com.garrevio.whitelabel.views.CustomViewPager;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.realexpayments.hpp.HPPError;
import com.realexpayments.hpp.HPPManagerListener;
import com.squareup.picasso.Picasso;

import java.util.Map;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * The store screen: a toolbar (logo or the current screen's title, and a button back to the store search)
 * over tabs (menu, basket, account, gallery when the business has one, about), each with its own history
 * of screens kept by {@link TabFragmentAdapter}.
 */
public final class MainActivity extends ActivityBase implements HPPManagerListener<Map<String, String>>,
        DeepLinkDialog.DialogRequestedListener, StoreReviewDialog.DialogRequestedListener {

    /**
     * These fields are filled by DI.getAppComponent().inject(this) in onCreate, so none may be
     * used before that call.
     */
    @Inject Picasso picasso;
    @Inject AppStyle appStyle;
    @Inject StyleConstants styleConstants;
    @Inject BusinessProfile businessProfile;
    @Inject UserDetailsCache userDetailsCache;
    @Inject StoreCache storeCache;
    @Inject Basket basket;
    @Inject ItemCache itemCache;
    @Inject Constants constants;
    @Inject EstimoteWrapper estimoteWrapper;
    @Inject UCGetBusinessProfile ucGetBusinessProfile;
    @Inject UCUserSetLocation ucUserSetLocation;
    @Inject UCBasketClear ucBasketClear;
    @Inject UCBasketGet ucBasketGet;
    @Inject UCGetDriverLocationForOrder ucGetDriverLocationForOrder;
    /**
     * Dagger Lazy: the use case and the preferences are only created on the first get().
     */
    @Inject Lazy<UCUserRegisterFCM> ucUserRegisterFCM;
    @Inject UCUserGetMemberSummary ucUserGetMemberSummary;
    @Inject MemberSummaryCache memberSummaryCache;
    @Inject NotificationActionCache notificationActionCache;
    @Inject StoreHelper storeHelper;
    @Inject CallbackManager callbackManager;
    @Inject UCMyOrdersGet ucMyOrdersGet;
    @Inject OrdersCache ordersCache;
    @Inject DeliveryLocationCache deliveryLocationCache;
    @Inject RefreshContentPresenter refreshContentPresenter;
    @Inject Lazy<SharedPreferences> sharedPreferencesLazy;

    /**
     * ButterKnife.bind binds these in onCreate, after setContentView, because the views come from
     * activity_main.
     */
    @BindView(R.id.ivLogo) ImageView toolbarLogoView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarTitle) TextView toolbarTitleView;
    @BindView(R.id.btnNavToStartActivity) ImageViewStyled btnNavToStartActivity;

    /**
     * Stays null when onCreate left early for lack of a selected store; the null checks below
     * treat that as the sign that the screen was never built.
     */
    public TabFragmentAdapter fragmentAdapter;

    private CustomViewPager viewPager;
    /**
     * The tab views are in the same order as the fragments, so a view's array index is its page
     * index.
     */
    private View[] tabViews;
    private BasketBadgeObserver basketBadgeObserver;
    private DeepLinkPresenter deepLinkPresenter;
    private StoreReviewPresenter storeReviewPresenter;
    private ReferFriendPresenter referFriendPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DI.getAppComponent().inject(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Checked before any view setup, so nothing is styled or built for a screen that is about
        // to finish.
        if (storeCache.getSelectedStore() == null) {
            // no store chosen (e.g. the process was restarted): the search starts over
            onNavToStartTapped();
            return;
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar's own title is hidden because toolbarTitleView and the logo take its
            // place.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Colours are read from the app style once, here in onCreate.
        toolbar.setBackgroundColor(styleConstants.COLOR_BASE_DARK.get());
        toolbarTitleView.setTextColor(styleConstants.COLOR_FOREGROUND.get());
        btnNavToStartActivity.setColorFilter(styleConstants.COLOR_FOREGROUND.get());
        // The toolbar logo reuses the splash logo image; when the style has no path for it, no
        // load is started.
        final String logoPath = appStyle.imageScaledPaths.get(styleConstants.getSplashLogoId());
        if (logoPath != null) {
            picasso.load(logoPath).into(toolbarLogoView);
        }

        // estimoteWrapper is started last, and only on this full path; onDestroy stops it only
        // when fragmentAdapter is set, which matches this.
        initTabs();
        deepLinkPresenter = new DeepLinkPresenter(true, null, null, null, null);
        storeReviewPresenter = new StoreReviewPresenter(this);
        referFriendPresenter = new ReferFriendPresenter(this);
        estimoteWrapper.start(this);
    }

    private void initTabs() {
        final FragmentBase[] fragments;
        // With a gallery, the pages are menu 0, basket 1, account 2, gallery 3 and about 4;
        // without one, about moves to 3 and the gallery tab view is hidden.
        if (businessProfile.hasGallery) {
            fragments = new FragmentBase[]{MenuFragment.getInstance(0), BasketFragment.getInstance(1),
                    AccountFragment.getInstance(2), GalleryCategoryFragment.getInstance(3), AboutFragment.getInstance(4)};
            tabViews = new View[]{findViewById(R.id.tabMenu), findViewById(R.id.tabBasket), findViewById(R.id.tabAccount),
                    findViewById(R.id.tabGallery), findViewById(R.id.tabAbout)};
        } else {
            fragments = new FragmentBase[]{MenuFragment.getInstance(0), BasketFragment.getInstance(1),
                    AccountFragment.getInstance(2), AboutFragment.getInstance(3)};
            tabViews = new View[]{findViewById(R.id.tabMenu), findViewById(R.id.tabBasket), findViewById(R.id.tabAccount),
                    findViewById(R.id.tabAbout)};
            findViewById(R.id.tabGallery).setVisibility(View.GONE);
        }
        fragmentAdapter = new TabFragmentAdapter(this, fragments);
        viewPager = findViewById(R.id.viewPager);
        // An off-screen limit one less than the page count (for example, 4 of 5) keeps every tab's
        // fragment alive, so each tab keeps its screen history while others are shown.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(fragmentAdapter);

        findViewById(R.id.llTabBar).setBackgroundColor(styleConstants.COLOR_TABBAR_BACKGROUND.get());
        final int tabTextColour = styleConstants.COLOR_FOREGROUND.get();
        for (int i = 0; i < tabViews.length; i++) {
            // Each listener captures its own copy of i, so tapping the fourth view selects page 3.
            final int tabIndex = i;
            tabViews[i].setOnClickListener(v -> onTabTapped(tabIndex));
        }
        // Gives every tab's label the foreground colour, including the gallery tab while it is
        // hidden.
        for (int id : new int[]{R.id.tabMenu, R.id.tvTabBasket, R.id.tabAccount, R.id.tabGallery, R.id.tabAbout}) {
            ((TextView) findViewById(id)).setTextColor(tabTextColour);
        }
        // The basket badge opens the basket tab, just as its tab button does.
        findViewById(R.id.btnBasketBadge).setOnClickListener(v -> onTabTapped(fragmentAdapter.TAB_INDEX_BASKET));
        selectTab(fragmentAdapter.TAB_INDEX_MENU);
    }

    private void onTabTapped(int tabIndex) {
        // For example, on the menu tab with a second screen open, tapping menu again asks the
        // adapter to return to the first screen and reset the toolbar; tapping basket just
        // switches pages.
        if (viewPager.getCurrentItem() == tabIndex) {
            // tapping the open tab goes back to its first screen
            fragmentAdapter.process(new TabFragmentEvent().setTabIndex(tabIndex).setHistoryGoBackToFirst(true).setResetToolbar(true));
        } else {
            selectTab(tabIndex);
        }
    }

    private void selectTab(int tabIndex) {
        // Switches without a scroll animation; the chosen tab is drawn fully opaque and the others
        // are dimmed to 60%.
        viewPager.setCurrentItem(tabIndex, false);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tabIndex);
            tabViews[i].setAlpha(i == tabIndex ? 1f : 0.6f);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null adapter means onCreate already sent the user away, so nothing is subscribed.
        if (fragmentAdapter == null) {
            return;
        }
        final Store store = storeCache.getSelectedStore();
        if (store != null) {
            // A new badge observer is made on each resume and added to the base class's
            // compositeSubscription, together with the subscriptions below.
            basketBadgeObserver = new BasketBadgeObserver((CustomToggleButton) findViewById(R.id.btnBasketBadge), basket, businessProfile, store);
            compositeSubscription.add(basketBadgeObserver);
        }
        compositeSubscription.add(notificationActionCache.obsOnMain().subscribe(event -> {
            final NotificationAction action = notificationActionCache.getNotificationAction();
            // Only notification actions that open a category or an item switch to the menu tab;
            // other actions leave the current tab.
            if (action != null && (action.requiresCategoryAction() || action.requiresItemIdAction())) {
                selectTab(fragmentAdapter.TAB_INDEX_MENU);
            }
        }));
        compositeSubscription.add(refreshContentPresenter.observableOnMain().subscribe(storesRefreshed -> {
            // A failed refresh, or a refresh after which no store is selected, sends the user back
            // to the store search.
            if (!storesRefreshed || storeCache.getSelectedStore() == null) {
                onNavToStartTapped();
            }
        }));
        deepLinkPresenter.onResume(compositeSubscription, false);
        referFriendPresenter.onResume(compositeSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentAdapter != null) {
            estimoteWrapper.destroy();
        }
    }

    /**
     * Back to the store search (the start screen without its start-up work), e.g. to pick another store.
     */
    @OnClick(R.id.btnNavToStartActivity)
    public void onNavToStartTapped() {
        // Chooses the flow-1 start screen or the regular one from the user details; both get a
        // non-fresh start and the postcode last searched.
        final Intent intent = new Intent(this, userDetailsCache.areWeInFlow1() ? F1StartActivity.class : StartActivity.class);
        intent.putExtra(BackgroundWorkPresenter.ARG_FRESH, false);
        intent.putExtra(BackgroundWorkPresenter.ARG_POSTCODE, userDetailsCache.postcodeForSearching);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the start
        // screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void processUIEvent(@NonNull TabFragmentEvent event) {
        // Events without a tab index are dropped; all other events are handled by the adapter.
        if (fragmentAdapter == null || event.getFragmentPosition() == TabFragmentAdapter.TAB_NO_INDEX) {
            return;
        }
        fragmentAdapter.process(event);
        // When the event carries a title, a ToolbarEvent for the same tab is sent as well, so that
        // tab's toolbar title follows it.
        if (event.getToolbarTitle() != null) {
            fragmentAdapter.process(new ToolbarEvent().setTabIndex(event.getFragmentPosition()).setToolbarTitle(event.getToolbarTitle()));
        }
    }

    @Override
    public void processUIEvent(@NonNull ToolbarEvent event) {
        if (fragmentAdapter != null && event.getTabIndex() != TabFragmentAdapter.TAB_NO_INDEX) {
            fragmentAdapter.process(event);
        }
    }

    @Override
    public void handleToolbarEvent(@NonNull ToolbarEvent event) {
        // A reset wins over any title, so a reset event always brings back the logo.
        final String title = event.getResetToolbar() ? null : event.getToolbarTitle();
        if (title == null) {
            toolbarTitleView.setText(null);
            toolbarTitleView.setVisibility(View.GONE);
            toolbarLogoView.setVisibility(View.VISIBLE);
        } else {
            toolbarTitleView.setText(title);
            toolbarTitleView.setVisibility(View.VISIBLE);
            toolbarLogoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments on the support back stack are popped first; with no tabs built, the default
        // handling closes the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || fragmentAdapter == null) {
            super.onBackPressed();
            return;
        }
        final FragmentBase primaryFragment = fragmentAdapter.getPrimaryFragment();
        // The visible tab fragment acts first and returns true when it handled back itself;
        // otherwise back goes to the menu tab, and only from there does it leave the activity.
        if (primaryFragment == null || !primaryFragment.onBackPressed()) {
            if (viewPager.getCurrentItem() != fragmentAdapter.TAB_INDEX_MENU) {
                selectTab(fragmentAdapter.TAB_INDEX_MENU);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDeepLinkDialogRequested(DeepLink deepLink) {
        deepLinkPresenter.onDeepLinkDialogRequested(this, deepLink);
    }

    @Override
    public void onStoreReviewDialogRequested(@NonNull StoreReviewNotification storeReviewNotification) {
        storeReviewPresenter.onStoreReviewDialogRequested(storeReviewNotification);
    }

    // Realex hosted payment page: its results go to the payment screen on top of the current tab

    @Nullable
    private IRealexHPPResponseListener getHppResponseListener() {
        // When no tabs are built, or the primary fragment is not an IRealexHPPResponseListener,
        // the payment result is dropped.
        final FragmentBase primaryFragment = fragmentAdapter != null ? fragmentAdapter.getPrimaryFragment() : null;
        return primaryFragment instanceof IRealexHPPResponseListener ? (IRealexHPPResponseListener) primaryFragment : null;
    }

    @Override
    public void hppManagerCompletedWithResult(Map<String, String> result) {
        final IRealexHPPResponseListener listener = getHppResponseListener();
        if (listener != null) {
            listener.hppManagerCompletedWithResult(result);
        }
    }

    @Override
    public void hppManagerFailedWithError(HPPError error) {
        final IRealexHPPResponseListener listener = getHppResponseListener();
        if (listener != null) {
            listener.hppManagerFailedWithError(error);
        }
    }

    @Override
    public void hppManagerCancelled() {
        final IRealexHPPResponseListener listener = getHppResponseListener();
        if (listener != null) {
            listener.hppManagerCancelled();
        }
    }
}
