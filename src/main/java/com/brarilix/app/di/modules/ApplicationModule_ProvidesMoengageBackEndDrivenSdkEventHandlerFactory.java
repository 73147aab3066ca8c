/*
 * Builds a MoengageBackEndDrivenSdkEventHandler on demand from a Context, SharedPreferences and an
 * EventBus, each taken from its own provider when get() runs rather than when the factory is
 * built. The factory stores only the module and the three providers. The static
 * providesMoengageBackEndDrivenSdkEventHandler holds the one real step, calling the module and
 * rejecting a null result, and both get() and outside callers with ready values go through it.
 */
package com.brarilix.app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.bi.cep.moengage.MoengageBackEndDrivenSdkEventHandler;
import com.brarilix.app.events.EventBus;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesMoengageBackEndDrivenSdkEventHandlerFactory implements Provider<MoengageBackEndDrivenSdkEventHandler> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesMoengageBackEndDrivenSdkEventHandlerFactory(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MoengageBackEndDrivenSdkEventHandler get() {
    // Context is resolved first, then SharedPreferences, then the bus; none of these values is
    // null-checked here, only the handler that comes back.
    return providesMoengageBackEndDrivenSdkEventHandler(module, contextProvider.get(), sharedPreferencesProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesMoengageBackEndDrivenSdkEventHandlerFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesMoengageBackEndDrivenSdkEventHandlerFactory(module, contextProvider, sharedPreferencesProvider, eventBusProvider);
  }

  public static MoengageBackEndDrivenSdkEventHandler providesMoengageBackEndDrivenSdkEventHandler(
      ApplicationModule instance, Context context, SharedPreferences sharedPreferences,
      EventBus eventBus) {
    // A null handler from the module raises NullPointerException with this message instead of
    // being passed on to the caller.
    return Objects.requireNonNull(instance.providesMoengageBackEndDrivenSdkEventHandler(context, sharedPreferences, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
