/*
 * FrameLayout that inflates a required layout into itself, then treats children declared inside it
 * in XML as templates. A tagged child is not added; instead its state or style is copied onto the
 * matching view of the inflated layout. Matching is by id, or, for a tag containing "id", to the
 * view tagged "id", which then takes the child's id. Only TextView and ImageView have dedicated
 * copy handlers, and every other match uses defaultHandler. The wrapper can also act as a click
 * target through ProtoClickListener, and it caps its own height at maxHeight.
 */
package com.fenbelix.core.proto;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.TintableBackgroundView;

import in.rebase.app.R;
import com.fenbelix.core.utils.ExtendedContextCompat;
import com.fenbelix.core.view.FileInputField;
import com.fenbelix.core.view.ICopyableView;
import com.fenbelix.core.view.KeyValue;

import java.util.HashMap;
import java.util.Map;

public class ViewWrapper extends FrameLayout {

    public Map<Class<? extends View>, WidgetHandler> handlers = new HashMap<>();

    /**
     * Classes are checked in order and the first match wins. ProtoButton precedes TextView, so
     * buttons get defaultHandler (visibility and copyFrom) instead of text copying, and View.class
     * last matches any child.
     */
    public Class<? extends View>[] handlerClasses = new Class[]{
            ProtoButton.class,
            ImageView.class,
            TextView.class,
            KeyValue.class,
            FileInputField.class,
            View.class};
    public int maxHeight = -1;
    public WidgetHandler defaultHandler = new WidgetHandler<>();


    public ViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlers.put(TextView.class, new TextViewHandler());
        handlers.put(ImageView.class, new ImageViewHandler());
        int[] attr = new int[]{android.R.attr.selectableItemBackground};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attr);
        // The theme's selectableItemBackground is drawn as foreground to give touch feedback over
        // the inflated content.
        setForeground(typedArray.getDrawable(0));
        typedArray.recycle();
        typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.attrIdsFour,
                0, 0);

        try {
            // A missing layout attribute makes construction fail with IllegalArgumentException.
            int layout = typedArray.getResourceId(1, -1);
            if (layout == -1) {
                throw new IllegalArgumentException("Layout not set!!");
            }
            inflate(context, layout, this);
            int resId = typedArray.getResourceId(3, -1);
            int ordinal = typedArray.getInt(0, -1);
            // Unlike ProtoButton, an out-of-range ordinal here falls back to page rather than
            // null.
            ProtoClickListener.NextLayoutType layoutType = ProtoClickListener.NextLayoutType.page;
            ProtoClickListener.NextLayoutType[] types = ProtoClickListener.NextLayoutType.values();
            if (ordinal >= 0 && ordinal < 10) {
                layoutType = types[ordinal];
            }
            // A click listener is attached only when a target resource is set.
            if (resId != -1) {
                setOnClickListener(new ProtoClickListener(layoutType, false, resId, null));
            }
            // getDimension returns pixels and the cast truncates them; an absent attribute gives
            // -1, which disables the cap.
            maxHeight = (int) typedArray.getDimension(2, -1);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child.getTag() != null) {
            String tag = child.getTag().toString();
            View targetChild = null;
            WidgetHandler handler = null;
            // The view tagged "id" gets this child's id, so the placeholder can be addressed by id
            // afterwards.
            if (tag.contains("id")) {
                targetChild = findViewWithTag("id");
                if (targetChild != null)
                    targetChild.setId(child.getId());
            } else
                targetChild = findViewById(child.getId());
            for (Class<? extends View> handlerClass : handlerClasses) {
                if (handlerClass.isInstance(child)) {
                    handler = handlers.get(handlerClass);
                    if (handler == null) {
                        handler = defaultHandler;
                    }
                    break;
                }
            }
            // Because View.class matches every child, the handler is never null here; a tagged
            // child with no target is added as an ordinary child.
            if (handler == null || targetChild == null) {
                super.addView(child, index, params);
            } else {
                // A tag may contain both "data" and "color"; either way the template child itself
                // is not added.
                if (tag.contains("data"))
                    handler.copyState(child, targetChild);
                if (tag.contains("color"))
                    handler.copyStyle(child, targetChild);
            }
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, with maxHeight 300 and a new height of 450, the layout height becomes 300.
        // A positive LinearLayout weight is cleared so the parent does not stretch the view back.
        if (maxHeight > 0 && h > maxHeight) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = maxHeight;
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
                if (linearLayoutParams.weight > 0) {
                    linearLayoutParams.weight = 0;
                }
            }
            setLayoutParams(layoutParams);
        }
    }

    public static class WidgetHandler<W extends View> {
        public void copyStyle(W src, W dec) {
            if (src.getBackground() != null) {
                dec.setBackground(src.getBackground());
            }
            ColorStateList tint = null;
            // When isBelowSdk(21) is true, the tint can only be read through the support
            // TintableBackgroundView interface.
            if (ExtendedContextCompat.isBelowSdk(21)) {
                if (src instanceof TintableBackgroundView) {
                    TintableBackgroundView tintableView = (TintableBackgroundView) src;
                    tint = tintableView.getSupportBackgroundTintList();
                }
            } else {
                tint = src.getBackgroundTintList();
            }
            Drawable background = dec.getBackground();
            if (tint != null && background != null) {
                // The tint's default color is applied as a SRC_ATOP filter on the target
                // background, which may be the one just copied.
                background.setColorFilter(
                        tint.getDefaultColor(),
                        PorterDuff.Mode.SRC_ATOP);
            }
            dec.setAlpha(src.getAlpha());
        }

        public void copyState(W src, W dec) {
            dec.setVisibility(src.getVisibility());
            // The target receives the template, so a ProtoButton target copies text, listener and
            // drawables from it.
            if (dec instanceof ICopyableView) {
                ((ICopyableView) dec).copyFrom(src);
            }
        }

    }

    /**
     * Both views are cast, so the target found for a TextView template must also be a TextView or
     * the cast throws ClassCastException.
     */
    public static class TextViewHandler extends WidgetHandler {
        @Override
        public void copyStyle(View src, View dec) {
            TextView srcTv = (TextView) src;
            TextView decTv = (TextView) dec;
            super.copyStyle(srcTv, decTv);
            decTv.setTextColor(srcTv.getCurrentTextColor());
        }

        @Override
        public void copyState(View src, View dec) {
            TextView srcTv = (TextView) src;
            TextView decTv = (TextView) dec;
            super.copyState(srcTv, decTv);
            decTv.setText(srcTv.getText());
        }
    }

    public static class ImageViewHandler extends WidgetHandler {
        @Override
        public void copyStyle(View src, View dec) {
            ImageView srcIv = (ImageView) src;
            ImageView decIv = (ImageView) dec;
            super.copyStyle(srcIv, decIv);
            ColorStateList tintList = null;
            if (!ExtendedContextCompat.isBelowSdk(21)) {
                tintList = srcIv.getImageTintList();
            }
            // When isBelowSdk(21) is true, tintList stays null and is passed on as is.
            ExtendedContextCompat.setImageTint(decIv, tintList);
        }

        @Override
        public void copyState(View src, View dec) {
            ImageView srcIv = (ImageView) src;
            ImageView decIv = (ImageView) dec;
            super.copyState(srcIv, decIv);
            decIv.setImageDrawable(srcIv.getDrawable());
        }
    }

}
