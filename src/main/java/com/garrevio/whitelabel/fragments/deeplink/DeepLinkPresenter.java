package com.garrevio.whitelabel.fragments.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCGetNotificationAction;
import com.garrevio.whitelabel.models.deeplink.NotificationAction;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows campaign popups and carries out what the user accepted: the server performs the campaign's action
 * (which may add an item to the basket) and names a category or item, which the menu then shows.
 */
public class DeepLinkPresenter {

    private static final String PROGRESS_TAG = "deepLinkAction";

    @Inject
    NotificationActionCache notificationActionCache;
    @Inject
    UCGetNotificationAction ucGetNotificationAction;
    @Inject
    ProgressStack progressStack;
    @Inject
    Constants constants;
    @Inject
    DismissedCampaignProvider dismissedCampaignProvider;

    /** true inside the main (menu) screen, where categories and items can be shown */
    private final boolean inMainScreen;
    @Nullable private final Action0 onDeepLinkAction;
    @Nullable private final Action1<Integer> onAddedItemAction;
    @Nullable private final Action2<Integer, Integer> onItemAction;
    @Nullable private final Action1<Integer> onCategoryAction;

    @Nullable private DeepLink pendingDeepLink;
    @Nullable private ActivityBase pendingActivity;

    /**
     * @param inMainScreen      whether category / item actions are handled here (else onDeepLinkAction is called)
     * @param onDeepLinkAction  called outside the main screen when an accepted deep link needs the menu
     * @param onAddedItemAction called with the id of an item the deep link added to the basket
     * @param onItemAction      called with the category id and item id to show
     * @param onCategoryAction  called with the category id to show
     */
    public DeepLinkPresenter(boolean inMainScreen,
                             @Nullable Action0 onDeepLinkAction,
                             @Nullable Action1<Integer> onAddedItemAction,
                             @Nullable Action2<Integer, Integer> onItemAction,
                             @Nullable Action1<Integer> onCategoryAction) {
        DI.getAppComponent().inject(this);
        this.inMainScreen = inMainScreen;
        this.onDeepLinkAction = onDeepLinkAction;
        this.onAddedItemAction = onAddedItemAction;
        this.onItemAction = onItemAction;
        this.onCategoryAction = onCategoryAction;

        dismissedCampaignProvider.removeOldCampaigns(null);
    }

    /**
     * @param handlePendingAction whether an action already waiting in the cache is carried out now
     */
    public void onResume(@NonNull CompositeSubscription compositeSubscription, boolean handlePendingAction) {
        compositeSubscription.add(notificationActionCache.obsOnMain().subscribe(event -> {
            if (event == NotificationActionCache.NEW_NOTIFICATION_ACTION) {
                onNewNotificationAction();
            }
        }));
        compositeSubscription.add(constants.runtimeAPIObservableOnMain().subscribe(set -> tryShowingDialog()));

        if (handlePendingAction) {
            onNewNotificationAction();
        }
        tryShowingDialog();
    }

    public void onDeepLinkDialogRequested(@NonNull ActivityBase activity, @NonNull DeepLink deepLink) {
        pendingActivity = activity;
        pendingDeepLink = deepLink;
        tryShowingDialog();
    }

    public boolean requiresCategoryOrItemAction() {
        final NotificationAction action = notificationActionCache.getNotificationAction();
        return action != null && (action.requiresCategoryAction() || action.requiresItemIdAction());
    }

    /**
     * Carries out the action waiting in the {@link NotificationActionCache}, if this presenter can.
     */
    public void onNewNotificationAction() {
        final NotificationAction action = notificationActionCache.getNotificationAction();
        if (action == null || !action.requiresAnyAction()) {
            return;
        }

        if (!inMainScreen) {
            if (onDeepLinkAction != null) {
                // nothing left for the menu when only an item was added
                if (!action.requiresCategoryAction() && !action.requiresItemIdAction()) {
                    notificationActionCache.clearNotificationAction();
                }
                onDeepLinkAction.call();
            }
            return;
        }

        final int categoryId = action.requiresCategoryAction() ? action.getDeepLinkCatId() : 0;
        if (action.requiresItemIdAction() && onItemAction != null) {
            notificationActionCache.clearNotificationAction();
            onItemAction.call(categoryId, action.getDeepLinkItemId());
        } else if (action.requiresCategoryAction() && onCategoryAction != null) {
            notificationActionCache.clearNotificationAction();
            onCategoryAction.call(categoryId);
        } else if (action.requiresAddedItemIdAction() && onAddedItemAction != null
                && !action.requiresCategoryAction() && !action.requiresItemIdAction()) {
            notificationActionCache.clearNotificationAction();
            onAddedItemAction.call(action.getAddedItemId());
        }
    }

    private void tryShowingDialog() {
        final DeepLink deepLink = pendingDeepLink;
        final ActivityBase activity = pendingActivity;
        if (deepLink == null || activity == null || !constants.isRuntimeApiUrlSet() || activity.isFinishing()) {
            return;
        }
        pendingDeepLink = null;
        pendingActivity = null;

        if (deepLink.getCampaignId() > 0 && dismissedCampaignProvider.containsCampaign(deepLink.getCampaignId())) {
            return; // the user closed this campaign before
        }

        DeepLinkDialog.getInstance(deepLink, new DeepLinkDialog.Callbacks() {
            @Override
            public void onDeepLinkAccepted(@NonNull DeepLink acceptedDeepLink) {
                sendNotificationActionRequest(acceptedDeepLink);
            }

            @Override
            public void onDeepLinkClosed(@NonNull DeepLink closedDeepLink) {
                if (closedDeepLink.getCampaignId() > 0) {
                    dismissedCampaignProvider.saveDismissedCampaign(closedDeepLink.getCampaignId(), null);
                }
            }
        }).show(activity.getSupportFragmentManager(), DeepLinkDialog.class.getSimpleName());
    }

    private void sendNotificationActionRequest(@NonNull DeepLink deepLink) {
        final UCGetNotificationAction.Request request = UCGetNotificationAction.createRequest(deepLink.getAction(),
                deepLink.getCampaignId() > 0 ? deepLink.getCampaignId() : null, deepLink.getLongitude(), deepLink.getLatitude());

        progressStack.add(R.string.progress_deep_link_action, PROGRESS_TAG);
        ucGetNotificationAction.requestAsync(request).subscribe(
                success -> progressStack.remove(PROGRESS_TAG),
                true,
                () -> progressStack.remove(PROGRESS_TAG));
    }
}
