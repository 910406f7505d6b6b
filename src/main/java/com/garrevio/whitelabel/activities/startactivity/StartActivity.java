/*
 * Drives the start screen. After injection it builds a set of presenters, wires their callbacks,
 * and hands startup to BackgroundWorkPresenter, which is given initViews as a callback. initViews
 * inflates the main layout, sets up the login buttons, and fills a ViewPager with flow fragments
 * chosen by businessProfile.appInterfaceType. Public pager methods let other components step the
 * pager forward or back, and a go-back control animates in on every page except the first. The
 * screen leaves through proceedToStoreScreen, or relaunches itself when background work requests a
 * full reload.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.FragmentsPagerAdapter;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method.PostcodeSearchFlowFragment;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StoreListFlowFragment;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.appupdate.AppUpdateFragment;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlacesPresenter;
import com.garrevio.whitelabel.fragments.deeplink.DeepLink;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter;
import com.garrevio.whitelabel.fragments.newuserpopup.NewUserPopUpPresenter;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewDialog;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewNotification;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewPresenter;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.Colour;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.ViewPagerAppInterfaces;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class StartActivity extends ActivityBase implements DeepLinkDialog.DialogRequestedListener, StoreReviewDialog.DialogRequestedListener {
	@Inject Analytics analytics;

	@Inject StoreCache storeCache;
	@Inject StoreHelper storeHelper;
	@Inject Constants constants;

	@Inject BusinessProfile businessProfile;

	@Inject AppStyle appStyle;

	FragmentsPagerAdapter pagerAdapter;
	ViewPagerAppInterfaces viewPager;

	private LinearLayout llBookingWidgetsContainer;
	private LayoutTransition layoutTransition;
	@Inject UserDetailsCache userDetailsCache;

	private DeepLinkPresenter deepLinkPresenter;
	private StoreReviewPresenter storeReviewPresenter;

	private LoginPresenter loginPresenter;
	private LocationFinderPresenter locationFinderPresenter;
	private HelperPresenter helperPresenter;
	private BackgroundWorkPresenter backgroundWorkPresenter;
	private StoresResultsPresenter storesResultsPresenter;
	private ReferFriendPresenter referFriendPresenter;
	private FrameLayout flContent;
	private NewUserPopUpPresenter newUserPopUpPresenter;
	private AutocompletePlacesPresenter autocompletePlacesPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to come first, because constants is read a few lines below and would
		// otherwise still be null.
		DI.getAppComponent().inject(StartActivity.this);

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		setContentView(R.layout.activity_start);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		// only this business shows the animated splash screen
		if (constants.BUSINESS_ID == 1103) {
			showSplashScreen();
		}
		View rootViewContainer = findViewById(R.id.rootView);
		flContent = findViewById(R.id.flContent);
		backgroundWorkPresenter = new BackgroundWorkPresenter(StartActivity.this);
		loginPresenter = new LoginPresenter(StartActivity.this);
		locationFinderPresenter = new LocationFinderPresenter(StartActivity.this);
		storesResultsPresenter = new StoresResultsPresenter(StartActivity.this);
		helperPresenter = new HelperPresenter(this);
		// storesResultsPresenter::onDeepLinkAction is bound at this point, so
		// storesResultsPresenter must already exist; a bound method reference on a null receiver
		// throws NullPointerException.
		deepLinkPresenter = new DeepLinkPresenter(false, storesResultsPresenter::onDeepLinkAction, null, null, null);
		referFriendPresenter = new ReferFriendPresenter(this);
		newUserPopUpPresenter = new NewUserPopUpPresenter(this, this::onDeepLinkDialogRequested);
		storeReviewPresenter = new StoreReviewPresenter(this);
		autocompletePlacesPresenter = new AutocompletePlacesPresenter(this);
		// The first callback is initViews. The second handles reload requests: true only refreshes
		// the store description, while false finishes and relaunches this activity. The third
		// shows the update dialog.
		backgroundWorkPresenter.initCallbacks(StartActivity.this::initViews, wasCalledFromRefresh -> {
			if (wasCalledFromRefresh) storesResultsPresenter.refreshStoreDescription();
			else {
				finish();
				// The relaunch intent carries no FRESH extra, so showSplashScreen's default of
				// true treats it as a fresh start.
				Intent refresh = new Intent(StartActivity.this, StartActivity.class);
				refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(refresh);
			}
		}, this::onAppUpdateRequired);
		loginPresenter.initCallbacks();
		// Only the second callback does anything. The others are no-ops, and the last is a
		// supplier that returns null.
		storesResultsPresenter.initCallbacks(() -> {}, this::proceedToStoreScreen, () -> {}, postcode -> {}, () -> null);
		helperPresenter.initCallbacks();
		autocompletePlacesPresenter.initCallbacks(StartActivity.this::setDisappearingTransition, locationFinderPresenter::onSubmitPostcode);
		// This runs last, once every presenter exists and has its callbacks. initViews, which is
		// one of those callbacks, calls into those presenters.
		backgroundWorkPresenter.onCreate(getIntent(), rootViewContainer, R.id.businessBackground, R.id.pbStartup);
	}

	private void showSplashScreen() {
		// The extra defaults to true when it is absent, so the splash is skipped only when a
		// caller explicitly passes FRESH as false.
		if (!getIntent().getBooleanExtra("FRESH", true))
			return;

		ConstraintLayout clSplash = findViewById(R.id.clSplash);
		ImageView ivJo = findViewById(R.id.ivJo);
		ImageView ivOrderWith = findViewById(R.id.ivOrderWith);

		clSplash.setVisibility(View.VISIBLE);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		ivOrderWith.setAlpha(0f);
		final float[] alphaCount = {0f};
		// (height / 2) is integer division done before the negation. For example, 1921 px gives
		// -960, so the image slides down from half a screen above its resting place.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat((height / 2) * -1, 0f);
		valueAnimator.setInterpolator(new LinearOutSlowInInterpolator());
		valueAnimator.setDuration(3500);
		valueAnimator.addUpdateListener(valueAnimator1 -> {
			float animatedValue = (float) valueAnimator1.getAnimatedValue();
			ivJo.setTranslationY(animatedValue);
			// alphaCount grows by 0.05 per animation update, not per unit of time. Because the
			// alpha is written before each increment, it stops changing after about 20 updates,
			// and how soon that happens depends on the frame rate.
			if (alphaCount[0] < 1f) {
				ivOrderWith.setAlpha(alphaCount[0]);
			}
			alphaCount[0] += 0.05f;
		});

		// Despite its name, this animator scales both images from full size down to zero over 222
		// ms.
		ValueAnimator alphaJo = ValueAnimator.ofFloat(1f, 0f);
		alphaJo.setInterpolator(new LinearInterpolator());
		alphaJo.setDuration(222);
		alphaJo.addUpdateListener(valueAnimator1 -> {
			float animatedValue = (float) valueAnimator1.getAnimatedValue();
			ivOrderWith.setScaleX(animatedValue);
			ivOrderWith.setScaleY(animatedValue);
			ivJo.setScaleX(animatedValue);
			ivJo.setScaleY(animatedValue);
		});

		ValueAnimator alphaConstraint = ValueAnimator.ofFloat(1f, 0f);
		alphaConstraint.setInterpolator(new LinearInterpolator());
		alphaConstraint.setDuration(111);
		alphaConstraint.addUpdateListener(valueAnimator1 -> {
			float animatedValue = (float) valueAnimator1.getAnimatedValue();
			clSplash.setAlpha(animatedValue);
		});

		AnimatorSet animatorSet = new AnimatorSet();
		// The animators play in order: slide for 3500 ms, shrink for 222 ms, then fade the
		// container for 111 ms, about 3833 ms in total.
		animatorSet.playSequentially(valueAnimator, alphaJo, alphaConstraint);
		animatorSet.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each presenter receives the same compositeSubscription inherited from ActivityBase.
		backgroundWorkPresenter.onResume(compositeSubscription);
		loginPresenter.onResume(compositeSubscription);
		locationFinderPresenter.onResume(compositeSubscription);
		helperPresenter.onResume(compositeSubscription);
		deepLinkPresenter.onResume(compositeSubscription, true);
		referFriendPresenter.onResume(compositeSubscription);
	}

	//Init Views
	private void initViews() {
		// The layout is inflated with attachToRoot false and added explicitly on the next line. It
		// takes flContent's layout params but is added only once.
		ViewGroup activityView = (ViewGroup) LayoutInflater.from(StartActivity.this).inflate(R.layout.activity_start_f2_constraint, flContent, false);
		flContent.addView(activityView);

		// This comes after addView so that presenters searching flContent can find the inflated
		// views.
		helperPresenter.initViews(flContent);
		backgroundWorkPresenter.setLayoutStarted(true);
		backgroundWorkPresenter.initViews();
		loginPresenter.initViews(flContent, R.id.btnUserAction, R.id.btnLogin);
		if (businessProfile.businessId == 766)
			((Button) activityView.findViewById(R.id.btnLogin)).setTextColor(Color.parseColor("#5d5d5d"));
		loginPresenter.invalidateLoginState();

		// An existing adapter is reused if initViews runs again.
		if (pagerAdapter == null) {
			pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager());
		}
		viewPager = flContent.findViewById(R.id.vp2Container);
		viewPager.setClipChildren(false);
		viewPager.setClipToPadding(false);
		viewPager.setAdapter(pagerAdapter);
		// The pages depend on the interface type. POSTCODE_SEARCH adds one page. ORDER_METHOD adds
		// two, order method and then postcode search. STORE_LIST adds one. Any other type adds
		// none.
		switch (businessProfile.appInterfaceType) {
			case POSTCODE_SEARCH:
				PostcodeSearchFlowFragment postcodeSearchFlowFragment = new PostcodeSearchFlowFragment();
				pagerAdapter.addFragment(postcodeSearchFlowFragment);
				break;

			case ORDER_METHOD:
				OrderMethodFlowFragment orderMethodFlowFragment = new OrderMethodFlowFragment();
				PostcodeSearchFlowFragment similarTypePostcodeSearchFlowFragment = new PostcodeSearchFlowFragment();
				pagerAdapter.addFragment(orderMethodFlowFragment);
				pagerAdapter.addFragment(similarTypePostcodeSearchFlowFragment);
				break;

			case STORE_LIST:
				StoreListFlowFragment storeListFlowFragment = new StoreListFlowFragment();
				pagerAdapter.addFragment(storeListFlowFragment);
				break;

			default:
				break;
		}
		// The adapter is set again after the fragments are added, so the pager reads the updated
		// page count.
		viewPager.setAdapter(pagerAdapter);
		newUserPopUpPresenter.newUserPopUpCheck();
		// The go-back control is wired last, after the pager has its adapter, because its page
		// listener reads pagerAdapter.
		setTheGoBack(activityView.findViewById(R.id.llGoBackContainer), ((ImageView) activityView.findViewById(R.id.ivGoBack)), ((TextView) activityView.findViewById(R.id.tvGoBack)));
	}

	/**
	 * the method responsible for animating and functionality of the go back arrow in ViewPager
	 */
	private void setTheGoBack(View llGoBackContainer, ImageView ivGoBack, TextView tvGoBack) {
		// The control starts hidden at scale zero, matching the pager's start on page 0.
		llGoBackContainer.setScaleX(0f);
		llGoBackContainer.setScaleY(0f);

		// The entry at 2 in appStyle.colours tints both the icon and the label.
		Colour accentColor = appStyle.colours.get(2);
		ivGoBack.setColorFilter(accentColor.color);
		tvGoBack.setTextColor(accentColor.color);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				// Page 0 shrinks the control from 1 to 0. Any other page grows it from 0 to 1,
				// even when moving between two later pages, so it pops in again from zero each
				// time.
				if (i == 0) {
					animateFadeinout(llGoBackContainer, 1f, 0f);
				} else {
					animateFadeinout(llGoBackContainer, 0f, 1f);
					// A postcode search page resets its layout every time it is selected.
					if (pagerAdapter.getItem(i) instanceof PostcodeSearchFlowFragment)
						((PostcodeSearchFlowFragment) pagerAdapter.getItem(i)).resetLayout();
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		// A click steps back one page and hides the keyboard for the clicked view.
		llGoBackContainer.setOnClickListener(v -> {
			pagerGoToPreviousPage();
			Util.hideKeyboard(StartActivity.this, v);
		});
	}

	/**
	 * The animation runs from the first float argument to the second; for example, (1f, 0f)
	 * shrinks and fades the view out. The overshoot interpolator carries the value briefly past
	 * the target before it settles.
	 */
	private void animateFadeinout(View llGoBackContainer, float endValue, float startValue) {
		ValueAnimator alphaJo = ValueAnimator.ofFloat(endValue, startValue);
		alphaJo.setInterpolator(new OvershootInterpolator());
		alphaJo.setDuration(222);
		alphaJo.addUpdateListener(valueAnimator1 -> {
			float animatedValue = (float) valueAnimator1.getAnimatedValue();
			llGoBackContainer.setScaleX(animatedValue);
			llGoBackContainer.setScaleY(animatedValue);
			llGoBackContainer.setAlpha(animatedValue);
		});
		alphaJo.start();
	}

	public void pagerGoToOrderMethodFromStoreList(Store store) {
		// An existing OrderMethodFlowFragment is looked up by its class's simple name, and a new
		// one is created only when none is found. The store is set before the fragment is added
		// and the pager advances.
		OrderMethodFlowFragment fragmentInPager = pagerAdapter.getOrderMethodFlowFragmentIfSet(OrderMethodFlowFragment.class.getSimpleName());
		OrderMethodFlowFragment orderMethodFlowFragment = fragmentInPager == null ? new OrderMethodFlowFragment() : fragmentInPager;
		orderMethodFlowFragment.setSelectedStore(store);
		pagerAdapter.addFragment(orderMethodFlowFragment);
		pagerGoToNextPage();
	}

	public void pagerGoToPostCodeSearchFromOrderTypeList() {
		// A new postcode fragment is built on every call.
		PostcodeSearchFlowFragment postcodeSearchFlowFragment = new PostcodeSearchFlowFragment();
		pagerAdapter.addFragment(postcodeSearchFlowFragment);
		pagerGoToNextPage();
	}

	public void pagerGoToNextPage() {
		// viewPager is assigned only in initViews, so calls made before the layout exists do
		// nothing.
		if (viewPager != null)
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
	}

	public void pagerGoToPreviousPage() {
		// Does nothing on the first page.
		if (viewPager != null && viewPager.getCurrentItem() > 0)
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
	}

	private void setDisappearingTransition(boolean enabled) {
		// Does nothing while layoutTransition is null. When one is set, true enables and false
		// disables its DISAPPEARING animation. autocompletePlacesPresenter receives this method as
		// its callback.
		if (layoutTransition != null) {
			if (enabled) {
				layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING);
			} else {
				layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
			}
		}
	}

	@Override
	public void onDeepLinkDialogRequested(DeepLink deepLink) {
		// Also reached through the callback given to newUserPopUpPresenter, with this activity
		// passed as the host.
		deepLinkPresenter.onDeepLinkDialogRequested(this, deepLink);
	}

	@Override
	public void onStoreReviewDialogRequested(@NotNull StoreReviewNotification storeReviewData) {
		storeReviewPresenter.onStoreReviewDialogRequested(storeReviewData);
	}

	public void resetLayout() {
		// The reset goes to four presenters; the login, deep-link and refer presenters are not
		// reset.
		backgroundWorkPresenter.resetLayout();
		locationFinderPresenter.resetLayout();
		storesResultsPresenter.resetLayout();
		helperPresenter.resetLayout();
	}

	public void onSetLoadingProgress(LoadingProgress loadingProgress) {
		locationFinderPresenter.setLoadingProgress(loadingProgress);
		helperPresenter.setLoadingProgress(loadingProgress);
	}

	//Go to store screen
	public void proceedToStoreScreen() {
		// NEW_TASK together with CLEAR_TASK clears the current task, so pressing back from
		// MainActivity does not return here.
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The base handling runs first, and then only newUserPopUpPresenter receives the result.
		newUserPopUpPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Shows update dialog
	 */
	private void onAppUpdateRequired() {
		AppUpdateFragment.getInstance(-1).showDialog(getSupportFragmentManager());
	}

	@Override
	public void onBackPressed() {
		// Back is blocked only when an update is required and the profile also forces it. For
		// example, version "2030406" with forceAppUpdate true ignores the press. If either
		// condition is false, back works normally.
		if ((!isAppUpdateRequired()) || (!businessProfile.forceAppUpdate)) {
			super.onBackPressed();
		}
	}

	// An update is required when the profile's build version is newer than 2030405
	private boolean isAppUpdateRequired() {
		// Null or empty skips parsing and returns false. Any parse failure, such as "2.3.4" or a
		// value too large for an int, is caught and also returns false.
		try {
			String androidBuildUpdateVersion = businessProfile.androidBuildUpdateVersion;
			if (androidBuildUpdateVersion != null && !androidBuildUpdateVersion.isEmpty()
					&& 2030405 < Integer.parseInt(androidBuildUpdateVersion)) {
				return true;
			}
		} catch (Exception e) {}
		return false;
	}

	@Override
	public void finish() {
		super.finish();
		// Applied right after super.finish so the exit uses the same fade as the entry set in
		// onCreate.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
