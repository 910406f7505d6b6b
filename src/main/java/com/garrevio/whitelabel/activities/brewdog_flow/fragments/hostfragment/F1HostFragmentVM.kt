/*
 * Drives the startup sequence behind a host screen and reports progress as view states through a
 * LiveData the fragment observes. It fetches a version URL, checks for an app style update, then
 * loads the business profile. It then runs a chain of background steps: restoring the session,
 * registering for push messages, fetching root categories and fetching the gallery. Each step runs
 * in a callback and re-enters the chain until its flags show it is done. Some progress is kept in
 * the shared StartupChecklist flags and some in private fields of this object, so the order of
 * steps depends on both.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.garrevio.whitelabel.Analytics
import com.garrevio.whitelabel.activities.StartupChecklist
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.categories.ItemCache
import dagger.Lazy
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
This is the business logic of the layout; it runs the startup tasks and posts its
viewstate to the Host Fragment which in turn should configure itself according to this viewstate.
 */
class F1HostFragmentVM @Inject constructor(
    private val businessProfileLazy: Lazy<BusinessProfile>,
    private val ucGetBusinessProfile: UCGetBusinessProfile,
    private val ucAppStyleCheckUpdateLazy: Lazy<UCAppStyleCheckUpdate>,
    private val ucRestoreSessionLazy: Lazy<UCRestoreSession>,
    private val ucItemGetCategoriesLazy: Lazy<UCItemGetCategories>,
    private val ucGalleryGetLazy: Lazy<UCGalleryGet>,
    private val ucUserRegisterFCM: Lazy<UCUserRegisterFCM>,
    private val ucGetVersionUrlLazy: Lazy<UCGetVersionUrl>,
    private val analytics: Analytics,
    private val defaultSharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Read by checkReadiness and startInitialization. When true, startInitialization posts a
     * restore state instead of restarting the network sequence, and the background chain is not
     * started. Nothing in this class sets it.
     */
    var viewsInitialized = false
    var orderType = ""
    private val TAG_SHOW_INTRODUCTION_SLIDES = "TAG_SHOW_INTRODUCTION_SLIDES"
    /**
     * Every state change goes through postValue, so callbacks on any thread can publish. Observers
     * see only the latest value if several posts come before the main thread runs.
     */
    private val fragmentState = MutableLiveData<F1HostFragmentViewState>()

    /**
     * Per-instance progress flags for doInBackground. Unlike StartupChecklist, they start false
     * again for each new view model.
     */
    private var getGallery = false
    private var getRootCategories = false
    /**
     * Keeps the chain from asking for the Play Services check more than once per instance, even
     * when registration never succeeds.
     */
    private var fcmAttemptedOnce = false

    /**
     Starts initialization; if the views are already initialized, the layout is restored instead.
     */
    fun startInitialization() {
        // Runs on every call, including the restore path, so the analytics hits are sent each time
        // initialization starts.
        setAnalyticsFirstRun()
        if (viewsInitialized) {
            fragmentState.postValue(F1HostFragmentViewState(initView = true, loadBusinessBackground = true))
        } else {
            fragmentState.postValue(
                F1HostFragmentViewState(
                    loading = true
                )
            )

            getVersionURL()
        }
    }

    /**
     Tracks the app open, distinguishing the first run from returning users.
     */
    private fun setAnalyticsFirstRun() {
        // The key is missing on a fresh install, so it defaults to true. It is then written as
        // false, so only the very first launch is reported as "first_run".
        val firstInstall = defaultSharedPreferences.getBoolean("isFirstRun", true)
        val initType = if (firstInstall) "first_run" else "user_returned"
        if (firstInstall) {
            defaultSharedPreferences.edit().putBoolean("isFirstRun", false).apply()
        }

        analytics.actionHit(
            category = "app_action",
            action = "app_opened",
            label = initType,
            value = null
        )

        analytics.screenHit(label = "Find nearest store")
    }

    /**
     Requests the version URL and, on success, continues with the startup; on failure the loading state is posted.
     */
    @SuppressLint("CheckResult")
    fun getVersionURL() {
        // The use case is obtained inside the callable, so the lazy dependency is resolved when
        // subscribed rather than at construction. The response body is ignored, and any emission
        // counts as success.
        Single.fromCallable { ucGetVersionUrlLazy.get() }
            .subscribeOn(Schedulers.io())
            .flatMap { it.requestRaw(null) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                performStartupProper()
            },
                {
                    // Failure keeps loading set and adds the failure flag, so the fragment can
                    // still show the loading state while handling the error.
                    fragmentState.postValue(
                        F1HostFragmentViewState(
                            loading = true, fetchingVersionUrlFailed = true
                        )
                    )
                })
    }

    private fun performStartupProper() {
        // Only a true result moves on to the business profile. A false result stops the startup
        // here, with no new state posted.
        ucAppStyleCheckUpdateLazy.get().requestAsync(null).subscribe({ success ->
            if (success) {
                getBusinessProfile()
            }
        }, true) { }
    }

    /**
    Requests the business profile to start setting things up.
     */
    private fun getBusinessProfile() {
        ucGetBusinessProfile.requestAsync(null).subscribe({ success ->
            if (success) {
                val hasIntroductionSlides = businessProfileLazy.get().hasIntroductionSlides
                val showSlides = defaultSharedPreferences.getBoolean(TAG_SHOW_INTRODUCTION_SLIDES, true)

                // Slides show only if the business has them and the stored flag has not been set
                // to false through setStartIntroductionFlag. Otherwise the normal view is
                // initialized straight away.
                val shouldShowIntroduction = hasIntroductionSlides && showSlides

                fragmentState.postValue(
                    F1HostFragmentViewState(
                        initView = !shouldShowIntroduction,
                        showWelcomeSlides = shouldShowIntroduction,
                        loadBusinessBackground = true
                    )
                )
                checkReadiness()
            }
        }, true) { }
    }

    private fun checkReadiness() {
        // Both checklist flags must already be set before the background chain starts.
        if (!viewsInitialized && StartupChecklist.businessProfile && StartupChecklist.appStyle) {
            doInBackground()
        }
    }

    private fun doInBackground() {
        val businessProfile = businessProfileLazy.get()

        // Only the first unmet condition runs on each call. The callbacks for the session,
        // categories and FCM steps call doInBackground again, so the steps run one after another.
        when {
            !StartupChecklist.restoreSession -> ucRestoreSessionLazy.get().requestAsync(true)
                .subscribe({ success ->
                    if (success) {
                        StartupChecklist.restoreSession = true
                        doInBackground()
                    } else {
                        // If the first restore reports failure, a second request is made with
                        // false. Its result is ignored, and the step is marked done either way so
                        // the chain can move on.
                        Timber.e("server does not want to give us session, force clearing")
                        ucRestoreSessionLazy.get().requestAsync(false)
                            .subscribe({ fresh ->
                                StartupChecklist.restoreSession = true
                                doInBackground()
                            }, false) { }
                    }
                }, false) { }

            // This step does no registration itself. It asks the fragment to check for Play
            // Services, and the chain resumes through fcmRegistration. If that is never called,
            // the chain stops here.
            !StartupChecklist.registerFCM && !fcmAttemptedOnce -> {
                fragmentState.postValue(
                    F1HostFragmentViewState(
                        checkIfPlayServicesArePresent = true
                    )
                )
                fcmAttemptedOnce = true
            }

            // Fetch the root categories unless the business uses menu groups
            !getRootCategories && !businessProfile.useMenuGroups -> ucItemGetCategoriesLazy.get()
                .requestAsync(UCItemGetCategories.createRequest(ItemCache.ROOT_CATEGORY_ID))
                .subscribe({ success ->
                    if (!success) {
                        Timber.w("Root categories request failed, going forward.")
                    }
                    // The step is marked done even when the request fails, so a failed category
                    // fetch never blocks the gallery step.
                    getRootCategories = true
                    doInBackground()
                }, false) { }

            // This is the last step, and it does not call doInBackground again. A failed gallery
            // request leaves getGallery false, so only a later call of doInBackground would retry
            // it.
            !getGallery -> {
                if (businessProfileLazy.get().hasGallery) {
                    ucGalleryGetLazy.get().requestAsync(null).subscribe({ success ->
                        getGallery = success
                    }, false) { }
                } else {
                    getGallery = true
                }
            }
        }
    }

    fun fcmRegistration() {
        // Get token
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                StartupChecklist.registerFCM = task.isSuccessful
                if (!task.isSuccessful) {
                    Timber.w("FCM registration failed, going forward, will retry later.")
                    Log.w("FCM", "getInstanceId failed", task.exception)
                    doInBackground()
                    return@OnCompleteListener
                }
                // Get new Instance ID token
                val result = task.result
                // A successful task without a token still continues the chain, without calling the
                // register use case.
                if (result?.token == null) {
                    doInBackground()
                    return@OnCompleteListener
                }
                result?.token?.let {
                    ucUserRegisterFCM.get().requestAsync(it).subscribe({
                        doInBackground()
                    }, false) { }
                }
            })
    }

    fun setStartIntroductionFlag(state : Boolean){
        defaultSharedPreferences.edit().putBoolean(TAG_SHOW_INTRODUCTION_SLIDES, state).apply();
    }

    fun calculateInSampleSize(
        reqWidth : Int,
        reqHeight : Int,
        width : Int,
        height : Int): Int {
        // Raw height and width of image
        Timber.w("reqWidth=%s, reqHeight=%s, width=%s, height=%s", reqWidth, reqHeight, width, height)
        var inSampleSize = 1

        // Zero or negative requested sizes skip scaling and return 1.
        if (reqWidth > 0 && reqHeight > 0) {
            if (height > reqHeight || width > reqWidth) {

                val halfHeight = height / 2
                val halfWidth = width / 2

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                    Timber.w("inSampleSize=%s", inSampleSize)
                }
            }
        }

        return inSampleSize
    }

    fun observeFragmentState(): LiveData<F1HostFragmentViewState> {
        return fragmentState
    }

    /**
    Posts the default view state.
     */
    fun resetLayout() {
        // All fields of the default state are posted, which clears flags such as loading and
        // initView.
        fragmentState.postValue(
            F1HostFragmentViewState()
        )
    }
}
