/*
 * Stand-in for com.facebook.litho.sections.common.DataDiffSection (Litho, litho-sections-core); see
 * com.facebook.litho.Component. Renders each model of its data through the render event handler.
 */
package com.facebook.litho.sections.common;

import com.facebook.litho.EventHandler;
import com.facebook.litho.sections.Section;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.widget.RenderInfo;

import java.util.ArrayList;
import java.util.List;

public class DataDiffSection<T> extends Section {
  private List<? extends T> mData;
  private EventHandler<RenderEvent> mRenderEventHandler;

  private DataDiffSection() {}

  public static <T> Builder<T> create(SectionContext c) {
    return new Builder<>();
  }

  @Override
  public List<RenderInfo> getRenderInfos() {
    List<RenderInfo> infos = new ArrayList<>();
    if (mData == null) {
      return infos;
    }
    for (int i = 0; i < mData.size(); i++) {
      infos.add((RenderInfo) mRenderEventHandler.dispatchEvent(new RenderEvent(i, mData.get(i))));
    }
    return infos;
  }

  public static class Builder<T> {
    private final DataDiffSection<T> mSection = new DataDiffSection<>();

    public Builder<T> data(List<? extends T> data) {
      mSection.mData = data;
      return this;
    }

    public Builder<T> renderEventHandler(EventHandler<RenderEvent> handler) {
      mSection.mRenderEventHandler = handler;
      return this;
    }

    public DataDiffSection<T> build() {
      if (mSection.mData == null || mSection.mRenderEventHandler == null) {
        throw new IllegalStateException("DataDiffSection needs data and a renderEventHandler");
      }
      return mSection;
    }
  }
}
