/*
 * Injects fields into BuyGoldComponentBuilder. It keeps one provider for each of the builder's
 * three @Inject fields, and when injectMembers runs it takes a value from each provider and
 * assigns it to the matching public field.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BuyGoldComponentBuilder_MembersInjector implements MembersInjector<BuyGoldComponentBuilder> {
  /**
   * Each provider's get() is called again on every injectMembers call; the binding behind the
   * provider decides whether the same instance comes back.
   */
  private final Provider<ProfileDetailModel> mProfileDetailModelProvider;

  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<InappTransactionDataProcessor> mInappTransactionDataProcessorProvider;

  public BuyGoldComponentBuilder_MembersInjector(
      Provider<ProfileDetailModel> mProfileDetailModelProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<InappTransactionDataProcessor> mInappTransactionDataProcessorProvider) {
    this.mProfileDetailModelProvider = mProfileDetailModelProvider;
    this.tabActivityProvider = tabActivityProvider;
    this.mInappTransactionDataProcessorProvider = mInappTransactionDataProcessorProvider;
  }

  /**
   * Static factory used in place of the constructor; it passes the three providers straight
   * through.
   */
  public static MembersInjector<BuyGoldComponentBuilder> create(
      Provider<ProfileDetailModel> mProfileDetailModelProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<InappTransactionDataProcessor> mInappTransactionDataProcessorProvider) {
    return new BuyGoldComponentBuilder_MembersInjector(mProfileDetailModelProvider, tabActivityProvider, mInappTransactionDataProcessorProvider);
  }

  @Override
  public void injectMembers(BuyGoldComponentBuilder instance) {
    // Fields are assigned in declaration order. If one provider throws, the fields after it stay
    // unset.
    injectMProfileDetailModel(instance, mProfileDetailModelProvider.get());
    injectTabActivity(instance, tabActivityProvider.get());
    injectMInappTransactionDataProcessor(instance, mInappTransactionDataProcessorProvider.get());
  }

  /**
   * The static setters assign a single field without needing an injector instance. The annotation
   * records the fully qualified field each setter targets.
   */
  @InjectedFieldSignature("com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.BuyGoldComponentBuilder.mProfileDetailModel")
  public static void injectMProfileDetailModel(BuyGoldComponentBuilder instance,
      ProfileDetailModel mProfileDetailModel) {
    instance.mProfileDetailModel = mProfileDetailModel;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.BuyGoldComponentBuilder.tabActivity")
  public static void injectTabActivity(BuyGoldComponentBuilder instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.BuyGoldComponentBuilder.mInappTransactionDataProcessor")
  public static void injectMInappTransactionDataProcessor(BuyGoldComponentBuilder instance,
      InappTransactionDataProcessor mInappTransactionDataProcessor) {
    instance.mInappTransactionDataProcessor = mInappTransactionDataProcessor;
  }
}
