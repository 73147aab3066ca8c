package com.brarilix.app.ui.specs;

import android.content.Context;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.fenbelix.core.view.CustomSpinner;

import java.util.List;

/**
 * The app's dropdown field (CustomSpinner: the chosen value as text, the choices in a dialog list)
 * with the given values to choose from and nothing chosen yet.
 */
public class CustomSpinnerLithoSpec {

    public static CustomSpinner onCreateMountContent(Context context) {
        return new CustomSpinner(context, null);
    }

    public static void onMount(ComponentContext c, CustomSpinner spinner, @Prop List<String> values) {
        spinner.setItems(values, null);
    }
}
