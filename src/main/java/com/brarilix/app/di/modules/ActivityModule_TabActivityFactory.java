/*
 * Hands out the TabActivity held by an ActivityModule through the Provider interface, and refuses
 * a null result instead of passing it on.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.ui.activity.TabActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_TabActivityFactory implements Provider {
  private final ActivityModule module;

  public ActivityModule_TabActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TabActivity get() {
    return tabActivity(module);
  }

  public static ActivityModule_TabActivityFactory create(ActivityModule module) {
    return new ActivityModule_TabActivityFactory(module);
  }

  public static TabActivity tabActivity(ActivityModule instance) {
    // ActivityModule returns the activity given to its constructor, so a module built with a null
    // activity makes this throw NullPointerException on every call.
    return Objects.requireNonNull(instance.tabActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
