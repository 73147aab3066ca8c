/*
 * Compound view showing a key label, a value, and an optional suffix and icon, inflated from a
 * layout chosen by a styled attribute. The constructor reads the attributes to set text, color and
 * size for each label and to add centering or end-alignment rules. Every text setter goes through
 * setTextOrHide, so a null text hides its view. Children added after inflation, such as those
 * declared inside this view in XML, are redirected into the value container and replace its
 * default content.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.rebase.app.R;

public class KeyValue extends RelativeLayout implements ICopyableView<KeyValue> {
    public ImageView iconView;
    public TextView keyView;
    /**
     * Set once the first outside child has replaced the value container's content;
     * getValueContainer returns null until then.
     */
    public boolean containerAttached = false;
    public ViewGroup valueContainer;
    public TextView valueView;
    public TextView suffixView;

    public KeyValue(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.key_value, 0, 0);
        try {
            // Index 5 selects the layout to inflate and falls back to the vertical variant.
            // Indexes 2–4, 9–11 and 6–8 give text, color and size for the key, value and suffix,
            // in that order.
            int layout = ta.getResourceId(5, R.layout.vertical_key_value);
            // valueContainer is still null at this point, so the inflated views pass through
            // addView straight into this layout.
            inflate(context, layout, this);
            this.valueContainer = (ViewGroup) findViewById(R.id.value_container);
            this.keyView = (TextView) findViewById(R.id.key);
            setupTextView(this.keyView, ta, 2, 3, 4);
            this.valueView = (TextView) findViewById(R.id.value);
            setupTextView(this.valueView, ta, 9, 10, 11);
            this.suffixView = (TextView) findViewById(R.id.suffix);
            setupTextView(this.suffixView, ta, 6, 7, 8);
            this.iconView = (ImageView) findViewById(R.id.key_value_image);
            // Index 1 centers both the key and the value container horizontally.
            if (ta.getBoolean(1, false)) {
                android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) this.keyView.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                this.keyView.setLayoutParams(params);
                android.widget.RelativeLayout.LayoutParams valueParams = (android.widget.RelativeLayout.LayoutParams) this.valueContainer.getLayoutParams();
                valueParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                this.valueContainer.setLayoutParams(valueParams);
            }
            // Index 0 aligns the key's end with the value container's end.
            if (ta.getBoolean(0, false)) {
                android.widget.RelativeLayout.LayoutParams keyParams = (android.widget.RelativeLayout.LayoutParams) this.keyView.getLayoutParams();
                keyParams.addRule(RelativeLayout.ALIGN_END, this.valueContainer.getId());
                this.keyView.setLayoutParams(keyParams);
            }
        } catch (Exception e) {
            // The exception is logged and rethrown, and the finally block still recycles the
            // array.
            e.printStackTrace();
            throw e;
        } finally {
            ta.recycle();
        }
    }

    @Override
    public void copyFrom(KeyValue model) {
        // Copies only the value and key text; suffix, icon and styling stay as they are. An empty
        // source text is copied as empty and stays visible.
        setValue(model.valueView.getText().toString());
        setTextOrHide(this.keyView, model.keyView.getText().toString());
    }

    public ViewGroup getValueContainer() {
        if (this.containerAttached) {
            return this.valueContainer;
        }
        return null;
    }

    public void setIcon(int resId) {
        // -1 means no icon and hides the view.
        if (resId == -1) {
            this.iconView.setVisibility(View.GONE);
            return;
        }
        this.iconView.setImageResource(resId);
        this.iconView.setVisibility(View.VISIBLE);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Null only while the constructor is inflating its own layout.
        if (this.valueContainer == null) {
            super.addView(child, params);
            return;
        }
        // The first child added replaces the container's default content
        if (!this.containerAttached) {
            this.valueContainer.removeAllViews();
            this.containerAttached = true;
        }
        this.valueContainer.addView(child, params);
    }

    public void setKey(int keyiId) {
        setTextOrHide(this.keyView, getResources().getString(keyiId));
    }

    public void setKeyColor(int colorId) {
        this.keyView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setKeyStyle(int styleId) {
        this.keyView.setTextAppearance(getContext(), styleId);
    }

    public void setSuffix(int suffixId) {
        setSuffix(getResources().getString(suffixId));
    }

    public void setValue(String value) {
        setTextOrHide(this.valueView, value);
    }

    public void setValueColor(int colorId) {
        this.valueView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setValueStyle(int styleId) {
        this.valueView.setTextAppearance(getContext(), styleId);
    }

    public void setSuffix(String suffix) {
        setTextOrHide(this.suffixView, suffix);
    }

    public final void setupTextView(TextView valueView, TypedArray ta, int textId, int colorId, int sizeId) {
        if (valueView == null) {
            return;
        }
        String text = ta.getString(textId);
        setTextOrHide(valueView, text);
        // -1 marks an unset color attribute, which keeps the layout's color.
        int color = ta.getResourceId(colorId, -1);
        if (color != -1) {
            valueView.setTextColor(ContextCompat.getColor(valueView.getContext(), color));
        }
        // A size of 0 or less, which is the default when the attribute is absent, keeps the
        // layout's size; otherwise the size is applied in pixels.
        int size = ta.getDimensionPixelSize(sizeId, 0);
        if (size > 0) {
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Null text hides the view instead of clearing it, and a missing view is ignored; any non-null
     * text, even an empty one, makes the view visible.
     */
    public final void setTextOrHide(TextView view, String text) {
        if (view != null) {
            if (text != null) {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
                return;
            }
            view.setVisibility(View.GONE);
        }
    }
}
