/*
 * Produces a BackendDrivenSdkEventFactory by resolving a MoengageBackEndDrivenSdkEventHandler and
 * passing it to ApplicationModule.providesBackendDrivenSdkEventFactory. The class is itself a
 * provider of a factory type. get builds the event factory object through the module, while create
 * only wraps the module and handler provider without building anything. The handler is looked up
 * again on each get.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.bi.cep.BackendDrivenSdkEventFactory;
import com.brarilix.app.bi.cep.moengage.MoengageBackEndDrivenSdkEventHandler;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesBackendDrivenSdkEventFactoryFactory implements Provider<BackendDrivenSdkEventFactory> {
  private final ApplicationModule module;

  private final Provider<MoengageBackEndDrivenSdkEventHandler> beSdkEventHandlerProvider;

  public ApplicationModule_ProvidesBackendDrivenSdkEventFactoryFactory(ApplicationModule module,
      Provider<MoengageBackEndDrivenSdkEventHandler> beSdkEventHandlerProvider) {
    this.module = module;
    this.beSdkEventHandlerProvider = beSdkEventHandlerProvider;
  }

  @Override
  public BackendDrivenSdkEventFactory get() {
    // If the handler provider throws, the module method is never reached.
    return providesBackendDrivenSdkEventFactory(module, beSdkEventHandlerProvider.get());
  }

  public static ApplicationModule_ProvidesBackendDrivenSdkEventFactoryFactory create(
      ApplicationModule module,
      Provider<MoengageBackEndDrivenSdkEventHandler> beSdkEventHandlerProvider) {
    return new ApplicationModule_ProvidesBackendDrivenSdkEventFactoryFactory(module, beSdkEventHandlerProvider);
  }

  public static BackendDrivenSdkEventFactory providesBackendDrivenSdkEventFactory(
      ApplicationModule instance, MoengageBackEndDrivenSdkEventHandler beSdkEventHandler) {
    // A null from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(instance.providesBackendDrivenSdkEventFactory(beSdkEventHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
