package com.brarilix.app.ui.specs;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;

import java.util.List;

/**
 * A heading over radio buttons, one per value; the default value starts checked, and each change
 * goes to the watcher.
 */
public class CustomRadioGroupSpec {

    public static LinearLayout onCreateMountContent(Context context) {
        return FormFieldViews.holder(context);
    }

    public static void onMount(ComponentContext c, LinearLayout holder, @Prop List<String> values,
                               @Prop RadioGroup.OnCheckedChangeListener watcher, @Prop String defaultValue,
                               @Prop String heading) {
        holder.removeAllViews();
        FormFieldViews.heading(holder, heading);
        RadioGroup group = new RadioGroup(holder.getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        holder.addView(group);
        for (String value : values) {
            RadioButton button = new RadioButton(holder.getContext());
            button.setId(android.view.View.generateViewId());
            button.setText(value);
            group.addView(button);
            if (value.equals(defaultValue)) {
                group.check(button.getId());
            }
        }
        if (watcher != null) {
            group.setOnCheckedChangeListener(watcher);
        }
    }
}
