/*
 * Sets the two fields every DbRecordDetailModel needs on an existing instance: the event bus
 * declared on BaseViewModel and the typed active record. The static injectMActiveRecord is what
 * the loan model factories and injectors call to fill mActiveRecord. Its generic bounds tie the
 * active record type V to the record type T that the model works with.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BaseActiveRecord;
import com.brarilix.app.interactor.DbRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbRecordDetailModel_MembersInjector<T extends DbRecord, V extends BaseActiveRecord<T>> implements MembersInjector<DbRecordDetailModel<T, V>> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<V> mActiveRecordProvider;

  public DbRecordDetailModel_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<V> mActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mActiveRecordProvider = mActiveRecordProvider;
  }

  public static <T extends DbRecord, V extends BaseActiveRecord<T>> MembersInjector<DbRecordDetailModel<T, V>> create(
      Provider<EventBus> mEventBusProvider, Provider<V> mActiveRecordProvider) {
    return new DbRecordDetailModel_MembersInjector<T, V>(mEventBusProvider, mActiveRecordProvider);
  }

  @Override
  public void injectMembers(DbRecordDetailModel<T, V> instance) {
    BaseViewModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    // The active record has to be in place before setRecordId is called, since that method looks
    // records up through it.
    injectMActiveRecord(instance, mActiveRecordProvider.get());
  }

  public static <T extends DbRecord, V extends BaseActiveRecord<T>> void injectMActiveRecord(
      DbRecordDetailModel<T, V> instance, V mActiveRecord) {
    instance.mActiveRecord = mActiveRecord;
  }
}
