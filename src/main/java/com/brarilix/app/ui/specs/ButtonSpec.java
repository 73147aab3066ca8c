package com.brarilix.app.ui.specs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;

/**
 * The action button of the phone-number edit flow: orange when it can be tapped, grey and inert while
 * disabled.
 */
public class ButtonSpec {

    public static android.widget.Button onCreateMountContent(Context context) {
        return new android.widget.Button(context);
    }

    public static void onMount(ComponentContext c, android.widget.Button button, @Prop String text, @Prop Boolean disabled,
                               @Prop View.OnClickListener clickListener) {
        boolean enabled = !Boolean.TRUE.equals(disabled);
        button.setText(text);
        button.setAllCaps(false);
        button.setEnabled(enabled);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor(enabled ? "#F7931E" : "#BDBDBD"));
        button.setOnClickListener(clickListener);
    }
}
