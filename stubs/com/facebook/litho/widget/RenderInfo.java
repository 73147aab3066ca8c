/*
 * Stand-in for com.facebook.litho.widget.RenderInfo (Litho, litho-widget); see com.facebook.litho.Component.
 * One item of a recycler: the component that renders it.
 */
package com.facebook.litho.widget;

import com.facebook.litho.Component;

public interface RenderInfo {
  Component getComponent();
}
