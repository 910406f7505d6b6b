/*
 * Holds at most one pending store review notification and shows StoreReviewDialog for it once the
 * runtime API URL, the business profile and the app style are all ready. It then submits the
 * user's rating through UCSubmitStoreReview. A request that arrives early is kept, and every
 * emission from any of the three readiness observables retries showing it. Submission results go
 * back to the dialog through its success and failure actions and are reported to the user with an
 * info dialog.
 */
package com.garrevio.whitelabel.fragments.storereview;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.storereview.UCSubmitStoreReview;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.util.Util;

import javax.inject.Inject;

import rx.functions.Action0;

public class StoreReviewPresenter {

    @Inject
    AppStyle appStyle;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    Constants constants;

    @Inject
    ProgressStack progressStack;

    @Inject
    StyleConstants styleConstants;

    @Inject
    UCSubmitStoreReview ucSubmitStoreReview;

    private final ActivityBase mActivityBase;

    /**
     * Bound to the looper of the thread that constructs the presenter; the dialog is shown through
     * it rather than inline.
     */
    private final Handler mHandler = new Handler();

    private StoreReviewNotification mStoreReviewNotificationPending;

    //----------------------------------------------------------------------------------------------------------------
    public StoreReviewPresenter(@NonNull ActivityBase pActivityBase) {
        // Must run first, because the subscriptions below read the injected fields.
        DI.getAppComponent().inject(this);
        mActivityBase = pActivityBase;

        //LISTEN TO ANY PRE-REQUISITES TO CHANGE
        constants.runtimeAPIObservableOnMain().subscribe(pBusinessProfileSubjectState -> { tryShowingDialog(); });
        businessProfile.businessProfileSubjectStateObservableOnMain().subscribe(pBusinessProfileSubjectState -> { tryShowingDialog(); });
        appStyle.appStyleSubjectStateObservableOnMain().subscribe(pAppStyleSubjectState -> { tryShowingDialog(); });
    }

    //----------------------------------------------------------------------------------------------------------------
    public void onStoreReviewDialogRequested(@NonNull StoreReviewNotification pStoreReviewNotification) {
        // A newer request replaces one still waiting, so only the latest is shown.
        mStoreReviewNotificationPending = pStoreReviewNotification;
        tryShowingDialog();
    }

    //----------------------------------------------------------------------------------------------------------------
    private void tryShowingDialog() {
        // If any prerequisite is missing, the request stays pending and a later emission retries
        // it.
        if ((mStoreReviewNotificationPending != null) && (constants.isRuntimeApiUrlSet()) &&
            (businessProfile.isInitialized()) && (appStyle.isInitialized())) {

            //DROP NOTIFICATIONS RECEIVED MORE THAN 24 HOURS AGO
            if (!mStoreReviewNotificationPending.isReceivedAfter(Util.getCurrentTime().minusHours(24))) {
                // Notifications parsed more than 24 hours ago are discarded. One received at 08:00
                // yesterday and checked at 09:00 today is compared with a cutoff of 09:00
                // yesterday, is not after it, and is dropped.
                mStoreReviewNotificationPending = null; //clean up
                return;
            }

            final String storeName = mActivityBase.getString(businessProfile.getStoreNamePerNameModel(false));
            final String logoPlaceholder = styleConstants.IMAGE_STORE_LOGO_PLACEHOLDER.get();
            // Values are copied into finals before posting because the pending field is cleared
            // below, before the posted code runs.
            final StoreReviewNotification storeReviewNotification = mStoreReviewNotificationPending;

            //SHOW THE DIALOG THROUGH THE HANDLER
            mHandler.post(() -> {
                StoreReviewDialog.Callbacks callbacks = (pStoreReviewNotification, pRating, pComment, pOnSuccess,
                                                         pOnFailure) -> onStoreReviewSubmit(pStoreReviewNotification,
                        pRating, pComment, pOnSuccess, pOnFailure);
                // The fragment is tagged with the dialog's simple class name.
                StoreReviewDialog.getInstance(storeReviewNotification, storeName, logoPlaceholder,
                        callbacks).show(mActivityBase.getSupportFragmentManager(), StoreReviewDialog.class.getSimpleName());
            });

            //CLEAN UP
            mStoreReviewNotificationPending = null;
        }
    }

    //----------------------------------------------------------------------------------------------------------------
    private void onStoreReviewSubmit(@NonNull StoreReviewNotification pStoreReviewNotification, int pRating,
                                     @Nullable String pComment, @Nullable Action0 pOnSuccess, @Nullable Action0 pOnFailure) {
        // The notification's order id and hash identify the order being reviewed.
        UCSubmitStoreReview.Request request = UCSubmitStoreReview.createRequest(
                pStoreReviewNotification.getOrderId(), pStoreReviewNotification.getHash(),
                pRating, pComment);
        ucSubmitStoreReview.requestAsync(request).subscribe(pResult -> {
            // The dialog actions run before the info dialog: success dismisses the review dialog,
            // and failure brings its submit button back.
            if (pResult) {
                if (pOnSuccess != null) {
                    pOnSuccess.call();
                }
                //NOTIFY THE USER, THAT WE'VE SUBMITTED THE STORE REVIEW SUCCESSFULLY
                mActivityBase.showInfoDialog(R.string.store_review_submitted_title, R.string.store_review_submitted_message,
                        null);
            } else {
                if (pOnFailure != null) {
                    pOnFailure.call();
                }
                //NOTIFY THE USER, THAT WE'VE FAILED TO SUBMIT THE STORE REVIEW
                mActivityBase.showInfoDialog(R.string.error_general_header, R.string.error_general_body, null);
            }
        }, true, () -> {
            // The last handler covers a request that fails outright and gets the same treatment as
            // a false result.
            if (pOnFailure != null) {
                pOnFailure.call();
            }
            //NOTIFY THE USER, THAT WE'VE FAILED TO SUBMIT THE STORE REVIEW
            mActivityBase.showInfoDialog(R.string.error_general_header, R.string.error_general_body, null);
        });
    }

    //----------------------------------------------------------------------------------------------------------------
}
