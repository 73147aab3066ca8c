package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.PullToRefreshViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps its "child" component; pulling it down reloads the page. The spinner stays for
 * fixedRefreshTime seconds when given, else until the reload has been asked for.
 */
public class PullToRefreshComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) throws JSONException {
        PullToRefreshViewData data = SerializerUtility.fromJson(component.toString(), PullToRefreshViewData.class);
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(context);
        dynamicViewHelper.setViewDataValues(context, refreshLayout, data);
        if (data.getHeaderColor() != null && data.getHeaderColor().getSingleColor() != null) {
            refreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor(data.getHeaderColor().getSingleColor()));
        }
        JSONObject child = component.getJSONObject("child");
        View childView = dynamicViewHelper.getFactory().getBuilder(child.getString("component_view_type"))
                .buildView(context, pageKey, child, dynamicViewHelper);
        refreshLayout.addView(childView);
        refreshLayout.setOnRefreshListener(() -> {
            if (dynamicViewHelper.getTabActivity(context).getCurrentSubFragment() instanceof DynamicViewFragment) {
                ((DynamicViewFragment) dynamicViewHelper.getTabActivity(context).getCurrentSubFragment()).refreshPage();
            }
            Integer seconds = data.getFixedRefreshTime();
            if (seconds != null && seconds > 0) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> refreshLayout.setRefreshing(false), seconds * 1000L);
            } else {
                refreshLayout.setRefreshing(false);
            }
        });
        return refreshLayout;
    }
}
