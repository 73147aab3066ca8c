/*
 * Builds an endlessly paging vertical list inside a NestedScrollView. Pages are loaded over the
 * network as JSON arrays of components. buildView lays out a weighted content column above a
 * hidden progress bar, requests the first page and listens for scrolls to the bottom to request
 * the next one. Each successful response builds views through the helper's factory and appends
 * them, while a failure moves the page window back. refreshEnable is the gate that allows only one
 * request at a time. newStart and newEnd hold the current window, and lastId is taken from the
 * last item's tag and sent with each request.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.NestedScrollViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class NestedScrollViewComponentBuilder extends BaseComponentBuilder implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "NestedScrollViewComponentBuilder";
    public Context c;
    public LinearLayout linearLayout;
    public DynamicViewHelper dynamicViewHelper;
    public JSONArray dataArray;
    /**
     * Starts true so the first bottom scroll can load. It is cleared while a request is pending
     * and after an empty page.
     */
    public boolean refreshEnable = true;
    /**
     * Sent as lastId in every request, 0 until a response item carries a numeric "tag".
     */
    public long lastId = 0;
    public int newEnd;
    public int newStart;
    private ProgressBar loadingPB;

    @Override
    public View buildView(Context context, String componentType, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        this.c = context;
        this.dynamicViewHelper = dynamicViewHelper;
        NestedScrollView nestedScrollView = new NestedScrollView(context, null);
        NestedScrollViewData data = SerializerUtility.fromJson(component.toString(), NestedScrollViewData.class);
        dynamicViewHelper.setViewDataValues(context, nestedScrollView, data);

        LinearLayout linearLayoutParent = new LinearLayout(context);
        LinearLayout.LayoutParams postLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayoutParent.setLayoutParams(postLayoutParam);
        linearLayoutParent.setOrientation(LinearLayout.VERTICAL);

        // Height 0 with weight 1 lets the content column take the space left by the progress bar.
        linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        linearLayoutParam.weight = 1;
        linearLayout.setLayoutParams(linearLayoutParam);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        loadingPB = new ProgressBar(context);
        LinearLayout.LayoutParams loadingPBParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loadingPB.setLayoutParams(loadingPBParam);
        loadingPB.setVisibility(View.GONE);

        linearLayoutParent.addView(linearLayout);
        linearLayoutParent.addView(loadingPB);
        nestedScrollView.addView(linearLayoutParent);

        // First page covers 0 to pageSize, with lastId still 0.
        getData(data.getDataUri(), data.getBaseUri(), 0, data.getPageSize());

        newEnd = data.getPageSize();
        newStart = 0;


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page once the scroll reaches the bottom
                if (refreshEnable && (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    loadingPB.setVisibility(View.VISIBLE);
                    // Slides the window forward by one page, e.g. with pageSize 10 the first
                    // bottom scroll asks for 10 to 20 and the next for 20 to 30.
                    newEnd = newEnd + data.getPageSize();
                    newStart = newStart + data.getPageSize();
                    // Blocks further bottom-scroll events from sending requests until onResponse
                    // or onErrorResponse sets the flag again.
                    refreshEnable = false;
                    getData(data.getDataUri(), data.getBaseUri(), newStart, newEnd);
                }
            }
        });
        return nestedScrollView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Moves the window back and re-enables loading so the next bottom scroll requests the same page again.
        loadingPB.setVisibility(View.GONE);
        // With window 10 to 20, pageSize is 10 and the window returns to 0 to 10. The next bottom
        // scroll then asks for 10 to 20 again.
        int pageSize = newEnd - newStart;
        newStart = newStart - pageSize;
        newEnd = newEnd - pageSize;
        refreshEnable = true;
    }

    @Override
    public void onResponse(String response) {
        loadingPB.setVisibility(View.GONE);

        try {
            // Each array element needs "component_view_type". An item that fails to build is
            // skipped, and a parse failure re-enables loading so paging continues.
            JSONArray localDataArray = new JSONArray(response);
            // The last parsed page is kept in the dataArray field.
            dataArray = localDataArray;
            if (dataArray != null && dataArray.length() > 0) {
                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                    JSONObject component = dataArray.getJSONObject(i);
                    String viewType = component.getString("component_view_type");

                    // The view type picks the builder from the helper's factory. Each built view
                    // is appended below the ones from earlier pages.
                    View view = dynamicViewHelper.getFactory().getBuilder(component.getString("component_view_type")).buildView(c, component.getString("component_view_type"), component, dynamicViewHelper);
                    linearLayout.addView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Takes the paging cursor from the last element's "tag". A non-numeric tag throws,
                // and the outer catch then re-enables loading.
                if (dataArray.getJSONObject(dataArray.length() - 1).has("tag")) {
                    lastId = dataArray.getJSONObject(dataArray.length() - 1).getLong("tag");
                }
                refreshEnable = true;
            } else {
                // An empty page leaves loading disabled, so no further pages are requested after
                // the list runs out.
                refreshEnable = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            refreshEnable = true;
        }
    }

    /**
     * The URL is dataUri followed by the URL-encoded JSON
     * {"startLimit":s,"endLimit":e,"lastId":id}, e.g. 0, 10 and 0 for the first page.
     */
    private void getData(String dataUri, String baseUri, int newStart, int newEnd) {
        String url;
        try {
            url = dataUri + URLEncoder.encode("{\"startLimit\":" + newStart + ",\"endLimit\":" + newEnd
                    + ",\"lastId\":" + lastId + "}", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            url = null;
        }
        // Both results come back to this builder's own onResponse and onErrorResponse.
        new ActionUtilities(c).getTransactionList(url, baseUri, this::onResponse, this::onErrorResponse);
    }
}
