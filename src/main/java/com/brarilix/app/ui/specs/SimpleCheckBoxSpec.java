package com.brarilix.app.ui.specs;

import android.content.Context;
import android.widget.CheckBox;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;

/**
 * A bare check box (its label is a separate Text beside it) that reports each change.
 */
public class SimpleCheckBoxSpec {

    public static CheckBox onCreateMountContent(Context context) {
        return new CheckBox(context);
    }

    public static void onMount(ComponentContext c, CheckBox checkBox, @Prop boolean isChecked,
                               @Prop android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }
}
