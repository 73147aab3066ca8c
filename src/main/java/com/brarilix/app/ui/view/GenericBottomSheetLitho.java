/*
 * A bottom-sheet dialog that fetches content over the network and shows it as a vertical Litho
 * list. The two-argument constructor records the screen name, injects dependencies through the
 * hosting activity's user component, and creates a companion GenericBottomSheetDialog. loadContent
 * reads options from the path into pathMap and schedules a GET request, with this object as both
 * the success and the error listener. onResponse turns the reply into components, builds a
 * recycler, applies the colour and height options from pathMap, and shows the sheet. loadContent
 * must run first so that pathMap holds the options when the reply arrives.
 */
package com.brarilix.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.Recycler;
import com.facebook.litho.widget.RecyclerBinder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarilix.app.data.LithoDataParser;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.fragment.GenericBottomSheetDialog;
import com.fenbelix.core.utils.Utility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericBottomSheetLitho extends BottomSheetDialog implements Response.Listener<String>, Response.ErrorListener {

    private String screenName = null;
    private String popupTitle = null;
    public ClientConfigurationActiveRecord mClientConfig;
    public CustomRequestHandler customRequestHandler;
    public GenericBottomSheetDialog genericBottomSheetDialog;
    /**
     * Holds the options that loadContent reads from the path; onResponse reads them again for
     * backGroundColor and height. Entries are added or overwritten and never cleared, so a second
     * path keeps the options of the first unless it replaces them.
     */
    public Map<String, String> pathMap;

    /**
     * This constructor skips injection and leaves the companion dialog and pathMap unset, so
     * loadContent and onResponse depend on the two-argument constructor.
     */
    public GenericBottomSheetLitho(Context context) {
        super(context);
    }

    public GenericBottomSheetLitho(Context context, String screenName) {
        super(context);
        // setScreenName ignores null or empty input, so screenName stays null in that case.
        this.setScreenName(screenName);

        ((UserComponent) ((HasComponent) this.getActivity()).getComponent()).inject(this);

        genericBottomSheetDialog = new GenericBottomSheetDialog(getContext(), this.getScreenName());
        pathMap = new HashMap<>();
    }

    public void loadContent(String path, String requestURI) {
        if (path != null && !path.isEmpty()) {
            // For example, "a/b/popupTitle:Offers/height:300" splits into four parts; indices 2
            // and 3 give popupTitle→Offers and height→300.
            String[] pathPartsArray = path.split("/");

            int pathPartsArrayLength = pathPartsArray.length;
            if (pathPartsArrayLength > 2) {
                // path parts from index 2 on carry "key:value" options
                for (int i = 2; i < pathPartsArrayLength; i++) {
                    String elementKey = pathPartsArray[i];
                    if (pathPartsArray[i].contains(":")) {
                        // A limit of -1 keeps trailing empty strings, so "key:" yields the value
                        // "" rather than a one-element array. "a:b:c" gives a→b and drops c.
                        String[] valueArray = pathPartsArray[i].split(":", -1);
                        pathMap.put(valueArray[0], valueArray[1]);
                    }
                }

                String pathMapString = "pathMap = " + pathMap;

                if (pathMap.containsKey("popupTitle")) {

                    // setPopupTitle ignores an empty value, so "popupTitle:" keeps any earlier
                    // title while the companion dialog still receives "".
                    this.setPopupTitle(pathMap.get("popupTitle"));

                    genericBottomSheetDialog.setPopupTitle(pathMap.get("popupTitle"));
                }
            }

            if (requestURI != null) {
                // The timeout comes from the client configuration, or 180000 when no configuration
                // was injected.
                CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(mClientConfig == null ? 180000 :
                        mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());
                request.uri = requestURI;
                // Passing this twice sends the reply to onResponse and any failure to
                // onErrorResponse.
                customRequestHandler.scheduleGetRequest(request, this, this);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message = "error Occurred" + error.networkResponse + error.getCause() + error.getMessage();
        Log.e("GenericBottomSheetLitho", message, error);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The main activity is told about the screen and title each time the sheet starts; the
        // title is null until a path supplies popupTitle.
        this.getActivity().onScreenChange(this, this.getScreenName(), this.getPopupTitle());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private IMainActivity getActivity() {
        return Utility.getMainActivity(this.getContext());
    }

    /**
     * Returns pixels per dp, which turns the height option into pixels: density 2.0 and height 300
     * give 600 px.
     */
    private static float getDensity(Context context) {
        WindowManager wm = (WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return displayMetrics.density;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setPopupTitle(String popupTitle) {
        // Null or empty input keeps the previous value.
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
    public void onResponse(String jsonObject) {
        LithoDataParser lithoDataParser = new LithoDataParser();

        try {

            // One ComponentContext is shared by the parser, the binder and the recycler.
            ComponentContext mComponentContext =
                    new ComponentContext(getContext(), null, null, null);

            List<Component> components = lithoDataParser.parse(jsonObject, getContext(), mComponentContext);

            int count = 0;

            RecyclerBinder.Builder recyclerBinderBuilder = new RecyclerBinder.Builder().layoutInfo(new LinearLayoutInfo(getContext(), RecyclerView.VERTICAL, false));
            RecyclerBinder binder = recyclerBinderBuilder.build(mComponentContext);

            // the first four parsed components are not shown in the list
            for (int index = 4; index < components.size(); index++){
                Component component = components.get(index);
                // Component 4 goes to position 0, component 5 to position 1, and so on; with five
                // or fewer components the list holds at most one row.
                count = index - 4;

                binder.insertItemAt(
                        count,
                        component);

            }

            Recycler.Builder recyclerBuilder = Recycler
                    .create(mComponentContext)
                    .binder(binder);

            LithoView view = LithoView.create(getContext(), recyclerBuilder.build());


            LinearLayout layout = new LinearLayout(getContext());
            layout.removeAllViews();
            layout.addView(view);

            if (pathMap.containsKey("backGroundColor")) {
                // Color.parseColor takes forms such as "#RRGGBB"; an unparsable value throws
                // IllegalArgumentException, which lands in the catch below, so the sheet is not
                // shown.
                layout.setBackgroundColor(Color.parseColor(pathMap.get("backGroundColor")));
            }

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (pathMap.containsKey("height")) {

                // The height is read as dp, multiplied by density and rounded; a non-numeric value
                // throws NumberFormatException and the sheet is not shown.
                Integer heightPx = Math.round(Integer.parseInt(pathMap.get("height")) * GenericBottomSheetLitho.getDensity(getContext()));
                String heightPxText = "heightPx = " + heightPx.toString();

                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            }

            // Without a height option the layout keeps full width and wraps its content.
            this.setContentView(layout, layoutParams);

            this.show();
        } catch (Exception exception) {
            // Any exception from parsing or building the view ends here, and show is never
            // reached.
            String exceptionMessage = "onResponse: exception - " + exception;
        }
    }
}
