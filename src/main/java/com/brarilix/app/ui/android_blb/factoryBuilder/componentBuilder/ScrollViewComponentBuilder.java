/*
 * Builds an Android ScrollView from a JSON component template. The JSON is deserialized into
 * ScrollViewData, which supplies the common view attributes and the fillViewport flag. Each entry
 * of the "child" array then goes to the builder that ComponentBuilderFactory picks by its
 * "component_view_type", and the built views are added in array order. Child builders get the same
 * context, root element and helper, so nested containers are built by recursion through the
 * factory.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.ScrollViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScrollViewComponentBuilder extends BaseComponentBuilder {


    /**
     * build scrollView based on template
     */
    @Override
    public View buildView(Context context, String rootComponentElement, final JSONObject componentJsonObject, DynamicViewHelper dynamicViewHelper) throws JSONException {
        ComponentBuilderFactory componentBuilderFactory=new ComponentBuilderFactory();
        ScrollViewData scrollViewData= SerializerUtility.fromJson(componentJsonObject.toString(),ScrollViewData.class);
        ScrollView scrollView=new ScrollView(context);
        dynamicViewHelper.setViewDataValues(context,scrollView,scrollViewData);
        scrollView.setFillViewport(scrollViewData.isFillViewPort());
        // getJSONArray throws JSONException when "child" is absent or is not an array, so every
        // scroll view template must supply this key.
        JSONArray childView=componentJsonObject.getJSONArray("child");
        if(childView!=null){
            for(int i=0;i<childView.length();i++){
                final JSONObject jsonObject=childView.getJSONObject(i);
                BaseComponentBuilder componentBuilder=componentBuilderFactory.getBuilder(jsonObject.getString("component_view_type"));
                View view=componentBuilder.buildView(context,rootComponentElement,jsonObject,dynamicViewHelper);
                // A ScrollView hosts only one direct child and throws IllegalStateException on a
                // second addView, so the "child" array should hold exactly one entry, usually a
                // layout.
                scrollView.addView(view);
            }
        }
        return scrollView;
    }
}
