/*
 * Builds a LinearLayout from the whole component object, applies shared and layout-specific
 * attributes, then builds each entry of the optional "child" array in order. A child with a
 * non-null "main_title" is preceded by a section title view built through the helper's factory.
 * The children themselves are built by a new ComponentBuilderFactory made for this call.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.LinearLayoutData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinearLayoutComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) throws JSONException {
        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
        LinearLayoutData linearLayoutData = SerializerUtility.fromJson(component.toString(),LinearLayoutData.class);
        LinearLayout linearLayout = new LinearLayout(context);
        dynamicViewHelper.setViewDataValues(context,linearLayout,linearLayoutData);
        // Orientation arrives as a string and must parse as an integer matching LinearLayout's
        // constants: 0 is horizontal and 1 is vertical. A non-numeric value throws
        // NumberFormatException.
        linearLayout.setOrientation(Integer.parseInt(linearLayoutData.getOrientation()));
        linearLayout.setGravity(linearLayoutData.getGravity());
        linearLayout.setAlpha(linearLayoutData.getAlpha());
        linearLayout.setClipChildren(linearLayoutData.isClipChildren());
        linearLayout.setClipToPadding(linearLayoutData.isClipToPadding());
        JSONArray children;
        if(component.has("child")){
            children = component.getJSONArray("child");
        }
        else {
            children = null;
        }
        // A weight sum of 0 is treated as unset and leaves the platform default.
        if(linearLayoutData.getWeightSum() != 0.0F){
            linearLayout.setWeightSum(linearLayoutData.getWeightSum());
        }
        if(linearLayoutData.isAddBorder()){
            linearLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.border_gray_2));
        }

        if(children != null){
            for(int i=0;i<children.length();i++){
                JSONObject child = children.getJSONObject(i);
                // The title view is added just before its child, so it sits directly ahead of that
                // child in the layout's orientation.
                if(child.has("main_title")) {

                    String mainTitle = child.getString("main_title");
                    DynamicDataHelper.isNotNull(mainTitle);
                    mainTitle.length();
                    if (DynamicDataHelper.isNotNull(mainTitle)) {
                        View viewSectionTitle = dynamicViewHelper.getFactory()
                                .getBuilder("SECTION_TITLE")
                                .buildView(context, mainTitle, dynamicViewHelper);
                        linearLayout.addView(viewSectionTitle);
                    }
                }

                    // Every child must have a "component_view_type" key, because getString throws
                    // JSONException without it.
                    View childView = componentBuilderFactory.getBuilder(child.getString("component_view_type")).
                            buildView(context,pageKey,child,dynamicViewHelper);
                    linearLayout.addView(childView);
            }
        }
        return linearLayout;
    }
}
