/*
 * Assigns the five injected fields of a GenericDetailFragment for a view model type T, using
 * Providers passed to the constructor or to create. injectMembers calls get() on each provider
 * once per call, in this order: view model, tab activity, chat handler wrapper, auth manager,
 * dynamic view helper. Each value goes to the matching public static setter, which writes the
 * field directly.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.viewmodel.BaseViewModel;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameter ties the view model provider to the fragment's T, so a provider for a
 * different view model type cannot be passed.
 */
public final class GenericDetailFragment_MembersInjector<T extends BaseViewModel> implements MembersInjector<GenericDetailFragment<T>> {
  /**
   * Supplies the concrete view model that the fragment later observes in initViewModel.
   */
  private final Provider<T> mViewModelProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  /**
   * Stores the providers only; no dependency is resolved until injection runs.
   */
  public GenericDetailFragment_MembersInjector(Provider<T> mViewModelProvider,
      Provider<TabActivity> mTabActivityProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
    this.authManagerProvider = authManagerProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  /**
   * Generic factory that infers T from the view model provider and forwards all five providers to
   * the constructor.
   */
  public static <T extends BaseViewModel> MembersInjector<GenericDetailFragment<T>> create(
      Provider<T> mViewModelProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    return new GenericDetailFragment_MembersInjector<T>(mViewModelProvider, mTabActivityProvider, chatHandlerWrapperProvider, authManagerProvider, dynamicViewHelperProvider);
  }

  @Override
  public void injectMembers(GenericDetailFragment<T> instance) {
    // The view model is assigned first; a provider that throws leaves the later fields unset.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMTabActivity(instance, mTabActivityProvider.get());
    injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }

  /**
   * Generic static setters let any caller with a matching T set one field directly, without an
   * injector instance; a null argument clears the field.
   */
  public static <T extends BaseViewModel> void injectMViewModel(GenericDetailFragment<T> instance,
      T mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static <T extends BaseViewModel> void injectMTabActivity(GenericDetailFragment<T> instance,
      TabActivity mTabActivity) {
    instance.mTabActivity = mTabActivity;
  }

  public static <T extends BaseViewModel> void injectChatHandlerWrapper(
      GenericDetailFragment<T> instance, ChatHandlerWrapper chatHandlerWrapper) {
    instance.chatHandlerWrapper = chatHandlerWrapper;
  }

  public static <T extends BaseViewModel> void injectAuthManager(GenericDetailFragment<T> instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static <T extends BaseViewModel> void injectDynamicViewHelper(
      GenericDetailFragment<T> instance, DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }
}
