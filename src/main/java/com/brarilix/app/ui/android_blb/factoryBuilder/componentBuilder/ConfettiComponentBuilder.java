package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

public class ConfettiComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String name, DynamicViewHelper dynamicViewHelper) {
        LottieAnimationView view  =  new LottieAnimationView(context);
        // The name is treated as an animation URL. If setAnimationFromUrl rejects it with
        // IllegalArgumentException, the bundled loading.json animation is used instead.
        try {
            view.setAnimationFromUrl(name);
        } catch (IllegalArgumentException e){
            view.setAnimation("loading.json");
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        view.loop(false);
        view.playAnimation();
        return view;
    }

}
