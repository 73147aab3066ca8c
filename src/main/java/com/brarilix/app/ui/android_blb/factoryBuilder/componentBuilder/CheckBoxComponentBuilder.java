/*
 * Builds a CheckBox from JSON via CheckBoxData, tints it for the checked and unchecked states, and
 * registers it in the static DynamicViewFragment.checkBoxes list. A mandatory flag adds a
 * validation that checks the box's current state. A FormListener holding the box, its id and the
 * validations is added to DynamicViewFragment.formListeners.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.CheckBoxData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.ClickUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;

import in.rebase.app.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class CheckBoxComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String keyName, JSONObject jsonObject, DynamicViewHelper dynamicViewHelper) {
        CheckBox checkBox = new CheckBox(context);
        final CheckBoxData checkBoxData = SerializerUtility.fromJson(jsonObject.toString(), CheckBoxData.class);
        if (DynamicViewFragment.checkBoxes == null)
            DynamicViewFragment.checkBoxes = new ArrayList<>();
        // Matched by index with colorStates: entry 0 is checked and entry 1 is unchecked, and
        // ColorStateList uses the first entry whose state matches.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{-android.R.attr.state_checked} // unchecked
        };
        // A color given in the data must be parseable by Color.parseColor; a null color falls back
        // to a resource color.
        int[] colorStates = new int[]{
                (checkBoxData.getCheckedBackgroundColor() != null) ? Color.parseColor(checkBoxData.getCheckedBackgroundColor()) : context.getResources().getColor(R.color.olyv_brand_black),
                (checkBoxData.getUncheckedBackgroundColor() != null) ? Color.parseColor(checkBoxData.getUncheckedBackgroundColor()) : context.getResources().getColor(R.color.olyv_dark_grey)
        };
        // When getOlyvVersion is true, both colors are replaced whatever the data specified.
        if (checkBoxData.getOlyvVersion() != null && checkBoxData.getOlyvVersion()) {
            colorStates = new int[]{
                    Color.parseColor("#646464"),
                    Color.GRAY
            };
        }
        ColorStateList colors = new ColorStateList(states, colorStates);
        checkBox.setButtonTintList(colors);
        checkBox.setFocusable(true);
        dynamicViewHelper.setViewDataValues(context, checkBox, checkBoxData);
        DynamicViewFragment.checkBoxes.add(checkBox);
        // The box is enabled exactly when the data is not marked disabled.
        if (!checkBoxData.isDisabled())
            checkBox.setEnabled(true);
        else
            checkBox.setEnabled(false);
        ArrayList<BlbValidation> validations = new ArrayList<>();
        // isValid reads isChecked when the validation runs, not when the box is built. showError
        // sets the error message, or "Required" when none is given, and moves focus to the box.
        if (checkBoxData.isCheckedMandatory()) {
            BlbValidation blbValidation = new BlbValidation() {
                @Override
                public boolean isValid() {
                    return checkBox.isChecked();
                }

                @Override
                public void showError() {
                    String message = checkBoxData.getIsNonEmptyMessage();
                    if (message == null)
                        message = "Required";
                    checkBox.setError(message);
                    checkBox.requestFocusFromTouch();
                }
            };
            validations.add(blbValidation);
        }
        // On every change, insuranceOnclickChange runs unless dataUri contains
        // "update_primary_goal"; a null or empty dataUri becomes "" and so triggers it. Checking
        // the box also hides any view registered as "checkbox_mandatory" and clears the error.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String dataUri = "";
            if (checkBoxData != null) {
                dataUri = checkBoxData.getDataUri();
                dataUri = StringUtils.isEmpty(dataUri) ? "" : dataUri;
                if (!dataUri.contains("update_primary_goal")) {
                    ClickUtilities clickUtilities = new ClickUtilities(context, dynamicViewHelper);
                    clickUtilities.insuranceOnclickChange();
                }

            }
            if (isChecked) {
                TextView checkbox = (TextView) DynamicViewFragment.viewMap.get("checkbox_mandatory");
                if (checkbox != null)
                    checkbox.setVisibility(View.GONE);
                checkBox.setError(null);
            }
        });
        // Runs after the listener is attached, so an initial checked value of true fires the
        // listener during building.
        checkBox.setChecked(checkBoxData.isChecked());
        // Connects the box, its id and its validations, an empty list when not mandatory, to the
        // shared formListeners list.
        FormListener formListener = new FormListener(checkBox, checkBoxData.getId(), validations);
        DynamicViewFragment.formListeners.add(formListener);
        return checkBox;
    }

}
