/*
 * Builds a BottomSheetDialog from a JSON description and returns a hidden placeholder view,
 * because the dialog is shown in its own window rather than placed in the parent layout. buildView
 * hands the nested "content" object to a builder from the shared factory, wraps the result in a
 * rounded MaterialCardView and adds each dialog to the static
 * DynamicViewFragment.bottomSheetDialog list. Optional flags choose full-height expansion, an
 * upward-swipe action, when the dialog is shown and whether it can be cancelled. Every buildView
 * call overwrites the dynamicViewHelper and bottomSheetBehavior fields, and the helper methods and
 * gesture listener read those fields.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.SharedPreferencesEntry;
import com.fenbelix.core.fragment.SubFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dynamic.listener.GestureTouchListener;

public class BottomSheetComponentBuilder extends BaseComponentBuilder {

    /**
     * A single static factory shared by all instances; it picks a builder by its
     * "component_view_type" string.
     */
    private static final ComponentBuilderFactory factory = new ComponentBuilderFactory();
    /**
     * Assigned at the start of buildView; getScreenName, getWindowHeight and the gesture listener
     * read it, so they rely on buildView having run first.
     */
    public DynamicViewHelper dynamicViewHelper;
    /**
     * Taken from the card's parent in buildView and expanded by setupFullHeight, so it must be
     * assigned before that call.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public static final int DEFAULT_STATE = 0;

    /**
     * An inner, non-static class so it can reach the outer factory and dynamicViewHelper; it turns
     * an upward fling into the "onSwipeUp" action.
     */
    public class BottomSheetGestureListener extends GestureDetector.SimpleOnGestureListener {

        private JSONObject jsonObject;
        private Context context;
        private BottomSheetDialog dialog;

        public BottomSheetGestureListener(JSONObject jsonObject, Context context, BottomSheetDialog dialog) {
            this.jsonObject = jsonObject;
            this.context = context;
            this.dialog = dialog;
        }

        /**
         * Redirect takes priority: when both "uri" and "dataUri" exist, the dialog closes first
         * and then redirects. Otherwise a "component_view_type" builds a view from this same
         * object, not from a nested "content", and replaces the dialog's content. With neither key
         * nothing happens.
         */
        private void onSwipeUp() throws JSONException {
            if (jsonObject.has("uri") && jsonObject.has("dataUri")) {
                dialog.dismiss();
                dynamicViewHelper.urlRedirection(context, jsonObject.getString("uri"), jsonObject.getString("dataUri"), null, null, null, null, null);
            } else if (jsonObject.has("component_view_type")) {
                View swipeUpView = factory.getBuilder(jsonObject.getString("component_view_type")).buildView(context, null, jsonObject, dynamicViewHelper);
                dialog.setContentView(swipeUpView);
                // Dismissing and then showing again presents the dialog with its new content view.
                if (dialog.isShowing())
                    dialog.dismiss();
                dialog.show();
            }

        }


        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true tells GestureDetector to keep tracking the gesture; returning false
            // here would stop onFling from ever being called.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            // Screen Y grows downward, so a positive difference means the finger moved up. For
            // example, a fling from y=600 to y=450 gives 150, which is over 100 and counts as a
            // swipe up; 450 to 600 gives -150 and is ignored. Velocity is not checked.
            float diffY = e1.getY() - e2.getY();
            float diffAbs = Math.abs(diffY);
            if (diffY > 0 && diffAbs > 100) {
                try {
                    onSwipeUp();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                result = true;
            }
            return result;
        }
    }

    /**
     * Screen name for screen-change reporting: a DynamicViewFragment supplies its analytics title,
     * and any other sub-fragment supplies its simple class name.
     */
    private String getScreenName(Context context) {

        SubFragment currentFragment = dynamicViewHelper.getTabActivity(context).getSubFragmentManager().getCurrentSubFragment();
        if (currentFragment instanceof DynamicViewFragment)
            return currentFragment.getBlbPageAnalyticsTitle();
        else {
            return currentFragment.getClass().getSimpleName();
        }

    }

    private int getWindowHeight(Context context) {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        dynamicViewHelper.getTabActivity(context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Sets the sheet container's height to the full display height in pixels, then expands the
     * behavior so the sheet opens at that height.
     */
    private void setupFullHeight(View view, Context context) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int windowHeight = getWindowHeight(context);
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        view.setLayoutParams(layoutParams);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * With a "key", the key/value entry goes to setSharedPreferences, the stored int for the key
     * is read back (0 if absent), and the dialog shows only when that count is strictly between 0
     * and getShow(). For example, a stored 2 with getShow() of 3 shows it, while a stored 3 or 0
     * does not. Without a key it shows whenever the activity is running.
     */
    private void showDialog(Context context, JSONObject jsonObject, DynamicViewHelper dynamicViewHelper, BottomSheetDialog dialog) throws JSONException {
        try {
            if (jsonObject.has("key")) {
                SharedPreferencesEntry sharedPreferencesEntry = new SharedPreferencesEntry(jsonObject.getString("key"), jsonObject.getString("value"));
                dynamicViewHelper.setSharedPreferences(sharedPreferencesEntry, context);
                int show = dynamicViewHelper.getSharedPreferences().getInt(jsonObject.getString("key"), 0);
                if (dynamicViewHelper.isActivityRunning(context) && show > 0 && show < sharedPreferencesEntry.getShow())
                    dialog.show();

            } else if (dynamicViewHelper.isActivityRunning(context)) {
                dialog.show();
            }
        } catch (WindowManager.BadTokenException b) {
            // show() throws BadTokenException when the activity window can no longer host a
            // dialog; the error is logged and not rethrown.
            Log.e("WindowManagerBad ", b.toString());
        }
    }

    @Override
    public View buildView(final Context context, String keyName, final JSONObject jsonObject, final DynamicViewHelper dynamicViewHelper) throws JSONException {
        this.dynamicViewHelper = dynamicViewHelper;
        // The shared list is created on first use so every built dialog can be added to it.
        if (DynamicViewFragment.bottomSheetDialog == null) {
            DynamicViewFragment.bottomSheetDialog = new ArrayList<>();
        }
        // Only an explicit false skips building; an absent key carries on and creates the dialog.
        if (jsonObject.has("showImmediateNeeded") && !jsonObject.getBoolean("showImmediateNeeded")) {
            View v = new View(context);
            v.setVisibility(View.GONE);
            return v;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        DynamicViewFragment.bottomSheetDialog.add(dialog);
        // ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        String title = jsonObject.has("title") ? jsonObject.getString("title") : "";
        // Runs on every show and reports the dialog, the current screen name and the title (""
        // when missing) to the tab activity.
        dialog.setOnShowListener(dialogInterface -> {
            dynamicViewHelper.getTabActivity(context).onScreenChange(dialog, getScreenName(context), title);
        });
        // "content" is required; getJSONObject throws JSONException when it is missing, and
        // buildView passes that exception on.
        final JSONObject content = jsonObject.getJSONObject("content");
        final View view = BottomSheetComponentBuilder.factory.getBuilder(content.getString("component_view_type")).buildView(context, keyName, content, dynamicViewHelper);
        MaterialCardView materialCardView = new MaterialCardView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        materialCardView.setLayoutParams(layoutParams);
        float radius = DynamicViewHelper.convertDPtoPx(12.0F);
        materialCardView.setRadius(radius);
        materialCardView.addView(view);
        dialog.setContentView(materialCardView);
        // Not cancellable by default; only "isCancellable" true, checked at the end, turns this
        // back on.
        dialog.setCancelable(false);
        // Must follow setContentView: before that the card has no parent, and
        // BottomSheetBehavior.from needs the dialog's sheet container that holds the card.
        bottomSheetBehavior = BottomSheetBehavior.from((View) materialCardView.getParent());
        if (jsonObject.has("showFullScreen") && jsonObject.getBoolean("showFullScreen"))
            setupFullHeight((View) materialCardView.getParent(), context);

        // The gesture detector is attached to the inner content view, not to the card.
        if (jsonObject.has("onSwipeUp")) {
            final GestureDetector mGestureDetector = new GestureDetector(context, new BottomSheetGestureListener(jsonObject.getJSONObject("onSwipeUp"), context, dialog));
            view.setOnTouchListener(new GestureTouchListener(mGestureDetector));
        }
        // Showing happens in two cases: "showImmediate" is true, or "showImmediate" is present and
        // false and "key" is present, which uses the stored-count check in showDialog. If
        // "showImmediate" is missing, the dialog is built and listed but not shown here.
        if (jsonObject.has("showImmediate") && jsonObject.getBoolean("showImmediate")) {
            showDialog(context, jsonObject, dynamicViewHelper, dialog);
        } else if (jsonObject.has("showImmediate") && jsonObject.has("key")) {
            showDialog(context, jsonObject, dynamicViewHelper, dialog);
        }
        if (jsonObject.has("isCancellable") && jsonObject.getBoolean("isCancellable")) {
            dialog.setCancelable(true);
        }
        // A GONE placeholder takes no space in the parent layout.
        View placeholder = new View(context);
        placeholder.setVisibility(View.GONE);
        return placeholder;
    }

}
