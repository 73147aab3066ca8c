/*
 * Default ComponentBuilder in which every buildView overload returns an empty placeholder view, so
 * a subclass needs to override only the overload it supports. FrameLayoutComponentBuilder, for
 * example, overrides only the JSON-child overload. The form hooks default to doing nothing: no
 * error display, a null value and no listener.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.litho.ComponentContext;
import com.brarilix.app.ui.android_blb.dataModel.DynamicButtonData;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseComponentBuilder implements ComponentBuilder {

    @Override
    public View buildView(Context context, String executionContext, JSONObject childItem, DynamicViewHelper helper) throws JSONException {
        return new View(context);
    }

    @Override
    public View buildView(Context context, JSONObject object, DynamicViewHelper helper) throws JSONException {
        // This overload alone returns an empty LinearLayout instead of a plain View, so callers
        // get a container they can add children to.
        return new LinearLayout(context);
    }

    @Override
    public View buildView(Context context, String title, DynamicViewHelper helper) throws JSONException {
        return new View(context);
    }

    /**
     * Overrides the interface overload that takes (String, String, String, ComponentContext,
     * String, boolean). The parameter names differ from the interface's, and Java ignores
     * parameter names when matching overrides.
     */
    @Override
    public View buildView(Context context, String data, String type, String text, ComponentContext c, String jsonObjectKey, boolean isLandscapeWidget, DynamicViewHelper helper) {
        return new View(context);
    }

    /**
     * Matches the interface overload by parameter types only. The names preference, screenName and
     * eventName differ from the interface's and have no effect.
     */
    @Override
    public View buildView(Context context, Map<String, String> preference, String screenName, String eventName, String hiddenValue, boolean renderInFullScreen, DynamicViewHelper helper) {
        return new View(context);
    }

    @Override
    public View buildView(Context context, String iconName, ComponentAttributes attributes, DynamicViewHelper helper) {
        return new View(context);
    }

    @Override
    public View buildView(Context context, DynamicCardData data, DynamicViewHelper helper) {
        return new View(context);
    }

    @Override
    public View buildView(Context context, ComponentContext c, String message, DynamicViewHelper helper) {
        return new View(context);
    }

    /**
     * Does nothing here. An override is needed for any message to appear.
     */
    public void showErrorMessage(String message) {

    }

    /**
     * Returns null, meaning this builder supplies no form value unless a subclass overrides it.
     */
    public String getFormValue() {
        return null;
    }

    /**
     * Returns false unless overridden.
     */
    public boolean isFormListenerAllowed() {
        return false;
    }

    @Override
    public View buildView(Context context, ArrayList<DynamicButtonData> buttons, DynamicViewHelper helper) {
        return new View(context);
    }
}
