/*
 * Stand-in for com.facebook.litho.widget.RecyclerBinder (Litho, litho-widget); see
 * com.facebook.litho.Component. Holds the items of a recycler and adapts them to a RecyclerView, each
 * item laid out in its own LithoView.
 */
package com.facebook.litho.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerBinder {
  private final ComponentContext mContext;
  private final LayoutInfo mLayoutInfo;
  private final List<RenderInfo> mItems = new ArrayList<>();
  private final Adapter mAdapter = new Adapter();
  private RecyclerView mMountedView;

  private RecyclerBinder(ComponentContext c, LayoutInfo layoutInfo) {
    mContext = c;
    mLayoutInfo = layoutInfo;
  }

  public void insertItemAt(int position, Component component) {
    insertItemAt(position, ComponentRenderInfo.create().component(component).build());
  }

  public void insertItemAt(int position, RenderInfo renderInfo) {
    mItems.add(position, renderInfo);
    mAdapter.notifyItemInserted(position);
  }

  public void appendItem(Component component) {
    insertItemAt(mItems.size(), component);
  }

  public int getItemCount() {
    return mItems.size();
  }

  /** Gives the view the binder's layout manager and items (Litho's mount(RecyclerView)). */
  public void mount(RecyclerView view) {
    if (mMountedView != null && mMountedView != view) {
      // a layout manager serves one RecyclerView at a time: release it from the view laid out before
      mMountedView.setLayoutManager(null);
      mMountedView.setAdapter(null);
    }
    mMountedView = view;
    view.setLayoutManager(mLayoutInfo.getLayoutManager());
    view.setAdapter(mAdapter);
  }

  private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LithoView view = new LithoView(mContext.getAndroidContext());
      boolean vertical = !(mLayoutInfo.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager)
          || ((androidx.recyclerview.widget.LinearLayoutManager) mLayoutInfo.getLayoutManager()).getOrientation()
              == RecyclerView.VERTICAL;
      view.setLayoutParams(new RecyclerView.LayoutParams(
          vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((LithoView) holder.itemView).setComponent(mItems.get(position).getComponent());
    }

    @Override
    public long getItemId(int position) {
      return System.identityHashCode(mItems.get(position));
    }

    @Override
    public int getItemCount() {
      return mItems.size();
    }
  }

  public static class Builder {
    private LayoutInfo mLayoutInfo;
    private boolean mEnableStableIds;

    /** Whether the adapter reports stable item ids (each item's identity). */
    public Builder enableStableIds(boolean enableStableIds) {
      mEnableStableIds = enableStableIds;
      return this;
    }

    public Builder layoutInfo(LayoutInfo layoutInfo) {
      mLayoutInfo = layoutInfo;
      return this;
    }

    public RecyclerBinder build(ComponentContext c) {
      LayoutInfo layoutInfo = mLayoutInfo != null ? mLayoutInfo
          : new LinearLayoutInfo(c.getAndroidContext(), RecyclerView.VERTICAL, false);
      RecyclerBinder binder = new RecyclerBinder(c, layoutInfo);
      binder.mAdapter.setHasStableIds(mEnableStableIds);
      return binder;
    }
  }
}
