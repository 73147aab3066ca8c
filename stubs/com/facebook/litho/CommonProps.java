/*
 * Part of the Litho stand-in (see Component): the props every component takes (size, margins, padding,
 * alignment, background, border, click), kept until the component is laid out as a view.
 */
package com.facebook.litho;

import android.graphics.drawable.Drawable;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;

final class CommonProps {
  static final int UNSET = Integer.MIN_VALUE;

  int width = UNSET;
  int height = UNSET;
  float widthPercent = -1;
  float heightPercent = -1;
  final Edges margins = new Edges();
  final Edges paddings = new Edges();
  YogaAlign alignSelf;
  float flexGrow;
  Integer backgroundColor;
  Drawable background;
  Border border;
  EventHandler<ClickEvent> clickHandler;
  Boolean clickable;
  Float rotation;

  CommonProps copy() {
    CommonProps p = new CommonProps();
    p.mergeFrom(this);
    return p;
  }

  /** Props set on {@code other} win over the ones held here. */
  void mergeFrom(CommonProps other) {
    if (other == null) {
      return;
    }
    if (other.width != UNSET || other.widthPercent >= 0) {
      width = other.width;
      widthPercent = other.widthPercent;
    }
    if (other.height != UNSET || other.heightPercent >= 0) {
      height = other.height;
      heightPercent = other.heightPercent;
    }
    margins.mergeFrom(other.margins);
    paddings.mergeFrom(other.paddings);
    if (other.alignSelf != null) alignSelf = other.alignSelf;
    if (other.flexGrow != 0) flexGrow = other.flexGrow;
    if (other.backgroundColor != null) {
      backgroundColor = other.backgroundColor;
      background = null;
    }
    if (other.background != null) {
      background = other.background;
      backgroundColor = null;
    }
    if (other.border != null) border = other.border;
    if (other.clickHandler != null) clickHandler = other.clickHandler;
    if (other.clickable != null) clickable = other.clickable;
    if (other.rotation != null) rotation = other.rotation;
  }

  /** Yoga edge values resolved the way Yoga does: a side beats HORIZONTAL/VERTICAL, which beat ALL. */
  static final class Edges {
    private final Integer[] values = new Integer[YogaEdge.values().length];

    void set(YogaEdge edge, int value) {
      values[edge.ordinal()] = value;
    }

    void mergeFrom(Edges other) {
      for (int i = 0; i < values.length; i++) {
        if (other.values[i] != null) {
          values[i] = other.values[i];
        }
      }
    }

    private int pick(YogaEdge side, YogaEdge alias, YogaEdge axis) {
      Integer v = values[side.ordinal()];
      if (v == null && alias != null) v = values[alias.ordinal()];
      if (v == null) v = values[axis.ordinal()];
      if (v == null) v = values[YogaEdge.ALL.ordinal()];
      return v == null ? 0 : v;
    }

    int left() {
      return pick(YogaEdge.LEFT, YogaEdge.START, YogaEdge.HORIZONTAL);
    }

    int right() {
      return pick(YogaEdge.RIGHT, YogaEdge.END, YogaEdge.HORIZONTAL);
    }

    int top() {
      return pick(YogaEdge.TOP, null, YogaEdge.VERTICAL);
    }

    int bottom() {
      return pick(YogaEdge.BOTTOM, null, YogaEdge.VERTICAL);
    }
  }
}
