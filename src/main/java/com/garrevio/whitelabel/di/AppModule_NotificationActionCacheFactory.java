/*
 * Supplies NotificationActionCache objects by calling AppModule.notificationActionCache() each
 * time get() runs. get() rejects null with a NullPointerException, while
 * proxyNotificationActionCache returns the module's value as it is.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_NotificationActionCacheFactory
    implements Factory<NotificationActionCache> {
  private final AppModule module;

  public AppModule_NotificationActionCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationActionCache get() {
    // The module is called again on every request, so any shared state across callers has to come
    // from the module method itself.
    return Preconditions.checkNotNull(
        module.notificationActionCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationActionCache> create(AppModule module) {
    return new AppModule_NotificationActionCacheFactory(module);
  }

  public static NotificationActionCache proxyNotificationActionCache(AppModule instance) {
    return instance.notificationActionCache();
  }
}
