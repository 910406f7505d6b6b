/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is registered with the backend,
 * and each data message is turned into user-facing output. Routing in onMessageReceived depends on
 * payload keys. Driver updates refresh the delivery location cache; otherwise a system
 * notification is posted and the message is handed to the current activity through the injected
 * context stack as a deep link, a store review request or a generic dialog. Dependencies are
 * injected in the constructor, while the notification manager and channel are set up in onCreate,
 * which must run before showNotification posts anything.
 */
package com.garrevio.whitelabel.fcm;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.contextstack.ExecutableAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.deeplink.DeepLink;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkDialog;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.pastorders.PastOrderDialog;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewDialog;
import com.garrevio.whitelabel.fragments.storereview.StoreReviewNotification;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverNotificationCache;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Informed when the FCM registration token changes and when FCM messages are received.
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Keys read from the message data map. Any key that is absent yields null from get.
     */
    private static final String KEY_TEXT = "text";
    private static final String KEY_LINK = "link";
    private static final String KEY_TELEPHONE = "telephone";
    private static final String KEY_IMAGE_URL = "imageURL";
    private static final String KEY_THUMB_IMAGE_URL = "thumbImageURL";
    /**
     * Both driver flags count as set only when the value is exactly "1": "1" gives true, while
     * "true", "0" or a missing key give false.
     */
    private static final String KEY_DRIVER_LOCATION_UPDATE = "driverLocation";
    private static final String KEY_DRIVER_ORDER_STATUS_UPDATE = "driverUpdate";

    /**
     * The mere presence of this key switches the generic dialog to order-view buttons. The token
     * under the next key is needed together with the id to open the order.
     */
    private static final String KEY_ORDER_ID_UPDATE = "orderIdUpdate";
    private static final String KEY_ORDER_TOKEN_UPDATE = "orderTokenUpdate";

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * On API 26 and above a notification must name an existing channel, so this id has to match
     * the channel created in onCreate.
     */
    private static final String CHANNEL_ID = "channel_hungrrr_01";

    @Inject
    UCUserRegisterFCM ucUserRegisterFCM;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    DriverNotificationCache driverNotificationCache;

    @Inject
    DeliveryLocationCache deliveryLocationCache;

    @Inject
    UCGetDriverLocationForOrder ucGetDriverLocationForOrder;

    @Inject
    UserDetailsCache userDetails;

    @Inject
    ContextStack<ActivityBase> contextStack;

    @Inject
    Picasso picasso;

    @Inject
    Constants constants;

    @Inject
    UCMyOrdersGet ucMyOrdersGet;

    /**
     * Bound to the main looper so the Picasso image load in showNotification is posted to the main
     * thread, whatever thread delivers the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Assigned in onCreate and null until then; showNotification depends on it.
     */
    private NotificationManager mNotificationManager;

    public MyFirebaseMessagingService() {
        // Injecting in the constructor fills the fields before onCreate, onNewToken or
        // onMessageReceived can use them.
        DI.getAppComponent().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel with an id that already exists does
        // not add a second one, so repeating this on each service start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        // Registers only with a non-null token and a positive business id. The success callback is
        // empty, so nothing is done with the result.
        if (token != null && businessProfile.businessId > 0) {
            ucUserRegisterFCM.requestAsync(token)
                    .subscribe(aVoid -> {
                    }, false, null);
        } else {
            Log.d(TAG, "FCM registration token could not be obtained");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every data message, whatever its type, notifies the driver notification cache before
        // routing. A message with an empty data map skips all handling below.
        if (remoteMessage.getData().size() > 0) {
            driverNotificationCache.onNewNotification();
        }

        if (remoteMessage.getData().size() > 0) {
            final Map<String, String> data = remoteMessage.getData();

            final String text = data.get(KEY_TEXT);
            final String linkUrl = data.get(KEY_LINK);
            final String telephone = data.get(KEY_TELEPHONE);
            final String imageUrl = data.get(KEY_IMAGE_URL);
            final String thumbImageUrl = data.get(KEY_THUMB_IMAGE_URL);

            final boolean isDriverUpdate = data.containsKey(KEY_DRIVER_LOCATION_UPDATE)
                    && "1".equals(data.get(KEY_DRIVER_LOCATION_UPDATE));
            final boolean isDriverOrderStatusUpdate = data.containsKey(KEY_DRIVER_ORDER_STATUS_UPDATE)
                    && "1".equals(data.get(KEY_DRIVER_ORDER_STATUS_UPDATE));

            final boolean hasOrderIdUpdate = data.containsKey(KEY_ORDER_ID_UPDATE);

            // True when an activity is currently on the context stack
            final boolean isActive = contextStack.getTopContext() != null;

            // Each factory's result is treated as absent when null, and deep links are checked
            // before store reviews, so a payload matching both is handled as a deep link.
            DeepLink deepLink = DeepLink.createInstance(data);
            StoreReviewNotification storeReviewNotification = StoreReviewNotification.createInstance(data);

            // A driver location update while an activity is on the stack only refreshes the
            // location, with no system notification. In every other case a notification is posted
            // first.
            if (isDriverUpdate && isActive) {
                deliveryLocationCache.requestUpdatedDriverLocationDialog(ucGetDriverLocationForOrder);
            } else {
                // Always show a system notification
                showNotification(text, imageUrl, thumbImageUrl, deepLink != null);

                // Then inform the app about the message
                if (isDriverUpdate) {
                    deliveryLocationCache.requestUpdatedDriverLocationDialog(ucGetDriverLocationForOrder);
                } else if (isDriverOrderStatusUpdate) {
                    // Order status updates trigger the same location refresh as location updates;
                    // both skip the dialogs below.
                    deliveryLocationCache.requestUpdatedDriverLocationDialog(ucGetDriverLocationForOrder);
                } else {
                    if (deepLink != null) {
                        // The queued lambda runs with an activity from the context stack. If that
                        // activity does not implement the listener, the deep link is dropped
                        // without any message.
                        contextStack.queue()
                                .submit((base) -> {
                                    if (base instanceof DeepLinkDialog.DialogRequestedListener) {
                                        ((DeepLinkDialog.DialogRequestedListener) base).onDeepLinkDialogRequested(deepLink);
                                    }
                                });
                    } else if (storeReviewNotification != null) {
                        contextStack.queue()
                                .submit((activityBase -> {
                                    if (activityBase instanceof StoreReviewDialog.DialogRequestedListener) {
                                        ((StoreReviewDialog.DialogRequestedListener) activityBase)
                                                .onStoreReviewDialogRequested(storeReviewNotification);
                                    }
                                }));
                    } else {
                        // Display a dialog that the user must act on
                        contextStack.submitDialog(new DialogAction(){
                            @Override
                            public Dialog getDialog(ActivityBase base, ExecutableAction action) {
                                final MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(base)
                                        .title(R.string.notification_title)
                                        .content(text);

                                // An order id in the payload overrides the link and telephone
                                // buttons entirely.
                                if (!hasOrderIdUpdate) {
                                    if (isSet(linkUrl)
                                            && isSet(telephone)
                                            && Util.canDialNumber(getApplicationContext(), telephone)) {
                                        builder.positiveText(R.string.visit)
                                                .onPositive((dialog, which) -> {
                                                    // Uses the activity on top at click time rather than
                                                    // base. visitWebLink requires it to be non-null.
                                                    visitWebLink(linkUrl, contextStack.getTopContext());
                                                    dialog.dismiss();
                                                })
                                                .negativeText(R.string.call)
                                                .onNegative((dialog, which) -> {
                                                    Util.dialNumber(contextStack.getTopContext(), telephone);
                                                    dialog.dismiss();
                                                });
                                    } else if (isSet(linkUrl)) {
                                        builder.positiveText(R.string.visit)
                                                .onPositive((dialog, which) -> {
                                                    visitWebLink(linkUrl, contextStack.getTopContext());
                                                    dialog.dismiss();
                                                });
                                    } else if (isSet(telephone)
                                            && Util.canDialNumber(getApplicationContext(), telephone)) {
                                        builder.positiveText(R.string.call)
                                                .onPositive((dialog, which) -> {
                                                    // Dials through the application context, whereas the
                                                    // two-button case above dials through the top
                                                    // activity.
                                                    Util.dialNumber(getApplicationContext(), telephone);
                                                    dialog.dismiss();
                                                });
                                    } else {
                                        builder.positiveText(R.string.ok)
                                                .onPositive((dialog, which) -> {
                                                    dialog.dismiss();
                                                });
                                    }
                                } else {
                                    builder.positiveText(R.string.order_view)
                                            .onPositive((dialog, which) -> {
                                                String strOrderId = data.get(KEY_ORDER_ID_UPDATE);
                                                // A non-numeric value such as "12a" makes
                                                // Integer.valueOf throw NumberFormatException inside
                                                // the click handler.
                                                Integer orderId = strOrderId != null ? Integer.valueOf(strOrderId) : null;

                                                String orderToken = data.get(KEY_ORDER_TOKEN_UPDATE);

                                                // Both id and token are required; if either is
                                                // missing, the button only dismisses the dialog.
                                                if (orderId != null && orderToken != null) {
                                                    PastOrderDialog.requestDialog(base, orderId, orderToken);
                                                }

                                                dialog.dismiss();
                                            })
                                            .negativeText(R.string.order_close)
                                            .onNegative((dialog, which) -> {
                                                dialog.dismiss();
                                            });
                                }

                                // Finishing the action on dismissal ties its end to every way the
                                // dialog closes, whether by a button or otherwise. The action may
                                // be null, hence the check.
                                builder.dismissListener(dialog1 -> {
                                    if (action != null) {
                                        action.finish();
                                    }
                                });

                                // show() both displays the dialog and returns it to the context
                                // stack.
                                return builder.show();
                            }
                        });
                    }
                }
            }
        }
    }


    //--------------------------------------------------------------------------
    // region Helpers
    //--------------------------------------------------------------------------

    public boolean isSet(String a) {
        return a != null && !a.isEmpty();
    }

    /**
     * Opens the URL with an ACTION_VIEW intent started from the given activity; the URL string is
     * passed to Uri.parse unchecked.
     */
    public void visitWebLink(String url, @NonNull Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Builds and posts one system notification, optionally with a thumbnail and a large image. Any
     * exception is swallowed, so the worst outcome is that no notification appears.
     */
    private void showNotification(String message, String imageUrl, String thumbImageUrl, boolean isDeepLink) {
        try {
            final int color = StyleConstants.getNotificationColor(this);
            // A fresh random id per call means a new notification never replaces an earlier one;
            // the same id is reused later to update this one with the image.
            final int notificationId = UUID.randomUUID().hashCode();

            Intent intent;

            // Picks the screen that a tap opens: MainActivity if it is running, else
            // DriverActivity, else StartActivity. MainActivity wins when both are running.
            if (isActivityRunning(MainActivity.class)) {
                intent = new Intent(this, MainActivity.class);
            } else if (isActivityRunning(DriverActivity.class)) {
                intent = new Intent(this, DriverActivity.class);
            } else {
                intent = new Intent(this, StartActivity.class);
            }

            // The extra tells the opened activity whether the payload was a deep link.
            intent.putExtra("fromDeepLinkNotification", isDeepLink);

            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(color)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setContentIntent(pendingIntent);

            if (thumbImageUrl != null && !thumbImageUrl.isEmpty()) {
                // The thumbnail is downloaded synchronously on the current thread. A failed
                // download gives a null bitmap, which is passed to setLargeIcon as is.
                Bitmap icon = getBitmapFromURL(thumbImageUrl);
                notificationBuilder.setLargeIcon(icon);
            }

            // Holds the text now; the image slot is filled by Picasso after the notification is
            // posted.
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.image_notification);
            remoteViews.setTextViewText(R.id.tvImageNotificationContent, message);

            boolean hasBigImage = imageUrl != null && !imageUrl.isEmpty();
            // A big image selects the custom expanded layout; otherwise the full message is shown
            // in big-text style.
            if (hasBigImage) {
                notificationBuilder.setCustomBigContentView(remoteViews);
            } else {
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(message);
                notificationBuilder.setStyle(bigTextStyle);
            }

            final Notification notification = notificationBuilder.build();
            // The notification is posted before the big image loads. Picasso then updates this
            // same notification id once the image arrives.
            mNotificationManager.notify(notificationId /* ID of notification */, notification);

            if (hasBigImage) {
                // Load the big image into the expanded view of the posted notification
                mHandler.post(() -> {
                    // Resizes to a square of the screen width, for example 1080 by 1080 pixels on
                    // a display 1080 pixels wide.
                    int displayWidth = getResources().getDisplayMetrics().widthPixels;
                    picasso.load(imageUrl)
                            .resize(displayWidth, displayWidth)
                            .into(remoteViews, R.id.ivImageNotificationImage, notificationId, notification);
                });
            }
        } catch (Exception ex) {
            // If anything goes wrong parsing a URL or anything - don't worry - at worst, a notification won't appear
        }
    }

    /**
     * Fetches and decodes an image over HTTP, blocking the caller. It returns null on an
     * IOException, and also when BitmapFactory cannot decode the stream.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns true when any running task's base activity has the given class name, compared
     * case-insensitively with the canonical name. Integer.MAX_VALUE asks for every task the
     * platform will report.
     */
    protected Boolean isActivityRunning(Class activityClass) {
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }

        return false;
    }

    // endregion
}
