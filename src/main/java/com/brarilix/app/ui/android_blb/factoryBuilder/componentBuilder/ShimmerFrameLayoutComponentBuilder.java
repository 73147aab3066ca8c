/*
 * Builds a ShimmerFrameLayout from a JSON view config. The config is deserialized into
 * ShimmerFrameLayoutData and the shared helper applies the common view attributes. Each entry of
 * the "child" array is then handed to the builder that ComponentBuilderFactory returns for its
 * component_view_type, and the built views are added in array order. When the config has an
 * alpha-highlight section, its values are turned into a Shimmer and set on the layout after all
 * children are attached.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.ShimmerFrameLayoutData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShimmerFrameLayoutComponentBuilder extends BaseComponentBuilder {

    public ShimmerFrameLayoutComponentBuilder() {
    }

    @Override
    public View buildView(Context context, String screenName, JSONObject viewConfigParsed, DynamicViewHelper helper)
            throws JSONException {

        ShimmerFrameLayoutData data = SerializerUtility
                .fromJson(viewConfigParsed.toString(), ShimmerFrameLayoutData.class);
        ShimmerFrameLayout shimmerFrameLayout = new ShimmerFrameLayout(context);
        helper.setViewDataValues(context, shimmerFrameLayout, data);
        // org.json's getJSONArray throws JSONException when the key is absent, so a config without
        // "child" fails here rather than producing an empty layout.
        JSONArray jsonArray = viewConfigParsed.getJSONArray("child");
        ComponentBuilderFactory factoryBuilder = new ComponentBuilderFactory();

        if (jsonArray != null) {
            for (int x = 0; x < jsonArray.length(); x++) {
                JSONObject object = jsonArray.getJSONObject(x);
                String componentViewType = object.getString("component_view_type");
                BaseComponentBuilder builder = factoryBuilder.getBuilder(componentViewType);
                // Each child config is built with the same screen name and helper, so nested
                // containers of any depth resolve through the factory in the same way.
                shimmerFrameLayout.addView(builder.buildView(context, screenName, object, helper));
            }
        }
        // The section is parsed by Gson into its own model. Each field is copied onto the builder
        // only when it is present, so absent fields keep the AlphaHighlightBuilder's own defaults.
        if (data.getAlphaHighlightShimmer() != null) {
            Gson gson = new Gson();
            ShimmerFrameLayoutData.AlphaHighlightShimmer alphaHighlight = gson
                    .fromJson(data.getAlphaHighlightShimmer(), ShimmerFrameLayoutData.AlphaHighlightShimmer.class);
            Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder();
            if (alphaHighlight.getAutoStart() != null) {
                boolean isAutoStart = alphaHighlight.getAutoStart();
                builder.setAutoStart(isAutoStart);
            }
            if (alphaHighlight.getBaseAlpha() != null) {
                builder.setBaseAlpha(alphaHighlight.getBaseAlpha());
            }
            if (alphaHighlight.getHighlightAlpha() != null) {
                builder.setHighlightAlpha(alphaHighlight.getHighlightAlpha());
            }
            if (alphaHighlight.getDropOff() != null) {
                builder.setDropoff(alphaHighlight.getDropOff());
            }
            if (alphaHighlight.getIntensity() != null) {
                builder.setIntensity(alphaHighlight.getIntensity());
            }
            shimmerFrameLayout.setShimmer(builder.build());
        }
        return shimmerFrameLayout;
    }
}
