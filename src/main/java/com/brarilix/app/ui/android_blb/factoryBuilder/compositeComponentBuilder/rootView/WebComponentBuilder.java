/*
 * Builds a web screen. It sets the main activity's title, then loads a per-user page of the web
 * app in a LoadingWebView inside a full-width vertical LinearLayout with a fixed background
 * colour. The configs map from the URI can override the title and the waiting text.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.rootView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.util.Config;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.LoadingWebView;

import java.util.Map;

public class WebComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context,Map<String,String> configs,String userId,String uri,String jsonRawData,boolean allowLocation,DynamicViewHelper dynamicViewHelper) {
        LinearLayout.LayoutParams layoutParamsMatch = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout compositeView = new LinearLayout(context);
        compositeView.setLayoutParams(layoutParamsMatch);
        compositeView.setOrientation(LinearLayout.VERTICAL);

        String title = "Lumora";
        // A "title" key with an empty value sets an empty title, because only the key's presence
        // is checked.
        if(configs.containsKey("title")) {
            title = configs.get("title");
        }
        Utility.getMainActivity(context).setTitle(title);

        compositeView.setBackgroundColor(Color.parseColor("#192469"));
        compositeView.removeAllViews();
        // jsonRawData is appended as is; for example, userId "42" and "/orders" give webAppUrl +
        // "/users/42/orders".
        String url = Config.webAppUrl+"/users/"+userId+jsonRawData;

        String waitingDescription = "Please Wait..";
        if(configs.containsKey("waiting_desc")) {
            waitingDescription = configs.get("waiting_desc");
        }
        LoadingWebView view = new LoadingWebView(context,null);

        // With location allowed the web view gets a fixed height of one screen; otherwise no
        // layout params are set here.
        if(allowLocation) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dynamicViewHelper.getScreenHeight(context)));
        }
        view.loadUrlWithDescription(url,waitingDescription);
        compositeView.addView(view);
        return compositeView;
    }
}
