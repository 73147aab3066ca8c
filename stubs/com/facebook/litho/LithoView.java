/*
 * Stand-in for com.facebook.litho.LithoView (Litho, litho-core); see Component. Instead of Yoga layout
 * and mounting, it turns its component tree into Android views: a layout component into the views of
 * the tree it returns, Column and Row into LinearLayouts, widgets into the view they mount. Component
 * state is kept per position in the tree, and a state update lays the tree out again.
 */
package com.facebook.litho;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaJustify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class LithoView extends FrameLayout {

  private static final Map<View, CommonProps> PROPS = Collections.synchronizedMap(new WeakHashMap<>());

  private final ComponentContext mComponentContext;
  private final Map<String, StateContainer> mStates = new HashMap<>();
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  @Nullable private Component mComponent;
  private boolean mRelayoutPosted;

  public LithoView(Context context) {
    this(new ComponentContext(context));
  }

  public LithoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mComponentContext = new ComponentContext(context);
  }

  public LithoView(ComponentContext context) {
    super(context.getAndroidContext());
    mComponentContext = context;
  }

  public static LithoView create(Context context, Component component) {
    return create(new ComponentContext(context), component);
  }

  public static LithoView create(ComponentContext context, Component component) {
    LithoView lithoView = new LithoView(context);
    lithoView.setComponent(component);
    return lithoView;
  }

  public void setComponent(Component component) {
    mComponent = component;
    relayout(true);
  }

  /** Lays the component out at once, on whatever thread (for measuring). */
  void setComponentNow(Component component) {
    mComponent = component;
    relayoutNow();
  }

  /** Lays the tree out again: now when asked to on the main thread, else once on the main thread. */
  void relayout(boolean sync) {
    if (sync && Looper.myLooper() == Looper.getMainLooper()) {
      relayoutNow();
      return;
    }
    synchronized (this) {
      if (mRelayoutPosted) {
        return;
      }
      mRelayoutPosted = true;
    }
    mMainHandler.post(() -> {
      synchronized (LithoView.this) {
        mRelayoutPosted = false;
      }
      relayoutNow();
    });
  }

  private void relayoutNow() {
    removeAllViews();
    if (mComponent == null) {
      return;
    }
    View view = render(mComponentContext, mComponent, "", 0);
    CommonProps props = propsOf(view);
    int width = props.width != CommonProps.UNSET ? props.width : LayoutParams.MATCH_PARENT;
    int height = props.height != CommonProps.UNSET ? props.height : LayoutParams.WRAP_CONTENT;
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
    lp.setMargins(props.margins.left(), props.margins.top(), props.margins.right(), props.margins.bottom());
    addView(view, lp);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    FlexLayout.resolvePercents(this, widthMeasureSpec, heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  static CommonProps propsOf(View view) {
    return PROPS.get(view);
  }

  /** Renders one component (and what it stands for) into a view; the key names its place in the tree. */
  View render(ComponentContext parent, Component component, String parentKey, int index) {
    String key = parentKey + "/" + component.getSimpleName() + "#" + index;
    Context context = parent.getAndroidContext();
    ComponentContext scoped = new ComponentContext(context, component, this);
    scoped.mGlobalKey = key;
    if (component.hasState()) {
      StateContainer container = mStates.get(key);
      if (container == null) {
        container = component.createStateContainer();
        component.setStateContainer(container);
        component.createInitialState(scoped);
        mStates.put(key, container);
      } else {
        component.setStateContainer(container);
      }
    }

    View view;
    Component layout = component.onCreateLayout(scoped);
    if (layout != null) {
      view = render(scoped, layout, key, 0);
    } else if (component instanceof Flex) {
      view = renderFlex(scoped, (Flex) component, key);
    } else {
      Object content = component.onCreateMountContent(context);
      if (content == null) {
        content = new View(context);
      }
      component.onMount(scoped, content);
      if (content instanceof Drawable) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable((Drawable) content);
        content = imageView;
      }
      view = (View) content;
    }

    CommonProps merged = new CommonProps();
    merged.mergeFrom(PROPS.get(view));
    merged.mergeFrom(component.mCommonProps);
    PROPS.put(view, merged);
    applyViewProps(view, merged);
    return view;
  }

  private View renderFlex(ComponentContext scoped, Flex flex, String key) {
    boolean vertical = flex.vertical();
    FlexLayout layout = new FlexLayout(scoped.getAndroidContext(), vertical);
    int main;
    switch (flex.justifyContent) {
      case CENTER:
        main = vertical ? Gravity.CENTER_VERTICAL : Gravity.CENTER_HORIZONTAL;
        break;
      case FLEX_END:
        main = vertical ? Gravity.BOTTOM : Gravity.END;
        break;
      default:
        main = vertical ? Gravity.TOP : Gravity.START;
    }
    layout.setGravity(main | crossGravity(flex.alignItems, vertical));

    List<Component> children = new ArrayList<>(flex.children);
    if (flex.reverse) {
      Collections.reverse(children);
    }
    YogaJustify justify = flex.justifyContent;
    boolean between = justify == YogaJustify.SPACE_BETWEEN;
    boolean around = justify == YogaJustify.SPACE_AROUND || justify == YogaJustify.SPACE_EVENLY;
    float edgeWeight = justify == YogaJustify.SPACE_AROUND ? 0.5f : 1f;
    for (int i = 0; i < children.size(); i++) {
      if ((between && i > 0) || (around && i > 0)) {
        addSpacer(layout, vertical, 1f);
      } else if (around) {
        addSpacer(layout, vertical, edgeWeight);
      }
      View child = render(scoped, children.get(i), key, i);
      layout.addView(child, childParams(propsOf(child), vertical, flex.alignItems));
    }
    if (around && !children.isEmpty()) {
      addSpacer(layout, vertical, edgeWeight);
    }
    return layout;
  }

  private static void addSpacer(LinearLayout layout, boolean vertical, float weight) {
    // Across the line a spacer fills as a stretched child does: a wrapping LinearLayout counts its match_parent
    // children's size only while all its children are match_parent (else a SPACE_BETWEEN Row of stretched texts is 0 high).
    int fill = ViewGroup.LayoutParams.MATCH_PARENT;
    layout.addView(new Space(layout.getContext()), vertical ? new LinearLayout.LayoutParams(fill, 0, weight) : new LinearLayout.LayoutParams(0, fill, weight));
  }

  private static int crossGravity(YogaAlign align, boolean vertical) {
    if (align == null) {
      return vertical ? Gravity.START : Gravity.TOP;
    }
    switch (align) {
      case CENTER:
        return vertical ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
      case FLEX_END:
        return vertical ? Gravity.END : Gravity.BOTTOM;
      default:
        return vertical ? Gravity.START : Gravity.TOP;
    }
  }

  private static LinearLayout.LayoutParams childParams(CommonProps p, boolean vertical, YogaAlign alignItems) {
    YogaAlign align = p.alignSelf != null && p.alignSelf != YogaAlign.AUTO ? p.alignSelf : alignItems;
    int crossFixed = vertical ? p.width : p.height;
    int mainFixed = vertical ? p.height : p.width;
    int cross = crossFixed != CommonProps.UNSET ? crossFixed
        : (align == YogaAlign.STRETCH ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    int main = mainFixed != CommonProps.UNSET ? mainFixed : ViewGroup.LayoutParams.WRAP_CONTENT;
    LinearLayout.LayoutParams lp = vertical ? new LinearLayout.LayoutParams(cross, main) : new LinearLayout.LayoutParams(main, cross);
    lp.weight = p.flexGrow;
    lp.gravity = crossGravity(align, vertical);
    lp.setMargins(p.margins.left(), p.margins.top(), p.margins.right(), p.margins.bottom());
    return lp;
  }

  private static void applyViewProps(View view, CommonProps p) {
    Border border = p.border;
    int bl = border == null ? 0 : border.widths[0];
    int bt = border == null ? 0 : border.widths[1];
    int br = border == null ? 0 : border.widths[2];
    int bb = border == null ? 0 : border.widths[3];
    int left = p.paddings.left() + bl;
    int top = p.paddings.top() + bt;
    int right = p.paddings.right() + br;
    int bottom = p.paddings.bottom() + bb;
    if (view instanceof CardView) {
      ((CardView) view).setContentPadding(left, top, right, bottom);
      if (p.backgroundColor != null) {
        ((CardView) view).setCardBackgroundColor(p.backgroundColor);
      }
    } else {
      if (left != 0 || top != 0 || right != 0 || bottom != 0) {
        view.setPadding(left, top, right, bottom);
      }
      Drawable background = p.background;
      if (background == null && p.backgroundColor != null) {
        background = new ColorDrawable(p.backgroundColor);
      }
      if (border != null) {
        Drawable borderDrawable = new BorderDrawable(border);
        background = background == null ? borderDrawable : new LayerDrawable(new Drawable[] {background, borderDrawable});
      }
      if (background != null) {
        view.setBackground(background);
      }
    }
    if (p.rotation != null) {
      view.setRotation(p.rotation);
    }
    if (p.clickable != null) {
      view.setClickable(p.clickable);
    }
    final EventHandler<ClickEvent> clickHandler = p.clickHandler;
    if (clickHandler != null) {
      view.setOnClickListener(v -> clickHandler.dispatchEvent(new ClickEvent(v)));
    }
  }
}
