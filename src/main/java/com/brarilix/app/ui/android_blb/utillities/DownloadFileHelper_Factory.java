/*
 * Provider for DownloadFileHelper. create always returns the single factory stored in
 * InstanceHolder, while get and newInstance construct a new DownloadFileHelper on every call, so
 * nothing is cached.
 */
package com.brarilix.app.ui.android_blb.utillities;

import javax.inject.Provider;

public final class DownloadFileHelper_Factory implements Provider<DownloadFileHelper> {
  @Override
  public DownloadFileHelper get() {
    return newInstance();
  }

  public static DownloadFileHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadFileHelper newInstance() {
    return new DownloadFileHelper();
  }

  public static final class InstanceHolder {
    public static final DownloadFileHelper_Factory INSTANCE = new DownloadFileHelper_Factory();
  }
}
