/*
 * Base activity that ties each screen to shared app state. On resume it marks itself active in the
 * ContextStack, follows the ProgressStack to show or hide a blocking progress dialog, and tells
 * the ContextStack when the network connects or is connecting. On pause it undoes all three. It
 * also offers info and confirmation dialog helpers, passes runtime-permission results to
 * registered listeners, forwards activity results to the Facebook CallbackManager, and records
 * whether it was opened from a deep-link notification.
 */
package com.garrevio.whitelabel.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.ExecutableAction;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.events.TabFragmentEvent;
import com.garrevio.whitelabel.events.ToolbarEvent;
import com.garrevio.whitelabel.views.DialogHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ActivityBase extends AppCompatActivity {

	/**
	 * Intent extra key read in onCreate; a missing key leaves the flag false.
	 */
	public static final String FROM_DEEP_LINK_NOTIFICATION="fromDeepLinkNotification";

	@Inject
	NetworkStateObservable networkStateObservable;
	@Inject
    CallbackManager callbackManager;
	@Inject
	public ProgressStack progressStack;
	@Inject
	public ContextStack<ActivityBase> contextStack;
	/**
	 * Exists only between onResume and onPause. An unsubscribed RxJava 1 CompositeSubscription
	 * unsubscribes anything added to it right away, so a new one has to be made on each resume.
	 */
	public CompositeSubscription compositeSubscription;
	@Nullable
	private ArrayList<ActivityCompat.OnRequestPermissionsResultCallback> permissionCallbackList;
	private MaterialDialog progressDialog;
	// Whether the activity was opened from a deep-link notification
	private boolean fromDeepLinkNotification;

	/**
	 * Bound to the main looper, so anything posted through it runs on the UI thread.
	 */
	final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * A non-null message shows the dialog or replaces its text; null hides it.
	 */
	private final Action1<String> progressSubscriber = progressMessage -> {
		if (progressMessage != null) {
			progressDialogStart(progressMessage);
		} else {
			progressDialogStop();
		}
	};

	public void progressDialogStart(@NonNull final String progressMessage) {
		// Dismisses any current dialog first, so at most one progress dialog is open at a time.
		progressDialogStop();
		// An indeterminate spinner that neither an outside touch nor the back key can close; only
		// progressDialogStop removes it.
		progressDialog = DialogHelper.builderWithAppStyle(this)
				.canceledOnTouchOutside(false)
				.cancelable(false)
				.progress(true, 0)
				.content(progressMessage).show();
	}

	public void progressDialogStop() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs before onResume, which uses contextStack, progressStack and
		// networkStateObservable.
		DI.getAppComponent().inject(this);
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			fromDeepLinkNotification = extras.getBoolean(FROM_DEEP_LINK_NOTIFICATION, false); // default value is false
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Marks the activity active before the subscriptions below can send anything to
		// contextStack.
		contextStack.setActive(this);
		if (compositeSubscription == null) {
			compositeSubscription = new CompositeSubscription();
		}

		// Subscribed again on each resume because onPause ended the earlier subscription.
		compositeSubscription.add(progressStack.asObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(progressSubscriber));

		compositeSubscription.add(networkStateObservable
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(networkInfo -> {
					// Connecting counts too, unlike the app-level check, which waits for a full
					// connection.
					if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
						contextStack.onNetworkConnectedOrConnecting();
					}
				}));

		// Start the progress dialog if necessary
		String progressMessage = progressStack.getLatestProgress();
		if (progressMessage != null) {
			progressDialogStart(progressMessage);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (compositeSubscription != null) {
			// Set to null so the next onResume builds a new container.
			compositeSubscription.unsubscribe();
			compositeSubscription = null;
		}
		progressDialogStop();
		contextStack.setInactive(this);
	}

	/**
	 * Resolves the string resources and passes no ExecutableAction.
	 */
	public final Dialog showInfoDialog(@StringRes final int title, @StringRes final int message,  @Nullable final Action1<ActivityBase> dismissAction) {
		return showInfoDialog(getString(title), getString(message), null, dismissAction);
	}

	public final Dialog showInfoDialog(final String title, final String message, @Nullable ExecutableAction action,
									   @Nullable final Action1<ActivityBase> dismissAction) {
		// dismissAction runs only when OK is tapped; the dismiss listener calls action.finish() on
		// any dismissal, including after OK.
		return DialogHelper.builderWithAppStyle(this).title(title).content(message) //
				.positiveText(R.string.ok).onPositive((dialog, which) -> {
					dialog.dismiss();
					if (dismissAction != null) dismissAction.call(ActivityBase.this);
				}).dismissListener(dialog -> {
					if (action != null) action.finish();
				}).show();
	}

	/**
	 * dismissAction runs on every dismissal, whether from OK or otherwise; OK itself only closes
	 * the dialog.
	 */
	public final Dialog showDismissableInfoDialog(String title, String message, final Action0 dismissAction) {
		return DialogHelper.builderWithAppStyle(this).title(title).content(message) //
				.positiveText(R.string.ok).onPositive((dialog, which) -> {
					dialog.dismiss();
				}).dismissListener(d -> {
					if (dismissAction != null) dismissAction.call();
				}).show();
	}

	/**
	 * A null or empty positive label becomes "OK". A negative button is added only when its label
	 * is non-empty; for example, "" gives a one-button dialog. Both callbacks receive null because
	 * their type is Action1<Void>.
	 */
	public void showAnimatedDialog(String title, String message, @Nullable String positiveBtnText, @Nullable String negativeBtnText,
								   @Nullable final Action1<Void> positiveClick, @Nullable final Action1<Void> negativeClick) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ActivityBase.this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(positiveBtnText == null || positiveBtnText.length() <= 0 ? "OK" : positiveBtnText,
		(dialog, which) -> {
			dialog.dismiss();
			if(positiveClick != null) {
				positiveClick.call(null);
			}
		});
		if(negativeBtnText != null && negativeBtnText.length() > 0){
			builder.setNegativeButton(negativeBtnText == null || negativeBtnText.length() <= 0 ? "Cancel": negativeBtnText,
					(dialog, which) -> {
						dialog.dismiss();
						if(negativeClick != null) {
							negativeClick.call(null);
						}
					});
		}
		AlertDialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
		dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogFadeInFadeOut;
		dialog.show();
	}

	/**
	 * Listeners pile up and duplicates are allowed, so a callback added twice gets each result
	 * twice.
	 */
	public void setPermissionResultListener(@NonNull ActivityCompat.OnRequestPermissionsResultCallback callback) {
		if (permissionCallbackList == null) {
			permissionCallbackList = new ArrayList<>(3);
		}

		permissionCallbackList.add(callback);
	}

	@Override
	public void onRequestPermissionsResult(
		int requestCode,
		@NonNull String[] permissions,
		@NonNull int[] grantResults) {

		// Each registered listener receives every result, in the order it was added, whatever the
		// request code.
		if (permissionCallbackList != null) {
			for (ActivityCompat.OnRequestPermissionsResultCallback callback : permissionCallbackList) {
				callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}

	public void removePermissionResultListener(@NonNull ActivityCompat.OnRequestPermissionsResultCallback callback) {
		if (permissionCallbackList != null) {
			// Removes only the first match of a callback added more than once.
			permissionCallbackList.remove(callback);
			if (permissionCallbackList.isEmpty()) {
				permissionCallbackList = null;
			}
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so Facebook SDK flows started from this activity get their callbacks.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * Empty hooks that subclasses override to react to toolbar and tab events.
	 */
	public void processUIEvent(@NonNull ToolbarEvent event) { }

	public void processUIEvent(@NonNull TabFragmentEvent event) { }

	public void handleToolbarEvent(@NonNull final ToolbarEvent event) { }

	// Pops all fragments off the back stack
	public void removeAllFragmentsOnTop() {
		// Pops the whole back stack, first entry included; the count check skips the call when the
		// stack is empty.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack(null,  FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	public boolean isFromDeepLinkNotification() {
		return fromDeepLinkNotification;
	}

	/**
	 * Unlike the other overload, only a null positive label becomes "OK" (an empty one is kept),
	 * and a negative button is added whenever its label is non-null. isCancelable decides whether
	 * back or an outside touch can close the dialog.
	 */
	public void showAnimatedDialog(@NonNull String title, @NonNull String message, @Nullable String positiveText,
	@Nullable final Action0 positiveAction, @Nullable String negativeText, @Nullable final Action0 negativeAction,
	@Nullable boolean isCancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(positiveText == null ? "OK" : positiveText,
				(dialog, which) -> {
					dialog.dismiss();
					if(positiveAction != null) {
						positiveAction.call();
					}
				});
		if(negativeText != null) {
			builder.setNegativeButton(negativeText,
					(dialog, which) -> {
						dialog.dismiss();
						if(negativeAction != null) {
							negativeAction.call();
						}
					});
		}
		builder.setCancelable(isCancelable);
		AlertDialog dialog = builder.create();
		// The window styling is skipped when getWindow() returns null.
		if(dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
			dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogFadeInFadeOut;
		}
		dialog.show();
	}

	public void setFromDeepLinkNotification(boolean fromDeepLinkNotification) {
		this.fromDeepLinkNotification = fromDeepLinkNotification;
	}
}
