/*
 * Stand-in for com.facebook.litho.sections.Section (Litho, litho-sections-core); see
 * com.facebook.litho.Component. A section hands a recycler its items, as RenderInfos.
 */
package com.facebook.litho.sections;

import com.facebook.litho.widget.RenderInfo;

import java.util.List;

public abstract class Section {
  public abstract List<RenderInfo> getRenderInfos();
}
