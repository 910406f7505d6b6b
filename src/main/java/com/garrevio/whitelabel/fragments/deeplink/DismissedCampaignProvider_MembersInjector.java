/*
 * Assigns a DBHelper from its provider to the dbHelper field of a DismissedCampaignProvider,
 * either through injectMembers, which first rejects a null target, or through the static
 * injectDbHelper, which sets the same field without that check.
 */
package com.garrevio.whitelabel.fragments.deeplink;

import com.garrevio.whitelabel.models.appstyle.db.DBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DismissedCampaignProvider_MembersInjector implements MembersInjector<DismissedCampaignProvider> {
  private final Provider<DBHelper> dbHelperProvider;

  public DismissedCampaignProvider_MembersInjector(Provider<DBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<DismissedCampaignProvider> create(
      Provider<DBHelper> dbHelperProvider) {
    return new DismissedCampaignProvider_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(DismissedCampaignProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so each target gets whatever value get returns
    // at that moment.
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectDbHelper(
      DismissedCampaignProvider instance, Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }
}
