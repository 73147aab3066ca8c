package com.brarilix.app.ui.specs;

import android.content.Context;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.fenbelix.core.view.SCEditText;

/**
 * The app's boxed text field (com.fenbelix.core.view.SCTextInputLayout around an SCEditText) with
 * its label and input type.
 */
public class SCTextInputLayoutSpec {

    public static com.fenbelix.core.view.SCTextInputLayout onCreateMountContent(Context context) {
        com.fenbelix.core.view.SCTextInputLayout layout = new com.fenbelix.core.view.SCTextInputLayout(context, null);
        layout.addView(new SCEditText(context, null));
        // As when inflated: the edit text is found and put in the box.
        layout.onFinishInflate();
        return layout;
    }

    public static void onMount(ComponentContext c, com.fenbelix.core.view.SCTextInputLayout layout, @Prop String text,
                               @Prop int inputType) {
        layout.setLabelText(text);
        if (inputType != 0) {
            layout.editText.setInputType(inputType);
        }
    }
}
