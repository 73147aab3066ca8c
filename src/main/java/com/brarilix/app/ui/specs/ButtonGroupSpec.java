package com.brarilix.app.ui.specs;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;

import java.util.List;

/**
 * A row of option buttons of which one is selected: the default one at first, then the one tapped,
 * which is passed to the watcher.
 */
public class ButtonGroupSpec {

    public interface SelectListener {
        void onSelect(String data);
    }

    static final int SELECTED_COLOR = Color.parseColor("#F7931E");
    static final int UNSELECTED_COLOR = Color.parseColor("#E0E0E0");

    public static LinearLayout onCreateMountContent(Context context) {
        return FormFieldViews.holder(context);
    }

    public static void onMount(ComponentContext c, LinearLayout holder, @Prop List<String> options,
                               @Prop SelectListener watcher, @Prop String defaultValue, @Prop String heading) {
        holder.removeAllViews();
        FormFieldViews.heading(holder, heading);
        LinearLayout row = new LinearLayout(holder.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(row);
        for (String option : options) {
            Button button = new Button(holder.getContext());
            button.setText(option);
            button.setAllCaps(false);
            button.setTag(option);
            button.setOnClickListener(v -> {
                select(row, option);
                if (watcher != null) {
                    watcher.onSelect(option);
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        select(row, defaultValue);
    }

    static void select(LinearLayout row, String option) {
        for (int i = 0; i < row.getChildCount(); i++) {
            Button button = (Button) row.getChildAt(i);
            boolean selected = button.getTag().equals(option);
            button.setSelected(selected);
            button.setBackgroundColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            button.setTextColor(selected ? Color.WHITE : Color.BLACK);
        }
    }
}
