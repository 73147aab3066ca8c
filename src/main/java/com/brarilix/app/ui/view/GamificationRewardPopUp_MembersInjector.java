/*
 * Dagger member injection for GamificationRewardPopUp. injectMembers takes one value from each
 * provider and assigns the popup's public userGamificationTaskLogActiveRecord and tabActivity
 * fields, the record first. The static per-field methods each do one of these assignments, and the
 * factory calls them after constructing a popup.
 */
package com.brarilix.app.ui.view;

import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamificationRewardPopUp_MembersInjector implements MembersInjector<GamificationRewardPopUp> {
  private final Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

  private final Provider<TabActivity> tabActivityProvider;

  public GamificationRewardPopUp_MembersInjector(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
      Provider<TabActivity> tabActivityProvider) {
    this.userGamificationTaskLogActiveRecordProvider = userGamificationTaskLogActiveRecordProvider;
    this.tabActivityProvider = tabActivityProvider;
  }

  public static MembersInjector<GamificationRewardPopUp> create(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
      Provider<TabActivity> tabActivityProvider) {
    return new GamificationRewardPopUp_MembersInjector(userGamificationTaskLogActiveRecordProvider, tabActivityProvider);
  }

  /**
   * Works on an already constructed popup. Each call asks both providers again, so earlier values
   * in the two fields are replaced.
   */
  @Override
  public void injectMembers(GamificationRewardPopUp instance) {
    injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
    injectTabActivity(instance, tabActivityProvider.get());
  }

  public static void injectUserGamificationTaskLogActiveRecord(GamificationRewardPopUp instance,
      UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord) {
    instance.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
  }

  public static void injectTabActivity(GamificationRewardPopUp instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }
}
