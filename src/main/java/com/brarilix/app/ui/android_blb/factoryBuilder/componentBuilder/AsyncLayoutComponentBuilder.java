/*
 * Shows a placeholder view at once, then after a configured delay fetches a layout description
 * over the network and swaps the placeholder for the view built from the response. If the request
 * fails, it swaps in a prebuilt error view instead. buildView keeps the context, view type,
 * helper, factory and parsed data in fields because ResponseListener reads them later, when the
 * callback arrives. Both swaps happen only if the placeholder is still attached to a ViewGroup at
 * that time. Each swap reuses the placeholder's child index, so sibling order is kept.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.AsyncLayoutData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One builder instance serves one async slot, since each buildView call overwrites every field
 * that the listener reads.
 */
public class AsyncLayoutComponentBuilder extends BaseComponentBuilder {
    private ResponseListener responseListener;
    private View placeholder;
    private View onErrorComponent;
    private Context context;
    private String viewType;
    private DynamicViewHelper dynamicViewHelper;
    private ComponentBuilderFactory componentBuilderFactory;
    private AsyncLayoutData asyncLayoutData;

    @Override
    public View buildView(Context context, String viewType, JSONObject object, DynamicViewHelper dynamicViewHelper) throws JSONException {
        this.context = context;
        this.viewType = viewType;
        this.dynamicViewHelper = dynamicViewHelper;
        asyncLayoutData = SerializerUtility.fromJson(object.toString(), AsyncLayoutData.class);
        componentBuilderFactory = new ComponentBuilderFactory();

        // The placeholder and error descriptions are rebuilt as JSONObjects from their string
        // form, because nested builders take a JSONObject and their type is read from its
        // "component_view_type" key.
        JSONObject placeholderObj = new JSONObject(asyncLayoutData.getPlaceholder().toString());
        JSONObject onErrorObj = new JSONObject(asyncLayoutData.getOnErrorComponent().toString());

        // Both nested views are built before any request goes out, so the error view is ready even
        // when the request fails at once; both receive the outer viewType.
        placeholder = componentBuilderFactory.getBuilder(placeholderObj.getString("component_view_type")).buildView(context, viewType, placeholderObj, dynamicViewHelper);
        onErrorComponent = componentBuilderFactory.getBuilder(onErrorObj.getString("component_view_type")).buildView(context, viewType, onErrorObj, dynamicViewHelper);

        responseListener = new ResponseListener();
        // A Handler created without a Looper argument binds to the calling thread's Looper, so
        // buildView must run on a thread that has one. The delay is in seconds: a delay of 2 posts
        // the request after 2000 ms.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        dynamicViewHelper.getRetrofitCallService().userGetRequest(asyncLayoutData.getDataUri(), asyncLayoutData.getBaseUri(), asyncLayoutData.getDomainUri()).enqueue(responseListener);
                    }
                },
                asyncLayoutData.getDelay() * 1000);
        // The caller attaches the returned placeholder, and the later swap finds the parent
        // through that attachment.
        return placeholder;
    }


    /**
     * This is a non-static inner class, so it shares the outer builder's fields rather than
     * holding copies of its own.
     */
    public class ResponseListener implements Callback<String> {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // A non-2xx response is routed to onFailure with a bare Throwable, so HTTP errors and
            // parse errors end in the same error-view swap.
            if (response.isSuccessful()) {
                String dvJsonObj = response.body();
                ViewParent viewParent = placeholder.getParent();
                try {
                    // The body must be a JSON array of component descriptions. Only element 0
                    // replaces the placeholder. For an array of 3, elements 1 and 2 are built by
                    // the loop below, but the views they return are not attached here.
                    JSONArray jsonArr = new JSONArray(dvJsonObj);
                    JSONObject dvJO = (JSONObject) new JSONArray(dvJsonObj).get(0);
                    View view = componentBuilderFactory.getBuilder(dvJO.getString("component_view_type")).buildView(context, viewType, dvJO, dynamicViewHelper);
                    // If the placeholder was detached before the response arrived, the new view is
                    // built but never shown.
                    if (viewParent != null && viewParent instanceof ViewGroup) {
                        int placeHolderIndex = ((ViewGroup) viewParent).indexOfChild(placeholder);
                        ((ViewGroup) viewParent).removeView(placeholder);
                        ((ViewGroup) viewParent).addView(view, placeHolderIndex);
                    }
                    for (int i = 1; i < jsonArr.length(); i++) {
                        JSONObject jsonObj = (JSONObject) new JSONArray(dvJsonObj).get(i);
                        componentBuilderFactory.getBuilder(jsonObj.getString("component_view_type")).buildView(context, viewType, jsonObj, dynamicViewHelper);
                    }
                } catch (JSONException e) {
                    // This catches a body that is not a JSON array, a missing
                    // "component_view_type", or an empty array, where get(0) throws JSONException.
                    responseListener.onFailure(call, e);
                }
            }
            else {
                responseListener.onFailure(call, new Throwable());
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // The error is recorded with Crashlytics before the view swap, so it is logged even
            // when the placeholder is no longer attached.
            FirebaseCrashlytics.getInstance().recordException(t);
            ViewParent viewParent = placeholder.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                int placeHolderIndex = viewGroup.indexOfChild(placeholder);
                viewGroup.removeView(placeholder);
                viewGroup.addView(onErrorComponent, placeHolderIndex);
            }
        }
    }
}
