/*
 * Creates an SmsUserDataStrategy from a UserDataLogger and an SmsBatchProperty by delegating to
 * ApplicationModule.providesSmsUserDataStrategy. Both dependencies are resolved from their
 * providers on each get(), logger first, and the static helper applies the non-null rule to the
 * strategy the module returns.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.userdata.newFlow.batchProperties.SmsBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.strategy.SmsUserDataStrategy;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSmsUserDataStrategyFactory implements Provider<SmsUserDataStrategy> {
  private final ApplicationModule module;

  private final Provider<UserDataLogger> userDataLoggerProvider;

  /**
   * Read only in get(), so the strategy receives whatever batch property this provider returns at
   * that call, not at factory creation.
   */
  private final Provider<SmsBatchProperty> smsBatchPropertyProvider;

  public ApplicationModule_ProvidesSmsUserDataStrategyFactory(ApplicationModule module,
      Provider<UserDataLogger> userDataLoggerProvider,
      Provider<SmsBatchProperty> smsBatchPropertyProvider) {
    this.module = module;
    this.userDataLoggerProvider = userDataLoggerProvider;
    this.smsBatchPropertyProvider = smsBatchPropertyProvider;
  }

  @Override
  public SmsUserDataStrategy get() {
    return providesSmsUserDataStrategy(module, userDataLoggerProvider.get(), smsBatchPropertyProvider.get());
  }

  public static ApplicationModule_ProvidesSmsUserDataStrategyFactory create(
      ApplicationModule module, Provider<UserDataLogger> userDataLoggerProvider,
      Provider<SmsBatchProperty> smsBatchPropertyProvider) {
    return new ApplicationModule_ProvidesSmsUserDataStrategyFactory(module, userDataLoggerProvider, smsBatchPropertyProvider);
  }

  public static SmsUserDataStrategy providesSmsUserDataStrategy(ApplicationModule instance,
      UserDataLogger userDataLogger, SmsBatchProperty smsBatchProperty) {
    // Null logger or property values pass through unchecked; a null strategy throws
    // NullPointerException with this message.
    return Objects.requireNonNull(instance.providesSmsUserDataStrategy(userDataLogger, smsBatchProperty), "Cannot return null from a non-@Nullable @Provides method");
  }
}
