package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.ProgressBarData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONObject;

/**
 * A spinner (isCircular) or a horizontal bar filled to "progress" out of 100, or running without
 * end when indeterminate.
 */
public class ProgressBarComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        ProgressBarData data = SerializerUtility.fromJson(component.toString(), ProgressBarData.class);
        ProgressBar progressBar = data.isCircular()
                ? new ProgressBar(context)
                : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        dynamicViewHelper.setViewDataValues(context, progressBar, data);
        progressBar.setIndeterminate(data.isIndeterminate());
        progressBar.setMax(100);
        progressBar.setProgress(data.getProgress());
        if (DynamicDataHelper.isNotNull(data.getProgressColor())) {
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(data.getProgressColor())));
        }
        if (DynamicDataHelper.isNotNull(data.getIndeterminateColor())) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(data.getIndeterminateColor())));
        }
        return progressBar;
    }
}
