/*
 * Dagger provider for GamificationRewardPopUp. get creates a popup with the no-argument
 * constructor, then sets its two injected fields, the task log record and the TabActivity, through
 * the static methods of GamificationRewardPopUp_MembersInjector. Each call creates a new popup and
 * asks each provider for one value.
 */
package com.brarilix.app.ui.view;

import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;

import javax.inject.Provider;

public final class GamificationRewardPopUp_Factory implements Provider<GamificationRewardPopUp> {
  private final Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

  private final Provider<TabActivity> tabActivityProvider;

  public GamificationRewardPopUp_Factory(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
      Provider<TabActivity> tabActivityProvider) {
    this.userGamificationTaskLogActiveRecordProvider = userGamificationTaskLogActiveRecordProvider;
    this.tabActivityProvider = tabActivityProvider;
  }

  @Override
  public GamificationRewardPopUp get() {
    GamificationRewardPopUp instance = newInstance();
    GamificationRewardPopUp_MembersInjector.injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
    GamificationRewardPopUp_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    return instance;
  }

  public static GamificationRewardPopUp_Factory create(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
      Provider<TabActivity> tabActivityProvider) {
    return new GamificationRewardPopUp_Factory(userGamificationTaskLogActiveRecordProvider, tabActivityProvider);
  }

  /**
   * Creates a bare popup whose injected fields stay null until the members injector runs.
   */
  public static GamificationRewardPopUp newInstance() {
    return new GamificationRewardPopUp();
  }
}
