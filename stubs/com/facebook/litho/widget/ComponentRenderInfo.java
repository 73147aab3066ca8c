/*
 * Stand-in for com.facebook.litho.widget.ComponentRenderInfo (Litho, litho-widget); see
 * com.facebook.litho.Component.
 */
package com.facebook.litho.widget;

import com.facebook.litho.Component;

public class ComponentRenderInfo implements RenderInfo {
  private final Component mComponent;

  private ComponentRenderInfo(Component component) {
    mComponent = component;
  }

  public static Builder create() {
    return new Builder();
  }

  @Override
  public Component getComponent() {
    return mComponent;
  }

  public static class Builder {
    private Component mComponent;

    public Builder component(Component component) {
      mComponent = component;
      return this;
    }

    public Builder component(Component.Builder<?> component) {
      mComponent = component.build();
      return this;
    }

    public ComponentRenderInfo build() {
      if (mComponent == null) {
        throw new IllegalStateException("Component must be provided.");
      }
      return new ComponentRenderInfo(mComponent);
    }
  }
}
