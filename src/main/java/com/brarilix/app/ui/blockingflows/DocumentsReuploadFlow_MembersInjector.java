/*
 * Sets the injected fields of an existing DocumentsReuploadFlow: injectMembers takes one value
 * from each provider and writes it straight into the flow's fields. The factory calls the same
 * static inject methods, so both paths set the fields the same way.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentsReuploadFlow_MembersInjector implements MembersInjector<DocumentsReuploadFlow> {
  private final Provider<TabActivity> mActivityProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  public DocumentsReuploadFlow_MembersInjector(Provider<TabActivity> mActivityProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
  }

  public static MembersInjector<DocumentsReuploadFlow> create(
      Provider<TabActivity> mActivityProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    return new DocumentsReuploadFlow_MembersInjector(mActivityProvider, mUserFileActiveRecordProvider);
  }

  @Override
  public void injectMembers(DocumentsReuploadFlow instance) {
    // The providers are asked again on every call, so injecting the same flow twice can swap in
    // new instances if a provider is not scoped.
    injectMActivity(instance, mActivityProvider.get());
    injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
  }

  /**
   * Writes the field directly, so the field has to stay visible to this package.
   */
  public static void injectMActivity(DocumentsReuploadFlow instance, TabActivity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectMUserFileActiveRecord(DocumentsReuploadFlow instance,
      UserFileActiveRecord mUserFileActiveRecord) {
    instance.mUserFileActiveRecord = mUserFileActiveRecord;
  }
}
