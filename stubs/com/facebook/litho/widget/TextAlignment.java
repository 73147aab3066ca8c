/*
 * Stand-in for com.facebook.litho.widget.TextAlignment (Litho, litho-widget); see com.facebook.litho.Component.
 */
package com.facebook.litho.widget;

public enum TextAlignment {
  TEXT_START,
  TEXT_END,
  LAYOUT_START,
  LAYOUT_END,
  LEFT,
  RIGHT,
  CENTER
}
