/*
 * Wraps one child component in a LinearLayout and hands that container to
 * ActionUtilities.refreshView, along with the interval, route, start time, current sub-fragment,
 * redirection parameters and refresh count, so its content can be refreshed on that schedule.
 * Before the child is built, a hash of the child's raw JSON is registered as the current
 * auto-refresh hash. The wrapper takes its size from the child's layout width and height, not from
 * its own data.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.AutoRefreshViewData;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.fenbelix.core.fragment.SubFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoRefreshComponentBuilder extends BaseComponentBuilder {


    @Override
    public View buildView(Context context, String viewType, JSONObject jsonObject, DynamicViewHelper helper) throws JSONException {

        AutoRefreshViewData autoRefreshViewData = SerializerUtility.fromJson(jsonObject.toString(), AutoRefreshViewData.class);

        ActionUtilities actionUtilities = new ActionUtilities(context);

        LinearLayout linearLayout = new LinearLayout(context);
        ViewData childViewData = autoRefreshViewData.getChild();

        // The container is sized from the child's layout_width and layout_height, so it wraps the
        // child exactly as the child's own data describes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(childViewData.getLayout_width(),
                childViewData.getLayout_height());
        helper.setViewDataValues(context, linearLayout, autoRefreshViewData);
        // The layout params are applied after setViewDataValues, so they are the ones the
        // container ends up with.
        linearLayout.setLayoutParams(layoutParams);
        JSONObject child = jsonObject.getJSONObject("child");
        // The hash is computed from the child's raw JSON string, so two auto-refresh blocks with
        // identical child JSON get the same id. It is registered before the child view is built.
        String currentViewId = ActionUtilities.getHashForAutoRefresh(child.toString());
        actionUtilities.setCurrentAutoRefreshHash(currentViewId);
        // The child builder comes from the helper's shared factory and receives the child JSON
        // object, not the wrapper's.
        View view = helper.getFactory().getBuilder(childViewData.getComponent_view_type()).buildView(context, viewType, child, helper);
        linearLayout.addView(view);
        ActionUtilities actionUtilities1 = new ActionUtilities(context);
        // The sub-fragment that is current at build time is captured and passed to the refresh
        // schedule.
        SubFragment subFragment =  helper.getTabActivity(context).getCurrentSubFragment();
        UrlRedirectionParam redirectionParam = autoRefreshViewData.getRedirectionParam();
        actionUtilities1.refreshView(autoRefreshViewData.getRefreshMilliSec(), autoRefreshViewData.getRouteUri(),
                linearLayout, autoRefreshViewData.getInitTime(),
                subFragment, redirectionParam,
                autoRefreshViewData.getRefreshCount());

        // The container is returned rather than the child, so the refresh logic can work on the
        // container it was given.
        return linearLayout;
    }

}
