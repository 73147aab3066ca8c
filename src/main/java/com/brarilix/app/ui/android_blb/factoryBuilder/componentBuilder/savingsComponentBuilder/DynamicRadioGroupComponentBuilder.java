/*
 * Builds a radio group from JSON. After the common view data and orientation are applied, each
 * entry in "child" is built by the builder the factory returns for its component_view_type and
 * added in order. Entries of type PRIME_V5_RADIO_BUTTON also register their data on the group
 * model and are built as LINEAR_LAYOUT. Only a non-blank listener name attaches a checked-change
 * listener and checks the stored position.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.savingsComponentBuilder;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.savingsDataModel.DynamicRadioGroupData;
import com.brarilix.app.ui.android_blb.dataModel.savingsDataModel.SubscriptionV5RadioData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.view.DynamicRadioGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicRadioGroupComponentBuilder extends BaseComponentBuilder {
    public static final String TAG = "DynamicRadioGroupComponentBuilder";
    @Override
    public View buildView(final Context context, String item, JSONObject object, DynamicViewHelper listener) throws JSONException {
        // A fresh factory for each build supplies the builder for every child.
        ComponentBuilderFactory factory = new ComponentBuilderFactory();

        final DynamicRadioGroupData data = SerializerUtility.fromJson(object.toString(), DynamicRadioGroupData.class);
        DynamicRadioGroup radioGroup = new DynamicRadioGroup(context);

        int childCount = radioGroup.getChildCount();
        // Starts from an empty group so that only children from the JSON appear.
        radioGroup.removeAllViews();

        listener.setViewDataValues(context, radioGroup, data);
        // Orientation arrives as text and must be a decimal integer such as "1", or parseInt
        // throws NumberFormatException.
        radioGroup.setOrientation(Integer.parseInt(data.getOrientation()));

        JSONArray jsonArray = null;
        // Without a "child" key the group stays empty.
        if (object.has("child")) {
            jsonArray = object.getJSONArray("child");
        }

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject childJson = jsonArray.getJSONObject(i);
                String componentType = childJson.getString("component_view_type");

                if (componentType.equals("PRIME_V5_RADIO_BUTTON")) {
                    SubscriptionV5RadioData v5RadioData = SerializerUtility.fromJson(childJson.toString(), SubscriptionV5RadioData.class);
                    // The group model collects each such child's data before the child view is
                    // built.
                    data.addGroupProperties(v5RadioData);
                    componentType = "LINEAR_LAYOUT";
                }
                BaseComponentBuilder componentBuilder = factory.getBuilder(componentType);
                radioGroup.addView(componentBuilder.buildView(context, item, childJson, listener));
            }
        }

        // A listener name that is null, empty or only whitespace counts as blank
        String listenerName = data.getListener();
        // For example null, "" and "  " stay blank, while " a" is not.
        boolean isBlank = true;
        if (listenerName != null) {
            for (int i = 0; i < listenerName.length(); i++) {
                if (!Character.isWhitespace(listenerName.charAt(i))) {
                    isBlank = false;
                    break;
                }
            }
        }
        boolean restoreSelection = !isBlank;
        // The listener is attached before the stored position is checked, so it is in place when
        // the initial selection is set.
        if (restoreSelection) {
            radioGroup.setOnCheckedChangeListener(listener.getRelatedDynamicRadioGroupListener(context, data));
            data.getCheckedPos();
            Gson gson = new Gson();
            String radioDataStr = gson.toJson(data);

            radioGroup.setChecked(radioGroup, data.getCheckedPos(), true);
        }

        childCount = radioGroup.getChildCount();
        return radioGroup;
    }

}
