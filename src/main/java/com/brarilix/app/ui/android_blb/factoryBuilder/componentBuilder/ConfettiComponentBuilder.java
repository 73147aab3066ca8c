/*
 * Turns a celebration component into a Lottie animation that plays once and fills its parent, then
 * applies the component's common view data through DynamicViewHelper.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.ImageViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONObject;

public class ConfettiComponentBuilder extends BaseComponentBuilder {

    /**
     * A CELEBRATION_VIEW component: its "src" is the animation URL, played as below over the
     * component's size and margins.
     */
    @Override
    public View buildView(Context context, String viewType, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        ImageViewData data = SerializerUtility.fromJson(component.toString(), ImageViewData.class);
        // Delegates to the overload with src as the name, so both entry points build the animation
        // the same way.
        View view = buildView(context, data.getSrc(), dynamicViewHelper);
        dynamicViewHelper.setViewDataValues(context, view, data);
        return view;
    }

    @Override
    public View buildView(Context context, String name, DynamicViewHelper dynamicViewHelper) {
        LottieAnimationView view  =  new LottieAnimationView(context);
        try {
            view.setAnimationFromUrl(name);
        } catch (IllegalArgumentException e){
            view.setAnimation("loading.json");
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Plays a single pass instead of repeating.
        view.loop(false);
        view.playAnimation();
        return view;
    }

}
