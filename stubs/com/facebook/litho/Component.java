/*
 * Stand-in for com.facebook.litho.Component (Litho, litho-core). The served Litho lays out through the
 * native Yoga library, which has no build for this host, and the app's generated components are written
 * against Litho's older Builder API (super("Name"), Builder.init(..), checkArgs, getThis, setComponent).
 * This stand-in keeps that API and lays a component tree out as plain Android views (see LithoView).
 */
package com.facebook.litho;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;

import java.util.BitSet;

public abstract class Component implements Cloneable {

  private final String mSimpleName;
  @Nullable CommonProps mCommonProps;
  @Nullable private StateContainer mStateContainer;

  protected Component(String simpleName) {
    mSimpleName = simpleName;
  }

  protected Component() {
    mSimpleName = getClass().getSimpleName();
  }

  public String getSimpleName() {
    return mSimpleName;
  }

  /** A layout component returns the component tree it stands for; widgets return null and mount a view. */
  protected Component onCreateLayout(ComponentContext c) {
    return null;
  }

  /** A mount component returns its view (or a Drawable, shown in an ImageView). */
  protected Object onCreateMountContent(Context c) {
    return null;
  }

  protected void onMount(ComponentContext c, Object content) {}

  protected boolean hasState() {
    return false;
  }

  protected void createInitialState(ComponentContext c) {}

  protected void transferState(StateContainer previousStateContainer, StateContainer nextStateContainer) {}

  protected StateContainer createStateContainer() {
    return null;
  }

  protected StateContainer getStateContainer(ComponentContext c) {
    return mStateContainer;
  }

  protected void setStateContainer(StateContainer stateContainer) {
    mStateContainer = stateContainer;
  }

  public Component makeShallowCopy() {
    try {
      Component copy = (Component) super.clone();
      if (mCommonProps != null) {
        copy.mCommonProps = mCommonProps.copy();
      }
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  /** Called by an {@link EventHandler} made by {@link #newEventHandler}; generated components switch on its id. */
  protected Object dispatchOnEvent(EventHandler eventHandler, Object eventState) {
    return null;
  }

  protected static <E> EventHandler<E> newEventHandler(
      Class<? extends Component> reference, String className, ComponentContext c, int id, Object[] params) {
    Component scope = c.getComponentScope();
    if (scope == null) {
      throw new IllegalStateException(
          "Called newEventHandler for " + className + " with a context that has no component scope");
    }
    return new EventHandler<>(scope, id, params);
  }

  /**
   * Lays the component out on its own, as a view measured with the given Litho size specs, and gives
   * back its measured size.
   */
  public void measureMightNotCacheInternalNode(ComponentContext c, int widthSpec, int heightSpec, Size outputSize) {
    LithoView view = new LithoView(c);
    view.setComponentNow(this);
    view.measure(WorkContinuationInstrumenter.v(widthSpec), WorkContinuationInstrumenter.v(heightSpec));
    outputSize.width = view.getMeasuredWidth();
    outputSize.height = view.getMeasuredHeight();
  }

  /**
   * Lays a child component (a Card's content, say) out as a view, in the LithoView and at the place in
   * the tree of the scoped context {@code c} (the one that onMount receives), at the width and height it
   * was given (else filling its holder).
   */
  protected static android.view.View mountChild(ComponentContext c, Component child) {
    LithoView lithoView = c.mLithoView;
    if (lithoView == null) {
      lithoView = new LithoView(c);
    }
    android.view.View view = lithoView.render(c, child, c.mGlobalKey, 0);
    CommonProps props = LithoView.propsOf(view);
    int fill = ViewGroup.LayoutParams.MATCH_PARENT;
    view.setLayoutParams(new ViewGroup.LayoutParams(props.width != CommonProps.UNSET ? props.width : fill,
        props.height != CommonProps.UNSET ? props.height : fill));
    return view;
  }

  CommonProps getOrCreateCommonProps() {
    if (mCommonProps == null) {
      mCommonProps = new CommonProps();
    }
    return mCommonProps;
  }

  public abstract static class Builder<T extends Builder<T>> {
    private ComponentContext mBaseContext;
    private Component mComponent;

    protected void init(ComponentContext c, int defStyleAttr, int defStyleRes, Component component) {
      mBaseContext = c;
      mComponent = component;
    }

    public abstract T getThis();

    public abstract Component build();

    public abstract void setComponent(Component component);

    protected static void checkArgs(int requiredArgsCount, BitSet required, String[] requiredPropsNames) {
      if (required != null && required.nextClearBit(0) < requiredArgsCount) {
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < requiredArgsCount; i++) {
          if (!required.get(i)) {
            if (missing.length() > 0) {
              missing.append(", ");
            }
            missing.append(requiredPropsNames[i]);
          }
        }
        throw new IllegalStateException(
            "The following props are not marked as optional and were not supplied: [" + missing + "]");
      }
    }

    private CommonProps props() {
      return mComponent.getOrCreateCommonProps();
    }

    private float dip(float dips) {
      return dips * mBaseContext.getResources().getDisplayMetrics().density;
    }

    private int res(int dimenRes) {
      return mBaseContext.getResources().getDimensionPixelSize(dimenRes);
    }

    public T widthPx(int width) {
      props().width = width;
      props().widthPercent = -1;
      return getThis();
    }

    public T heightPx(int height) {
      props().height = height;
      props().heightPercent = -1;
      return getThis();
    }

    public T widthDip(float width) {
      return widthPx(Math.round(dip(width)));
    }

    public T heightDip(float height) {
      return heightPx(Math.round(dip(height)));
    }

    public T widthPercent(float percent) {
      props().widthPercent = percent;
      props().width = CommonProps.UNSET;
      return getThis();
    }

    public T heightPercent(float percent) {
      props().heightPercent = percent;
      props().height = CommonProps.UNSET;
      return getThis();
    }

    public T marginPx(YogaEdge edge, int margin) {
      props().margins.set(edge, margin);
      return getThis();
    }

    public T marginDip(YogaEdge edge, float margin) {
      return marginPx(edge, Math.round(dip(margin)));
    }

    public T paddingPx(YogaEdge edge, int padding) {
      props().paddings.set(edge, padding);
      return getThis();
    }

    public T paddingDip(YogaEdge edge, float padding) {
      return paddingPx(edge, Math.round(dip(padding)));
    }

    public T paddingRes(YogaEdge edge, int resId) {
      return paddingPx(edge, res(resId));
    }

    public T alignSelf(YogaAlign alignSelf) {
      props().alignSelf = alignSelf;
      return getThis();
    }

    public T flexGrow(float flexGrow) {
      props().flexGrow = flexGrow;
      return getThis();
    }

    public T backgroundColor(int color) {
      props().backgroundColor = color;
      props().background = null;
      return getThis();
    }

    public T background(Drawable background) {
      props().background = background;
      props().backgroundColor = null;
      return getThis();
    }

    public T border(Border border) {
      props().border = border;
      return getThis();
    }

    public T clickHandler(EventHandler<ClickEvent> clickHandler) {
      props().clickHandler = clickHandler;
      return getThis();
    }

    public T clickable(boolean clickable) {
      props().clickable = clickable;
      return getThis();
    }

    public T rotation(float rotation) {
      props().rotation = rotation;
      return getThis();
    }
  }
}
