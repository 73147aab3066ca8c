/*
 * Builds a BlbFileInputField from FileInputFieldData and registers it in two places: with the
 * helper under its file position, and as a form field with one validation rule. The upload and
 * re-upload areas can be replaced by nested components built through the helper's factory from
 * JSON strings in the data, which makes this builder recursive. The rule passes when the data
 * allows submission or when the field already holds a changed file.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.FileInputFieldData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FileInputFieldComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String jsonDataView, JSONObject item, DynamicViewHelper dynamicViewHelper) throws JSONException {
        FileInputFieldData fileInputFieldData = SerializerUtility.fromJson(item.toString(), FileInputFieldData.class);

        BlbFileInputField fileInputField = new BlbFileInputField(context, fileInputFieldData.getFileType(), dynamicViewHelper, fileInputFieldData.getResourcePath(), fileInputFieldData.getDisplayName());
        // The file position serves both as the request code and, further down, as the key under
        // which the helper stores this field.
        fileInputField.setRequestCode(fileInputFieldData.getUserFileUtilPos());


        // The camera button is set up with the front-camera flag, the helper's camera utility and
        // the current tab activity.
        fileInputField.setCamaraButton(fileInputFieldData.isFrontCamara(), dynamicViewHelper.getCamaraUtil(), dynamicViewHelper.getTabActivity(context));

        LinearLayout uploadButton = fileInputField.getUploadButton();
        /**
         * if upload button view (data variable passed from UI) is not null, add it into upload button layout.
         * if this button is not delivered then the default layout is kept.
         */
        if (fileInputFieldData.getUploadButton() != null) {
            // A delivered upload button replaces the default layout entirely; its
            // "component_view_type" selects the builder, and getString throws JSONException when
            // that key is missing.
            uploadButton.removeAllViews();
            JSONObject jsonObject = new JSONObject(fileInputFieldData.getUploadButton());
            // The nested builder receives the same context, jsonDataView and helper as this one,
            // so it can in turn build further nested components.
            uploadButton.addView(dynamicViewHelper.getFactory().getBuilder(jsonObject.getString("component_view_type")).buildView(context, jsonDataView, jsonObject, dynamicViewHelper));
        }

        LinearLayout reUploadLayout = fileInputField.getReTakeButton();
        // The re-upload area follows the same replace-and-build steps as the upload area above.
        if (fileInputFieldData.getReUploadButton() != null) {
            reUploadLayout.removeAllViews();
            JSONObject jsonObject = new JSONObject(fileInputFieldData.getReUploadButton());
            reUploadLayout.addView(dynamicViewHelper.getFactory().getBuilder(jsonObject.getString("component_view_type")).buildView(context, jsonDataView, jsonObject, dynamicViewHelper));
        }

        /**
         * when the upload button is to be shown (data variable passed from UI),
         * hide the re-take button layout and show the upload button layout.
         */
        if (fileInputFieldData.isShowUploadButton()) {
            // Visibility is changed only when the flag is true; otherwise both layouts keep
            // whatever visibility BlbFileInputField gave them.
            reUploadLayout.setVisibility(View.GONE);
            uploadButton.setVisibility(View.VISIBLE);
        }

        fileInputField.setActivityResultParams(fileInputFieldData.getActivityResultParams());

        fileInputField.setShowCustomCamera(fileInputFieldData.isShowCustomCamera());

        // The helper applies its common view data after the file-specific settings above.
        dynamicViewHelper.setViewDataValues(context, fileInputField, fileInputFieldData);

        // set file view object in helper for future reference.
        dynamicViewHelper.setFileViewValue(String.valueOf(fileInputFieldData.getUserFileUtilPos()), fileInputField);

        ArrayList<BlbValidation> rules = new ArrayList<>();

        rules.add(new BlbValidation() {
            @Override
            public boolean isValid() {
                // For example, submission not allowed and no changed file makes the field invalid;
                // either condition alone is enough to pass.
                return fileInputFieldData.isSubmitAllowed() || fileInputField.getChangedFile() != null;
            }

            @Override
            public void showError() {
            }
        });

        // DynamicViewFragment.formListeners is a static list, so every build adds one more entry,
        // keyed by the data id, that the whole app shares.
        DynamicViewFragment.formListeners.add(new FormListener(fileInputField, fileInputFieldData.getId(), rules));

        return fileInputField;
    }
}
