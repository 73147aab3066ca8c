package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.RadioGroupData;
import com.brarilix.app.ui.android_blb.dataModel.TextViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of radio buttons, one per entry of radioButtonDataList; the chosen one takes
 * checkedColor and the others unCheckedColor. The group is a form field named groupName whose
 * value is the chosen button's text; isNonEmpty makes a choice required.
 */
public class RadioGroupComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        RadioGroupData data = SerializerUtility.fromJson(component.toString(), RadioGroupData.class);
        RadioGroup radioGroup = new RadioGroup(context);
        dynamicViewHelper.setViewDataValues(context, radioGroup, data);
        int checkedColor = DynamicDataHelper.isNotNull(data.getCheckedColor()) ? Color.parseColor(data.getCheckedColor()) : Color.BLACK;
        int uncheckedColor = DynamicDataHelper.isNotNull(data.getUnCheckedColor()) ? Color.parseColor(data.getUnCheckedColor()) : Color.GRAY;
        ColorStateList tint = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{checkedColor, uncheckedColor});

        List<RadioButton> buttons = new ArrayList<>();
        if (data.getRadioButtonDataList() != null) {
            for (TextViewData buttonData : data.getRadioButtonDataList()) {
                RadioButton button = new RadioButton(context);
                button.setId(View.generateViewId());
                button.setText(buttonData.getText());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonData.getTextSize());
                button.setTextColor(tint);
                button.setButtonTintList(tint);
                radioGroup.addView(button);
                buttons.add(button);
            }
        }

        ArrayList<BlbValidation> validations = new ArrayList<>();
        if (data.isNonEmpty()) {
            validations.add(new BlbValidation() {
                @Override
                public boolean isValid() {
                    return radioGroup.getCheckedRadioButtonId() != -1;
                }

                @Override
                public void showError() {
                    if (!buttons.isEmpty()) {
                        buttons.get(buttons.size() - 1).setError(data.getIsNonEmptyMessage() != null ? data.getIsNonEmptyMessage() : "Required");
                    }
                }
            });
        }
        if (DynamicViewFragment.formListeners != null && data.getGroupName() != null) {
            for (RadioButton button : buttons) {
                DynamicViewFragment.formListeners.add(new FormListener(radioGroup, data.getGroupName(), button, validations));
            }
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (RadioButton button : buttons) {
                button.setError(null);
            }
        });
        return radioGroup;
    }
}
