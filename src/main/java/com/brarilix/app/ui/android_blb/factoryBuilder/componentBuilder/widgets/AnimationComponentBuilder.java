package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.AnimationViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONObject;

/**
 * A Lottie animation: src is a URL, a raw resource name or an asset file. It plays repeatCount
 * more times, or without end when inLoop is 1, at the given speed; scaleX -1 mirrors it.
 */
public class AnimationComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        AnimationViewData data = SerializerUtility.fromJson(component.toString(), AnimationViewData.class);
        LottieAnimationView animationView = new LottieAnimationView(context);
        dynamicViewHelper.setViewDataValues(context, animationView, data);
        String src = data.getSrc();
        if (src != null) {
            if (src.startsWith("http")) {
                animationView.setAnimationFromUrl(src);
            } else {
                int raw = context.getResources().getIdentifier(src, "raw", context.getPackageName());
                if (raw != 0) {
                    animationView.setAnimation(raw);
                } else {
                    animationView.setAnimation(src.endsWith(".json") ? src : src + ".json");
                }
            }
        }
        animationView.setRepeatCount(data.getInLoop() == 1 ? LottieDrawable.INFINITE : data.getRepeatCount());
        animationView.setSpeed(data.getSpeed());
        if (data.getScaleX() != null) {
            animationView.setScaleX(data.getScaleX());
        }
        animationView.playAnimation();
        return animationView;
    }
}
