package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.RadioButtonData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A single radio button. With an id it is a form field whose value is its text while checked;
 * isNonEmpty makes checking it required.
 */
public class RadioButtonComponentBuilder extends BaseComponentBuilder {

    private RadioButton radioButton;

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        RadioButtonData data = SerializerUtility.fromJson(component.toString(), RadioButtonData.class);
        radioButton = new RadioButton(context);
        dynamicViewHelper.setViewDataValues(context, radioButton, data);
        radioButton.setText(data.getText());
        if (DynamicDataHelper.isNotNull(data.getTextColor())) {
            radioButton.setTextColor(Color.parseColor(data.getTextColor()));
        }
        if (data.getTextSize() > 0) {
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getTextSize());
        }
        if (data.getFontFamily() != null) {
            radioButton.setTypeface(dynamicViewHelper.getTypeFace(context, data.getTextFontWeight()));
        }
        if (DynamicDataHelper.isNotNull(data.getButtonTint())) {
            radioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor(data.getButtonTint())));
        }
        if (data.getScaleX() > 0) {
            radioButton.setScaleX(data.getScaleX());
        }
        if (data.getScaleY() > 0) {
            radioButton.setScaleY(data.getScaleY());
        }
        if (data.getTextAlignment() != null) {
            radioButton.setTextAlignment(data.getTextAlignment());
        }
        radioButton.setLayoutDirection(data.getLayoutDirection());
        radioButton.setClipToOutline(data.isClipToOutline());
        radioButton.setChecked(data.isChecked());

        if (data.getId() != null && DynamicViewFragment.formListeners != null) {
            ArrayList<BlbValidation> validations = new ArrayList<>();
            if (data.isNonEmpty()) {
                validations.add(new BlbValidation() {
                    @Override
                    public boolean isValid() {
                        return radioButton.isChecked();
                    }

                    @Override
                    public void showError() {
                        radioButton.setError(data.getIsNonEmptyMessage() != null ? data.getIsNonEmptyMessage() : "Required");
                    }
                });
            }
            DynamicViewFragment.formListeners.add(new FormListener(this, data.getId(), validations));
        }
        return radioButton;
    }

    @Override
    public String getFormValue() {
        return radioButton.isChecked() ? radioButton.getText().toString() : null;
    }

    @Override
    public boolean isFormListenerAllowed() {
        return radioButton.isShown();
    }
}
