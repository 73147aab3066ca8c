/*
 * Stand-in for com.facebook.litho.sections.common.RenderEvent (Litho, litho-sections-core); see
 * com.facebook.litho.Component. Asks a render handler for the RenderInfo of one model.
 */
package com.facebook.litho.sections.common;

public class RenderEvent {
  public int index;
  public Object model;

  public RenderEvent(int index, Object model) {
    this.index = index;
    this.model = model;
  }
}
