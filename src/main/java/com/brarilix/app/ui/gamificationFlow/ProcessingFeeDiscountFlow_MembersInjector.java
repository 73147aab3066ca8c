/*
 * Sets the single injected field of an existing ProcessingFeeDiscountFlow from a stored provider.
 * Its static setter is the same one ProcessingFeeDiscountFlow_Factory calls after construction, so
 * both paths write the field in the same way.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessingFeeDiscountFlow_MembersInjector implements MembersInjector<ProcessingFeeDiscountFlow> {
  private final Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

  public ProcessingFeeDiscountFlow_MembersInjector(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider) {
    this.userGamificationTaskLogActiveRecordProvider = userGamificationTaskLogActiveRecordProvider;
  }

  public static MembersInjector<ProcessingFeeDiscountFlow> create(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider) {
    return new ProcessingFeeDiscountFlow_MembersInjector(userGamificationTaskLogActiveRecordProvider);
  }

  /**
   * Writes the public field directly with no null check.
   */
  public static void injectUserGamificationTaskLogActiveRecord(ProcessingFeeDiscountFlow instance,
      UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord) {
    instance.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
  }

  /**
   * Calls get on each use, so injecting the same flow twice overwrites the field with whatever the
   * provider returns the second time.
   */
  @Override
  public void injectMembers(ProcessingFeeDiscountFlow instance) {
    injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
  }
}
