/*
 * Part of the Litho stand-in (see Component): what Column and Row share. Children are laid out in a
 * FlexLayout (a LinearLayout) along the main axis, with Yoga's alignment and justification mapped to
 * gravity, weights and spacers.
 */
package com.facebook.litho;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaJustify;

import java.util.ArrayList;
import java.util.List;

abstract class Flex extends Component {
  final List<Component> children = new ArrayList<>();
  YogaAlign alignItems = YogaAlign.STRETCH;
  YogaAlign alignContent;
  YogaJustify justifyContent = YogaJustify.FLEX_START;
  boolean reverse;

  Flex(String simpleName) {
    super(simpleName);
  }

  abstract boolean vertical();

  abstract static class FlexBuilder<T extends FlexBuilder<T>> extends Component.Builder<T> {
    Flex mFlex;

    void initFlex(ComponentContext c, Flex flex) {
      super.init(c, 0, 0, flex);
      mFlex = flex;
    }

    public T child(Component child) {
      if (child != null) {
        mFlex.children.add(child);
      }
      return getThis();
    }

    public T child(Component.Builder<?> child) {
      if (child != null) {
        mFlex.children.add(child.build());
      }
      return getThis();
    }

    public T alignItems(YogaAlign alignItems) {
      mFlex.alignItems = alignItems;
      return getThis();
    }

    public T alignContent(YogaAlign alignContent) {
      mFlex.alignContent = alignContent;
      return getThis();
    }

    public T justifyContent(YogaJustify justifyContent) {
      mFlex.justifyContent = justifyContent;
      return getThis();
    }

    public T reverse(boolean reverse) {
      mFlex.reverse = reverse;
      return getThis();
    }

    @Override
    public void setComponent(Component component) {
      mFlex = (Flex) component;
    }
  }
}
