/*
 * Shows a bottom sheet with a loading layout at once, fetches a screen description over HTTP, and
 * swaps in a view built from the response. The constructor inflates the loading layout, injects
 * dependencies through the main activity's UserComponent and shows the sheet, so loadContent is
 * called afterwards on a visible dialog. loadContent turns key:value path segments of the uri into
 * display options in pathMap and schedules the GET with this dialog as both callbacks. onResponse
 * builds the view and applies those options, or shows a toast when the body carries an error
 * marker, then reports the screen change. A network error shows a toast and hides the sheet.
 */
package com.brarilix.app.ui.android_blb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DynamicBottomSheetDialog extends BottomSheetDialog implements Response.Listener<String>, Response.ErrorListener {

    public final String TAG = this.getClass().getSimpleName();
    public LinearLayout mainLayout;
    public Context context;
    @Inject
    public DynamicViewHelper dynamicViewHelper;
    @Inject
    public TabActivity mTabActivity;
    @Inject
    public AuthManager authManager;
    @Inject
    public CustomRequestHandler customRequestHandler;
    public String dataUri;
    public String baseUri;
    public String domainUri;
    public String uri;
    /**
     * Filled from the uri by loadContent and read by setData for the keys backGroundColor, height
     * and isTransparent. It is never cleared, so keys from earlier loadContent calls remain.
     */
    public Map<String, String> pathMap;

    private String screenName = null;
    private String popupTitle = null;
    @Inject
    public ClientConfigurationActiveRecord mClientConfig;

    /**
     * Shows the sheet before any content exists; the loading layout stays until onResponse
     * succeeds.
     */
    public DynamicBottomSheetDialog(@NonNull Context context) {
        super(context);

        setContentView(R.layout.default_loading_bottom_sheet);
        mainLayout = findViewById(R.id.default_root_layout);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The root layout's parent is the sheet container; clearing its colour means only the
            // content's own background is seen.
            View view = (View) mainLayout.getParent();
            view.setBackgroundColor(context.getColor(android.R.color.transparent));
        }
        init(context);
        show();
    }

    private static float getDensity(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.density;
    }

    /**
     * Injection runs first because later calls use the injected helper, activity and request
     * handler.
     */
    private void init(Context context) {
        ((UserComponent) ((HasComponent) Utility.getMainActivity(getContext())).getComponent()).inject(this);
        pathMap = new HashMap<>();
        this.context = context;
        setCancelable(true);
        // A ColorDrawable of 0 is fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }

    private void setData(String response) {

        // Builds the whole tree through the "ROOT" composite builder, using the uri, dataUri and
        // response stored by loadContent.
        View view = dynamicViewHelper.getFactory().getCompositeBuilder("ROOT").buildView(getContext(), uri, dataUri, response, null, authManager.getUserId(), false, dynamicViewHelper);

        try {
            // The built view is attached only while the activity is running; a BadTokenException
            // from a dead window is logged instead of thrown.
            if (dynamicViewHelper.isActivityRunning(context)) {
                mainLayout.removeAllViews();
                mainLayout.addView(view);
            }
        } catch (WindowManager.BadTokenException e) {
            Log.e("WindowManagerBad ", e.toString());
        }
        if (pathMap.containsKey("backGroundColor")) {
            // Color.parseColor throws IllegalArgumentException for a string it does not recognise.
            view.setBackgroundColor(Color.parseColor(pathMap.get("backGroundColor")));
        }
        if (pathMap.containsKey("height")) {
            // The value is in dp and scaled by screen density; for example height:300 at density
            // 2.75 gives round(825.0) = 825 px.
            int heightInp = Integer.parseInt(pathMap.get("height"));
            Float density = getDensity(getContext());
            Integer heightPx = Math.round(heightInp * density);
            String heightPxStr = "heightPx = " + heightPx;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = heightPx;
        }
        // Any isTransparent entry, even with an empty value, suppresses the rounded white
        // background.
        if (!pathMap.containsKey("isTransparent")) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.rounded_top_white);
            view.setBackground(drawable);
        }
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getScreenName() {
        return screenName;
    }

    /**
     * Segments from index 2 onward are read as options. For "a/b/height:300/x/isTransparent:",
     * height maps to "300", isTransparent maps to "" (split with -1 keeps the empty tail) and "x"
     * is skipped. Only the text before the first and second colon is kept. A null or empty uri
     * does nothing.
     */
    public void loadContent(String uri, String dataUri, String baseUri, String domainUri) {
        if (uri != null && !uri.isEmpty()) {
            this.uri = uri;
            String[] uriParts = uri.split("/");
            if (uriParts.length > 2) {
                for (int i = 2; i < uriParts.length; i++) {
                    if (uriParts[i].contains(":")) {
                        String[] keyValueList = uriParts[i].split(":", -1);
                        pathMap.put(keyValueList[0], keyValueList[1]);
                    }
                }
                new StringBuilder("pathMap = ").append(pathMap).toString();
            }

            if (baseUri != null && !baseUri.isEmpty()) {
                this.baseUri = baseUri;
            }
            if (domainUri != null && !domainUri.isEmpty()) {
                this.domainUri = domainUri;
            }
            if (dataUri != null && !dataUri.isEmpty()) {
                this.dataUri = dataUri;
                // Uses the baseUri argument as passed, even when it is empty; the timeout falls
                // back to 180000 ms when no client config was injected.
                CustomRequestHandler.Request request = new CustomRequestHandler.BlbRequest((mClientConfig == null) ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(), baseUri);
                request.uri = dataUri;
                request.domainUri = domainUri;
                customRequestHandler.scheduleGetRequest(request, this, this);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errorSrt = "Error Log : " + error.networkResponse + error.getCause() + error.getMessage();
        Log.e(TAG, errorSrt);
        Toast.makeText(dynamicViewHelper.getTabActivity(getContext()), "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
        // Hides rather than dismisses, so the dialog object stays intact.
        hide();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setPopupTitle(String popupTitle) {
        if (popupTitle != null && !popupTitle.isEmpty()) {
            this.popupTitle = popupTitle;
        }
    }

    public void setScreenName(String screenName) {
        if (screenName != null && !screenName.isEmpty()) {
            this.screenName = screenName;
        }
    }

    @Override
    public void onResponse(String response) {
        String respLog = response.toString();
        // A body containing the error marker leaves the loading layout in place; the screen change
        // below is reported in both cases.
        if (response.contains("blb_response_error")) {
            Toast.makeText(dynamicViewHelper.getTabActivity(getContext()), "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
        } else {
            setData(response);
        }

        mTabActivity.onScreenChange(this, getScreenName(), getPopupTitle());
    }
}
