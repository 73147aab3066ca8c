/*
 * Turns a JSON description of Litho components into a vertical Recycler hosted in a LithoView,
 * wrapped in a full-width, content-height LinearLayout. LithoDataParser builds the component list
 * with the given ComponentContext, and each component becomes one RecyclerBinder item in parse
 * order.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.rootView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.Recycler;
import com.facebook.litho.widget.RecyclerBinder;
import com.brarilix.app.data.LithoDataParser;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LithoComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context,ComponentContext componentContext,String componentsJson, DynamicViewHelper dynamicViewHelper) {
        LinearLayout.LayoutParams layoutParamsMatch = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout compositeView = new LinearLayout(context);
        compositeView.setLayoutParams(layoutParamsMatch);
        compositeView.setOrientation(LinearLayout.VERTICAL);

        LithoDataParser lithoDataParser = new LithoDataParser();
        List<Component> components = new ArrayList<>();
        // If parsing throws JSONException the list stays empty, so the recycler is built with no
        // items instead of failing.
        try {
            components = lithoDataParser.parse(componentsJson, context, componentContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int size = components.size();

        // vertical orientation
        LinearLayoutInfo layoutInfo = new LinearLayoutInfo(context, 1,false);
        RecyclerBinder.Builder recyclerBinderBuilder = new RecyclerBinder.Builder();
        recyclerBinderBuilder.layoutInfo(layoutInfo);
        // The binder is built against the same ComponentContext that the parser and the Recycler
        // use.
        RecyclerBinder recyclerBinder = recyclerBinderBuilder.build(componentContext);
        // Items are inserted at increasing positions, so position i shows component i of the
        // parsed list.
        for(int i=0;i<size;i++) {
            recyclerBinder.insertItemAt(i, components.get(i));
        }
      Recycler.Builder  recycler = Recycler.create(componentContext);
        recycler.binder(recyclerBinder);
        // LithoView.create mounts the Recycler component as an Android View so it can be added to
        // the LinearLayout.
        LithoView lithoView = LithoView.create(context, recycler.build());
        compositeView.removeAllViews();
        compositeView.addView(lithoView);
        // The wrapper is returned, holding the LithoView, for the caller to add.
        return compositeView;
    }
}
