/*
 * Builds DocumentsReuploadFlow objects for the javax.inject Provider contract: each get() makes a
 * fresh flow with its no-argument constructor, then fills its activity and user-file record fields
 * through the static setters of DocumentsReuploadFlow_MembersInjector.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;

import javax.inject.Provider;

public final class DocumentsReuploadFlow_Factory implements Provider<DocumentsReuploadFlow> {
  private final Provider<TabActivity> mActivityProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  public DocumentsReuploadFlow_Factory(Provider<TabActivity> mActivityProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
  }

  @Override
  public DocumentsReuploadFlow get() {
    // The fields are set after construction, so the flow's constructor runs while both are still
    // null.
    DocumentsReuploadFlow instance = newInstance();
    DocumentsReuploadFlow_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    DocumentsReuploadFlow_MembersInjector.injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
    return instance;
  }

  public static DocumentsReuploadFlow_Factory create(
      Provider<TabActivity> mActivityProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider) {
    return new DocumentsReuploadFlow_Factory(mActivityProvider, mUserFileActiveRecordProvider);
  }

  /**
   * Returns a flow whose activity and user-file record fields are still null.
   */
  public static DocumentsReuploadFlow newInstance() {
    return new DocumentsReuploadFlow();
  }
}
