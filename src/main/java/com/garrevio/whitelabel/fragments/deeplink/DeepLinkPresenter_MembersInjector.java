/*
 * Fills the five injectable fields of a DeepLinkPresenter from Dagger providers. The providers are
 * captured once, through the constructor or create, and injectMembers pulls one value from each
 * and assigns it to the matching package-visible field of the given presenter. The static inject
 * methods each set a single field, for callers that need to fill one dependency on its own.
 */
package com.garrevio.whitelabel.fragments.deeplink;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCGetNotificationAction;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkPresenter_MembersInjector implements MembersInjector<DeepLinkPresenter> {
  private final Provider<NotificationActionCache> notificationActionCacheProvider;

  private final Provider<UCGetNotificationAction> ucGetNotificationActionProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * Holds the provider, while the presenter field of the same name receives the
   * DismissedCampaignProvider that get returns, so the two names refer to different types.
   */
  private final Provider<DismissedCampaignProvider> dismissedCampaignProvider;

  public DeepLinkPresenter_MembersInjector(
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<UCGetNotificationAction> ucGetNotificationActionProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<Constants> constantsProvider,
      Provider<DismissedCampaignProvider> dismissedCampaignProvider) {
    this.notificationActionCacheProvider = notificationActionCacheProvider;
    this.ucGetNotificationActionProvider = ucGetNotificationActionProvider;
    this.progressStackProvider = progressStackProvider;
    this.constantsProvider = constantsProvider;
    this.dismissedCampaignProvider = dismissedCampaignProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order as the
   * fields.
   */
  public static MembersInjector<DeepLinkPresenter> create(
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<UCGetNotificationAction> ucGetNotificationActionProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<Constants> constantsProvider,
      Provider<DismissedCampaignProvider> dismissedCampaignProvider) {
    return new DeepLinkPresenter_MembersInjector(
        notificationActionCacheProvider,
        ucGetNotificationActionProvider,
        progressStackProvider,
        constantsProvider,
        dismissedCampaignProvider);
  }

  @Override
  public void injectMembers(DeepLinkPresenter instance) {
    // Rejects a null presenter up front with a message, rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers asks every provider again, so whether two presenters share an
    // instance depends on how the provider is bound, not on this class.
    instance.notificationActionCache = notificationActionCacheProvider.get();
    instance.ucGetNotificationAction = ucGetNotificationActionProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.constants = constantsProvider.get();
    instance.dismissedCampaignProvider = dismissedCampaignProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the presenter for null before
   * writing to it.
   */
  public static void injectNotificationActionCache(
      DeepLinkPresenter instance,
      Provider<NotificationActionCache> notificationActionCacheProvider) {
    instance.notificationActionCache = notificationActionCacheProvider.get();
  }

  public static void injectUcGetNotificationAction(
      DeepLinkPresenter instance,
      Provider<UCGetNotificationAction> ucGetNotificationActionProvider) {
    instance.ucGetNotificationAction = ucGetNotificationActionProvider.get();
  }

  public static void injectProgressStack(
      DeepLinkPresenter instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectConstants(DeepLinkPresenter instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectDismissedCampaignProvider(
      DeepLinkPresenter instance,
      Provider<DismissedCampaignProvider> dismissedCampaignProvider) {
    instance.dismissedCampaignProvider = dismissedCampaignProvider.get();
  }
}
