/*
 * Builds the root view for a screen URI by picking one of three renderers (web, Litho or native)
 * and putting its output in a full-screen vertical LinearLayout. The tab activity maps the URI to
 * a view type, but HTML in nativeRawData forces web, and any type not matched goes to the native
 * builder. A URI with fewer than two path sections returns the empty layout, and empty JSON data
 * returns a bare View.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.rootView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.facebook.litho.ComponentContext;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import java.util.HashMap;

public class CompositeComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context,String uri,String jsonRawData,String nativeRawData,ComponentContext c, String userId,boolean allowLocation, DynamicViewHelper dynamicViewHelper) {
        LinearLayout.LayoutParams layoutParamsMatch = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout compositeView = new LinearLayout(context);
        compositeView.setLayoutParams(layoutParamsMatch);
        compositeView.setOrientation(LinearLayout.VERTICAL);

        String viewType = "native";
        String viewTypeFromUri = "native";
        // Without a URI the type stays native, and the method then returns the empty layout
        // because there are no sections.
        if(DynamicDataHelper.isNotNull(uri)) {
            // viewType
            viewTypeFromUri = dynamicViewHelper.getTabActivity(context).getViewTypeFromUri(uri);
        }
        // A non-native type becomes web when nativeRawData is HTML; otherwise the URI's type is
        // used as is, and the switch below lowercases and trims it.
        if (viewTypeFromUri!= null && !viewTypeFromUri.equalsIgnoreCase("native")) {
            if(DynamicDataHelper.isHtml(nativeRawData)) {
                viewType = "web";
            } else {
                viewType = viewTypeFromUri;
            }
        }

        String[] sections = uri == null ? new String[0] : uri.split("/");

        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
        int sectionSize = sections.length;
        if(sectionSize>1) {
            if(jsonRawData == null || jsonRawData.isEmpty()) {
                return new View(context);
            }
            // Path sections after the second one carry "key:value" configs
            HashMap<String,String> configs = new HashMap<>();
            for (int i = 2; i < sectionSize; i++) {
                if (sections[i].contains(":")) {
                    // Example: "home/feed/title:News/waiting_desc:" gives {title=News,
                    // waiting_desc=""}. The limit of -1 keeps the trailing empty value so
                    // config[1] exists, text after a second colon is dropped, and a repeated key
                    // overwrites the earlier one.
                    String config[] = sections[i].split(":", -1);
                    configs.put(config[0], config[1]);
                }
            }

            switch (viewType.toLowerCase().trim()) {
                case "web":
                    try {
                        compositeView.addView(componentBuilderFactory.getCompositeBuilder("WEB").buildView(context, configs, userId, uri, jsonRawData, allowLocation,dynamicViewHelper));
                    } catch (Exception e) {
                        // A failure here only prints the trace and leaves the layout empty, unlike
                        // the native branch.
                        e.printStackTrace();
                    }
                    break;
                case "litho":
                    ComponentContext componentContext;
                    // Litho needs a ComponentContext, so one is built from the Android context
                    // when the caller passes none.
                    if(c == null) {
                        componentContext = new ComponentContext(context,null,null,null);
                    } else {
                        componentContext = c;
                    }

                    try {
                        compositeView.addView(componentBuilderFactory.getCompositeBuilder("LITHO").buildView(context,componentContext,nativeRawData,dynamicViewHelper));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // This branch handles native and any type not matched above. The fade is
                // registered before the child is added so that the insertion animates.
                default:
                    TransitionManager.beginDelayedTransition(compositeView, new Fade());
                    try {
                        compositeView.addView(componentBuilderFactory.getCompositeBuilder("NATIVE").buildView(context,nativeRawData,dynamicViewHelper));
                    } catch (Exception e) {
                        // On a parse failure the tab activity is told about the error screen, and
                        // the raw data is logged with the exception to Crashlytics.
                        dynamicViewHelper.getTabActivity(context).onScreenChange(this,"Blb Parse error",nativeRawData);
                        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                        crashlytics.log("Not able to parse for response "+nativeRawData);
                        crashlytics.recordException(e);
                        e.printStackTrace();
                    }
            }
        }

        return compositeView;
    }
}
