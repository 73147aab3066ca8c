/*
 * Dagger provider that builds a ProcessingFeeDiscountFlow and then fills its
 * UserGamificationTaskLogActiveRecord field, because the flow receives that dependency by field
 * injection rather than through its constructor.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;

import javax.inject.Provider;

public final class ProcessingFeeDiscountFlow_Factory implements Provider<ProcessingFeeDiscountFlow> {
  private final Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

  public ProcessingFeeDiscountFlow_Factory(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider) {
    this.userGamificationTaskLogActiveRecordProvider = userGamificationTaskLogActiveRecordProvider;
  }

  public static ProcessingFeeDiscountFlow_Factory create(
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider) {
    return new ProcessingFeeDiscountFlow_Factory(userGamificationTaskLogActiveRecordProvider);
  }

  public static ProcessingFeeDiscountFlow newInstance() {
    return new ProcessingFeeDiscountFlow();
  }

  /**
   * newInstance leaves the record field null. get sets it before returning because
   * canShowPositiveButton reads it. Each call makes a new flow and asks the provider again.
   */
  @Override
  public ProcessingFeeDiscountFlow get() {
    ProcessingFeeDiscountFlow instance = newInstance();
    ProcessingFeeDiscountFlow_MembersInjector.injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
    return instance;
  }
}
