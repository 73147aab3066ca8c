/*
 * Fills the dependency fields of a GoldWithdrawFragment through Dagger's MembersInjector contract.
 * Five Provider objects are stored when the injector is built. Each call to injectMembers pulls
 * one value from every provider and hands it to a static setter that writes the matching field on
 * the fragment. The setters are public and static, so a single field can be set without touching
 * the others.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldWithdrawFragment_MembersInjector implements MembersInjector<GoldWithdrawFragment> {
  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  /**
   * The providers are stored as given and are not called here, so no dependency is resolved until
   * injectMembers runs.
   */
  public GoldWithdrawFragment_MembersInjector(Provider<CustomRequestHandler> customRequestHandlerProvider, Provider<ClientConfigurationActiveRecord> mClientConfigProvider, Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider, Provider<DynamicViewHelper> dynamicViewHelperProvider) {  
      this.customRequestHandlerProvider = customRequestHandlerProvider;
      this.mClientConfigProvider = mClientConfigProvider;
      this.mTabActivityProvider = mTabActivityProvider;
      this.authManagerProvider = authManagerProvider;
      this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; all five provider types
   * differ, so a misordered call fails to compile.
   */
  public static MembersInjector<GoldWithdrawFragment> create(Provider<CustomRequestHandler> customRequestHandlerProvider, Provider<ClientConfigurationActiveRecord> mClientConfigProvider, Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider, Provider<DynamicViewHelper> dynamicViewHelperProvider) {  
      return new GoldWithdrawFragment_MembersInjector(customRequestHandlerProvider, mClientConfigProvider, mTabActivityProvider, authManagerProvider, dynamicViewHelperProvider);
  }

  /**
   * Each inject method writes straight to a field of the fragment, so those fields must be
   * reachable from this package and cannot be private.
   */
  public static void injectCustomRequestHandler(GoldWithdrawFragment instance, CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectMClientConfig(GoldWithdrawFragment instance, ClientConfigurationActiveRecord mClientConfig) {
    instance.mClientConfig = mClientConfig;
  }

  public static void injectMTabActivity(GoldWithdrawFragment instance, TabActivity mTabActivity) {
    instance.mTabActivity = mTabActivity;
  }

  public static void injectAuthManager(GoldWithdrawFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectDynamicViewHelper(GoldWithdrawFragment instance, DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }

  @Override
  public void injectMembers(GoldWithdrawFragment instance) {  
    // Every call to injectMembers runs get() on each provider again, so injecting the same
    // fragment twice replaces all five fields; whether the values are new objects depends on how
    // each provider is bound.
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectMClientConfig(instance, mClientConfigProvider.get());
    injectMTabActivity(instance, mTabActivityProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }
}
