/*
 * Runs the start screen: a view pager whose first page is the order-type fragment, plus a business
 * background, logo, branding, privacy link and a login/logout button. When the hosting activity
 * reports isFresh, setup is driven by view states from the view model, which render turns into
 * asset loading, a Play Services check, welcome slides, the pager, or a retry dialog. Otherwise
 * the pager and assets are built at once in onViewCreated. Injection and the view model are set up
 * in onViewCreated, the state observer is attached in onActivityCreated, and onDestroyView
 * detaches it and the login subscription.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.StyleConstants
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.FragmentsPagerAdapter
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragment
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragment
import com.garrevio.whitelabel.contextstack.ProgressStack
import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.fcm.PlayServicesUtil
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog
import com.garrevio.whitelabel.fragments.pastorders.LoginForAccountFragment
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout
import com.garrevio.whitelabel.models.appstyle.AppStyle
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.user.UserDetailsCache
import com.garrevio.whitelabel.util.gone
import com.garrevio.whitelabel.util.isLoading
import com.garrevio.whitelabel.util.visible
import com.garrevio.whitelabel.views.StyledButton
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import dagger.Lazy

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.f1_host_fragment.*

import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.schedulers.Schedulers

class F1HostFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userDetailsCache: UserDetailsCache

    @Inject
    lateinit var businessProfile: BusinessProfile

    @Inject
    lateinit var styleConstantsLazy: Lazy<StyleConstants>

    @Inject
    lateinit var appStyle: AppStyle

    @Inject
    lateinit var progressStack: ProgressStack

    @Inject
    lateinit var ucUserLogout: UCUserLogout

    @Inject
    lateinit var appStyleLazy: Lazy<AppStyle>

    @Inject
    lateinit var picassoLazy: Lazy<Picasso>

    @Inject
    lateinit var picasso: Picasso

    /**
     * Assigned in onViewCreated; onActivityCreated and onDestroyView dereference it, so they
     * depend on onViewCreated having run first.
     */
    internal lateinit var viewModel: F1HostFragmentVM

    @LayoutRes
    val layout = R.layout.f1_host_fragment

    /**
     * Both child fragments are created once per host instance and reused whenever the view is
     * rebuilt; frag2 only joins the adapter after an order type is chosen.
     */
    internal val frag1 = F1OrderTypeFragment()
    internal val frag2 = F1ChooseStoreFragment()

    /**
     * Stays null until setupTheLoginButton inflates it, so the ?. calls in invalidateLoginBtn do
     * nothing before that.
     */
    private var btnLogin: StyledButton? = null

    private var loginStateSubscription: Subscription? = null

    /**
     * Set only when the login dialog is shown; each login-state change calls onBackPressed on it
     * to close it.
     */
    internal var loginFragmentDialog: LoginForAccountFragment? = null

    private lateinit var compositeDisposable: CompositeDisposable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onStop only clears this container, so it stays usable if the fragment restarts without a
        // new view.
        compositeDisposable = CompositeDisposable()
        return inflater.inflate(layout, container, false)
    }

    override fun onStop() {
        compositeDisposable.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before any injected field is read, including viewModelFactory two steps below.
        DI.getAppComponent().inject(this)

        // SRC_IN keeps the spinner drawable's shape and replaces its colour with black.
        pbLoading.indeterminateDrawable.let { drawable ->
            drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(F1HostFragmentVM::class.java)
        loadBusinessBackground()
        // A fresh activity waits for startInitialization to emit states; any other case builds the
        // pager and assets right away and hides the spinner.
        if ((activity as F1StartActivity).isFresh()) {
            viewModel.startInitialization()
        } else {
            initViews()
            loadBusinessRelatedAssets()
            pbLoading.gone()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop with the view; onDestroyView also removes
        // it explicitly.
        viewModel.observeFragmentState().observe(viewLifecycleOwner, observer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loginStateSubscription?.unsubscribe()
        viewModel.resetLayout()
        viewModel.observeFragmentState().removeObserver(observer)
    }

    fun initViews() {
        val adapter = FragmentsPagerAdapter(childFragmentManager)
        // Choosing an order type adds frag2 to the adapter and then scrolls to page 1 with
        // animation.
        frag1.setOnOrderChosenListener { adapter.addFragment(frag2).also { viewPager.setCurrentItem(1, true) } }
        adapter.addFragment(frag1)
        viewPager.visible()
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Any page but the first fades the back holder in from alpha 0 to 1 over 450 ms with a
            // linear curve; page 0 hides it.
            override fun onPageSelected(pageIndex: Int) {
                if (pageIndex != 0) {
                    clGoBackHolder.alpha = 0f
                    clGoBackHolder.visible()
                    clGoBackHolder.animate().alpha(1f).setInterpolator(LinearInterpolator()).setDuration(450).start()
                } else {
                    clGoBackHolder.gone()
                }
            }
        })

        // Resets frag2 before stepping back one page, e.g. from 1 to 0, which then fires
        // onPageSelected(0) and hides the holder.
        clGoBackHolder.setOnClickListener {
            frag2.restartLayout()
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }

        tvPrivacyPolicyLink.setOnClickListener {
            // The browser opens only for a non-null, non-blank link that URLUtil.isValidUrl
            // accepts; any other value makes the click do nothing.
            if (businessProfile.privacyPolicyLink != null && !businessProfile.privacyPolicyLink.isBlank() && URLUtil.isValidUrl(
                    businessProfile.privacyPolicyLink
                )
            ) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(businessProfile.privacyPolicyLink)))
            }
        }
        viewModel.viewsInitialized = true
        val startActivity = activity as F1StartActivity
        // Back presses are handed to the activity through an object holding both the activity and
        // this fragment.
        startActivity.setOnBackPressed(F1HostFragmentInitViewsInlinedApplyLambda1(startActivity, this))
    }

    private fun setupTheLoginButton() {
        // Inflated with no parent so the button can be placed into placeHolder below.
        btnLogin = LayoutInflater.from(context).inflate(R.layout.f1_login_button, null, false).findViewById(R.id.btnLogin)
        if ((placeHolder as ViewGroup).parent != null) (placeHolder as ViewGroup).removeView(btnLogin)
        if (placeHolder.childCount == 0) placeHolder.addView(btnLogin)
        // Each login-state emission arrives on the main thread, closes any open login dialog and
        // refreshes the button label; errors go to the second handler.
        loginStateSubscription = userDetailsCache.userDetailsStateObservableOnMain().subscribe({
            loginFragmentDialog?.onBackPressed()
            invalidateLoginBtn()
        }, F1HostFragmentSetupTheLoginButtonClosure2)
        btnLogin?.setOnClickListener(::onLoginClicked)
        invalidateLoginBtn()
    }

    private fun invalidateLoginBtn() {
        // Called at setup and on every state change, so the label always tracks the cache's
        // current login state.
        val loggedIn = userDetailsCache.isLoggedIn()
        btnLogin?.text = if (loggedIn) resources.getString(R.string.start_screen_log_out) else resources.getString(R.string.start_screen_log_in)
    }

    private fun onLoginClicked(v: View) {
        // Logged-out users get the login dialog, created with -1; logged-in users start a logout.
        if (userDetailsCache.isLoggedIn() == false) {
            loginFragmentDialog = LoginForAccountFragment.getInstance(-1)
            loginFragmentDialog?.showDialog(activity!!.supportFragmentManager)
        } else {
            // add logout
            progressStack.add(R.string.progress_logout, "logoutStart")
            ucUserLogout.requestAsync(null).subscribe({
                progressStack.remove("logoutStart")
            }, true, Action0 {
                progressStack.remove("logoutStart")
            })
        }
    }

    private fun loadBusinessBackground() {
        // Returns with nothing loaded when the fragment has no activity.
        val res = activity?.resources ?: return

        // Read before the work moves to the computation scheduler; before layout both are 0, and
        // calculateInSampleSize receives those zeros.
        val imageViewWidth = ivBusinessBackground.width
        val imageViewHeight = ivBusinessBackground.height
        // Two-pass decode: the first pass only fills outWidth and outHeight without allocating
        // pixels, and the second decodes at the computed sample size, e.g. 4 turns a 2000×1200
        // resource into about 500×300.
        Single.fromCallable {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(res, R.drawable.business_background, options)
            val imageWidth = options.outWidth
            val imageHeight = options.outHeight
            options.inSampleSize = viewModel.calculateInSampleSize(imageViewWidth, imageViewHeight, imageWidth, imageHeight)
            options.inJustDecodeBounds = false
            return@fromCallable BitmapFactory.decodeResource(res, R.drawable.business_background, options)
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                F1HostFragmentLoadBusinessBackgroundClosure2(ivBusinessBackground)
        )
    }

    private fun loadBusinessRelatedAssets() {
        // The logo path is looked up by splashLogoId in imageScaledPaths; the view starts at alpha
        // 0 and fades in over 650 ms only if loading succeeds, so on error it stays invisible.
        val splashLogoId = styleConstantsLazy.get().splashLogoId
        ivBusinessLogo.alpha = 0F
        ivBusinessLogo.let {
            picassoLazy.get().load(appStyleLazy.get().imageScaledPaths[splashLogoId]).into(
                    ivBusinessLogo, object : Callback {
                override fun onSuccess() {
                    ivBusinessLogo.animate().alpha(1f)
                            .setInterpolator(LinearInterpolator())
                            .setDuration(650).start()
                }

                override fun onError() {
                }
            })
        }
        tvBranding.visible()
        tvPrivacyPolicyLink.visible()
        // Label and name are joined with no separator between them.
        tvBranding.text = businessProfile.brandingLabel + businessProfile.brandingName
        tvPrivacyPolicyLink.visible()

        //hide the keyboard when they click on the background, and notify frag2
        ivBusinessBackground.setOnClickListener {
            // Uses the clicked view's window token to hide the keyboard, then tells frag2 about
            // the click.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            frag2.onBackgroundClicked()
        }
        // Being the last step of asset loading, the login button is set up on both the fresh and
        // non-fresh paths.
        setupTheLoginButton()
    }

    private fun showWelcomeSlides() {
        // Slides show only for a fresh activity, even when a state asks for them.
        if (!(activity as F1StartActivity).isFresh()) return
        CarouselDialog.getInstance(F1HostFragmentShowWelcomeSlidesDialogClosure(this))
                .show(activity!!.supportFragmentManager, "welcomeSlides")
    }

    private fun errorFetchingVersionURL() {
        // Retry dismisses the dialog and asks the view model for the version URL again; the
        // negative button goes to a separate handler.
        MaterialDialog.Builder(context!!)
                .title(R.string.error_network_title)
                .content(R.string.error_network_startup)
                .positiveText(R.string.retry)
                .negativeText(R.string.exit)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    viewModel.getVersionURL()
                }
                .onNegative(F1HostFragmentErrorFetchingVersionURLClosure2)
                .show()
    }

    private val observer = Observer<F1HostFragmentViewState> {
        // The !! means a null state emission throws here.
        render(it!!)
    }

    /**
     * The spinner is updated first; a state with an error message stops there, and otherwise every
     * set flag is handled in this fixed order, so one state can trigger several steps.
     */
    private fun render(fragmentViewState: F1HostFragmentViewState) {
        with(pbLoading) {
            isLoading(fragmentViewState.loading)
        }
        if (fragmentViewState.errorMessage != null) return
        if (fragmentViewState.loadBusinessBackground) {
            loadBusinessRelatedAssets()
        }
        if (fragmentViewState.checkIfPlayServicesArePresent) {
            // FCM registration runs only when the Play Services check passes.
            if (PlayServicesUtil.checkPlayServices(activity)) {
                viewModel.fcmRegistration()
            }
        }
        if (fragmentViewState.showWelcomeSlides) {
            showWelcomeSlides()
        }

        if (fragmentViewState.initView) {
            // Forces the spinner off before building the pager, whatever the loading flag said.
            pbLoading.isLoading(false)
            initViews()
        }
        if (fragmentViewState.fetchingVersionUrlFailed) {
            errorFetchingVersionURL()
            return
        }
    }
}
