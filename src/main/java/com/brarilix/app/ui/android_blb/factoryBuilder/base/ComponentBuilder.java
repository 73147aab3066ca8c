/*
 * A set of overloaded buildView methods that differ only in parameter types, each returning an
 * Android View and each taking the DynamicViewHelper last. Which overload runs depends on the
 * static types of the caller's arguments. For example, FrameLayoutComponentBuilder calls the
 * (Context, String, JSONObject, helper) form for children and the (Context, String, helper) form
 * for section titles.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.base;

import android.content.Context;
import android.view.View;

import com.facebook.litho.ComponentContext;
import com.brarilix.app.ui.android_blb.dataModel.DynamicButtonData;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface ComponentBuilder {

    /**
     * One of three overloads declared to throw JSONException, along with the JSONObject and title
     * forms.
     */
    View buildView(Context context, String executionContext, JSONObject childItem, DynamicViewHelper helper) throws JSONException;

    /**
     * Has the same arity as the title overload, so a call passing a bare null as the second
     * argument is ambiguous and will not compile without a cast.
     */
    View buildView(Context context, JSONObject object, DynamicViewHelper helper) throws JSONException;

    View buildView(Context context, ComponentContext c, String progressText, DynamicViewHelper helper);

    View buildView(Context context, String data, String type, String text, ComponentContext c, String backgroundColor, boolean isMandatory, DynamicViewHelper helper);

    View buildView(Context context, Map<String, String> url, String videoUrl, String videoType, String videoAutoPlay, boolean showControls, DynamicViewHelper helper);

    /**
     * Shares its arity and second parameter type with the JSON-child overload, so a null third
     * argument needs a cast to pick one.
     */
    View buildView(Context context, String iconName, ComponentAttributes attributes, DynamicViewHelper helper);

    View buildView(Context context, DynamicCardData data, DynamicViewHelper helper);

    /**
     * Chosen when the second argument is a String and no JSONObject is passed.
     * FrameLayoutComponentBuilder uses this form for section titles.
     */
    View buildView(Context context, String title, DynamicViewHelper helper) throws JSONException;

    View buildView(Context context, ArrayList<DynamicButtonData> buttons, DynamicViewHelper helper);
}
