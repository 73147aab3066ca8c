/*
 * Provides an SmsFilter taken straight from ApplicationModule.providesSmsFilter, which needs no
 * dependencies, so get() only forwards to the module and checks the result.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.userdata.newFlow.filters.SmsFilter;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSmsFilterFactory implements Provider<SmsFilter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesSmsFilterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SmsFilter get() {
    return providesSmsFilter(module);
  }

  public static ApplicationModule_ProvidesSmsFilterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSmsFilterFactory(module);
  }

  public static SmsFilter providesSmsFilter(ApplicationModule instance) {
    // Every get() calls the module again; a null filter becomes a NullPointerException carrying
    // this message.
    return Objects.requireNonNull(instance.providesSmsFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
