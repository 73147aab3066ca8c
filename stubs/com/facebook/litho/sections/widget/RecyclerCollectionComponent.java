/*
 * Stand-in for com.facebook.litho.sections.widget.RecyclerCollectionComponent (Litho,
 * litho-sections-widget); see com.facebook.litho.Component. Mounts a RecyclerView that lists the items
 * of its section with the configured orientation.
 */
package com.facebook.litho.sections.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.sections.Section;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.RecyclerBinder;
import com.facebook.litho.widget.RenderInfo;

import java.util.ArrayList;
import java.util.List;

public final class RecyclerCollectionComponent extends Component {
  Section section;
  ListRecyclerConfiguration configuration = new ListRecyclerConfiguration.Builder().build();
  boolean nestedScrollingEnabled = true;
  final List<RecyclerView.OnScrollListener> onScrollListeners = new ArrayList<>();

  private RecyclerCollectionComponent() {
    super("RecyclerCollectionComponent");
  }

  public static Builder create(ComponentContext c) {
    Builder builder = new Builder();
    builder.init(c, new RecyclerCollectionComponent());
    return builder;
  }

  @Override
  protected Object onCreateMountContent(Context c) {
    return new RecyclerView(c);
  }

  @Override
  protected void onMount(ComponentContext c, Object content) {
    RecyclerView view = (RecyclerView) content;
    RecyclerBinder binder = new RecyclerBinder.Builder()
        .layoutInfo(new LinearLayoutInfo(c.getAndroidContext(), configuration.orientation, false))
        .build(c);
    List<RenderInfo> infos = section.getRenderInfos();
    for (int i = 0; i < infos.size(); i++) {
      binder.insertItemAt(i, infos.get(i));
    }
    view.setNestedScrollingEnabled(nestedScrollingEnabled);
    for (RecyclerView.OnScrollListener listener : onScrollListeners) {
      view.addOnScrollListener(listener);
    }
    binder.mount(view);
  }

  public static final class Builder extends Component.Builder<Builder> {
    private RecyclerCollectionComponent mComponent;

    private void init(ComponentContext c, RecyclerCollectionComponent component) {
      super.init(c, 0, 0, component);
      mComponent = component;
    }

    public Builder section(Section section) {
      mComponent.section = section;
      return this;
    }

    public Builder recyclerConfiguration(ListRecyclerConfiguration configuration) {
      mComponent.configuration = configuration;
      return this;
    }

    /** Pull to refresh: this stand-in has none, so there is nothing to disable. */
    public Builder disablePTR(boolean disable) {
      return this;
    }

    /** The recycler is measured as an Android view, so it can always measure itself. */
    public Builder canMeasureRecycler(boolean canMeasure) {
      return this;
    }

    public Builder nestedScrollingEnabled(boolean enabled) {
      mComponent.nestedScrollingEnabled = enabled;
      return this;
    }

    public Builder onScrollListener(RecyclerView.OnScrollListener listener) {
      mComponent.onScrollListeners.add(listener);
      return this;
    }

    @Override
    public Builder getThis() {
      return this;
    }

    @Override
    public RecyclerCollectionComponent build() {
      if (mComponent.section == null) {
        throw new IllegalStateException("The following props are not marked as optional and were not supplied: [section]");
      }
      return mComponent;
    }

    @Override
    public void setComponent(Component component) {
      mComponent = (RecyclerCollectionComponent) component;
    }
  }
}
