/*
 * Stand-in for com.facebook.litho.widget.Recycler (Litho, litho-widget); see com.facebook.litho.Component.
 * Mounts a RecyclerView fed by its RecyclerBinder.
 */
package com.facebook.litho.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;

import java.util.ArrayList;
import java.util.List;

public final class Recycler extends Component {
  RecyclerBinder binder;
  boolean nestedScrollingEnabled = true;
  final List<RecyclerView.OnScrollListener> onScrollListeners = new ArrayList<>();

  private Recycler() {
    super("Recycler");
  }

  public static Builder create(ComponentContext c) {
    Builder builder = new Builder();
    builder.init(c, new Recycler());
    return builder;
  }

  @Override
  protected Object onCreateMountContent(Context c) {
    return new RecyclerView(c);
  }

  @Override
  protected void onMount(ComponentContext c, Object content) {
    RecyclerView view = (RecyclerView) content;
    view.setNestedScrollingEnabled(nestedScrollingEnabled);
    for (RecyclerView.OnScrollListener listener : onScrollListeners) {
      view.addOnScrollListener(listener);
    }
    binder.mount(view);
  }

  public static final class Builder extends Component.Builder<Builder> {
    private Recycler mRecycler;

    private void init(ComponentContext c, Recycler recycler) {
      super.init(c, 0, 0, recycler);
      mRecycler = recycler;
    }

    public Builder binder(RecyclerBinder binder) {
      mRecycler.binder = binder;
      return this;
    }

    public Builder nestedScrollingEnabled(boolean enabled) {
      mRecycler.nestedScrollingEnabled = enabled;
      return this;
    }

    public Builder onScrollListener(RecyclerView.OnScrollListener listener) {
      mRecycler.onScrollListeners.add(listener);
      return this;
    }

    @Override
    public Builder getThis() {
      return this;
    }

    @Override
    public Recycler build() {
      checkArgs(1, binderSet(), new String[] {"binder"});
      return mRecycler;
    }

    private java.util.BitSet binderSet() {
      java.util.BitSet set = new java.util.BitSet(1);
      set.set(0, mRecycler.binder != null);
      return set;
    }

    @Override
    public void setComponent(Component component) {
      mRecycler = (Recycler) component;
    }
  }
}
