/*
 * Stand-in for com.facebook.litho.sections.widget.RecyclerBinderConfiguration (Litho,
 * litho-sections-widget); see com.facebook.litho.Component.
 */
package com.facebook.litho.sections.widget;

public class RecyclerBinderConfiguration {
  final boolean wrapContent;

  private RecyclerBinderConfiguration(boolean wrapContent) {
    this.wrapContent = wrapContent;
  }

  public static class Builder {
    private boolean mWrapContent;

    /** The recycler takes the height of its items; in this stand-in every recycler wraps its items. */
    public Builder wrapContent(boolean wrapContent) {
      mWrapContent = wrapContent;
      return this;
    }

    public RecyclerBinderConfiguration build() {
      return new RecyclerBinderConfiguration(mWrapContent);
    }
  }
}
