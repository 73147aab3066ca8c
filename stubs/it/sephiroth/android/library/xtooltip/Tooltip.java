// Stand-in for xtooltip (it.sephiroth.android.library.xtooltip), which no served repository holds:
// only the members this app calls. The tooltip is a PopupWindow holding a text bubble.
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble shown next to an anchor view for a while, then faded out; the close policy says
 * which touches close it early.
 */
public class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private final Context context;
    private final Builder builder;
    private PopupWindow popup;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Tooltip(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /** Shows the bubble against the builder's anchor (or parent) on the given side. */
    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        Context themed = builder.styleId != null && builder.styleId != 0 ? new ContextThemeWrapper(context, builder.styleId) : context;
        TextView text = new TextView(themed);
        text.setText(builder.text);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(Color.WHITE);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.argb(230, 33, 33, 33));
        bubble.setCornerRadius(padding);
        text.setBackground(bubble);
        if (builder.maxWidth > 0) {
            text.setMaxWidth(builder.maxWidth);
        }
        popup = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(builder.closePolicy.outside());
        popup.setFocusable(false);
        popup.setTouchInterceptor((v, event) -> {
            boolean inside = event.getAction() != MotionEvent.ACTION_OUTSIDE;
            if ((inside && builder.closePolicy.inside()) || (!inside && builder.closePolicy.outside())) {
                dismiss();
                return builder.closePolicy.consume();
            }
            return false;
        });
        View anchor = builder.anchor != null ? builder.anchor : parent;
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = builder.xOffset;
        int y = builder.yOffset;
        switch (gravity) {
            case TOP:
                y -= anchor.getHeight() + text.getMeasuredHeight();
                break;
            case LEFT:
                x -= text.getMeasuredWidth();
                y -= anchor.getHeight();
                break;
            case RIGHT:
                x += anchor.getWidth();
                y -= anchor.getHeight();
                break;
            case CENTER:
                y -= (anchor.getHeight() + text.getMeasuredHeight()) / 2;
                break;
            default:
                break;
        }
        final int offsetX = x;
        final int offsetY = y;
        Runnable showIt = () -> {
            if (anchor.getWindowToken() != null) {
                popup.showAsDropDown(anchor, offsetX, offsetY);
                if (builder.showDuration > 0) {
                    handler.postDelayed(this::dismiss, builder.showDuration);
                }
            }
        };
        if (builder.activateDelay > 0) {
            handler.postDelayed(showIt, builder.activateDelay);
        } else {
            showIt.run();
        }
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (popup == null || !popup.isShowing()) {
            return;
        }
        View content = popup.getContentView();
        if (builder.fadeDuration > 0) {
            content.animate().alpha(0f).setDuration(builder.fadeDuration).withEndAction(popup::dismiss).start();
        } else {
            popup.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int xOffset;
        private int yOffset;
        private CharSequence text;
        private boolean arrow = true;
        private ClosePolicy closePolicy = ClosePolicy.TOUCH_INSIDE_CONSUME;
        private long showDuration;
        private long fadeDuration;
        private long activateDelay;
        private int maxWidth;
        private Integer styleId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View view, int xOffset, int yOffset, boolean follow) {
            this.anchor = view;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder arrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            this.closePolicy = policy;
            return this;
        }

        public Builder showDuration(long duration) {
            this.showDuration = duration;
            return this;
        }

        public Builder fadeDuration(long duration) {
            this.fadeDuration = duration;
            return this;
        }

        public Builder activateDelay(long delay) {
            this.activateDelay = delay;
            return this;
        }

        public Builder maxWidth(int width) {
            this.maxWidth = width;
            return this;
        }

        public Builder styleId(Integer styleId) {
            this.styleId = styleId;
            return this;
        }

        public Tooltip create() {
            return new Tooltip(context, this);
        }
    }
}
