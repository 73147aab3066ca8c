package com.brarilix.app.ui.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.Recycler;
import com.facebook.litho.widget.RecyclerBinder;
import com.brarilix.app.data.LithoDataParser;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.specs.Loading;

import org.json.JSONException;

import java.util.List;

/**
 * The credit health page (layout credit_health): the credit health cards the server sends for the
 * page's data uri (the meter, the score chart, the factors, tips and education cards), laid out by
 * LithoDataParser in one vertical list, with a spinner until they arrive.
 */
public class B2F2MainFragment extends GenericLithoFragment {
    public static final String DEFAULT_DATA_URI = "/frag/credit_health";

    private String dataUri;
    private ComponentContext viewContext;
    public CreditHealthListener listener = new CreditHealthListener();

    @Override
    public void inject() {
        ((UserComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        dataUri = args != null ? args.getString("data_uri") : null;
        if (dataUri == null || dataUri.isEmpty()) {
            dataUri = DEFAULT_DATA_URI;
        }
    }

    @Override
    public void afterViewModelInit() {
        super.afterViewModelInit();
        viewContext = new ComponentContext(getContext());
        ViewGroup root = (ViewGroup) getView();
        root.removeAllViews();
        root.addView(LithoView.create(getContext(), Loading.create(viewContext).transparent(false).build()));

        TabActivity activity = (TabActivity) getActivity();
        CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(180000);
        request.uri = dataUri;
        request.getUrl(manager.getUserId());
        activity.customRequestHandler.scheduleGetRequest(request, listener, listener);
    }

    /**
     * The page's cards; on an error or an unreadable answer the spinner stays.
     */
    public class CreditHealthListener implements Response.Listener<String>, Response.ErrorListener {

        @Override
        public void onResponse(String response) {
            List<Component> components;
            try {
                components = new LithoDataParser().parse(response, getContext(), viewContext);
            } catch (JSONException e) {
                return;
            }
            RecyclerBinder binder = new RecyclerBinder.Builder()
                    .layoutInfo(new LinearLayoutInfo(getContext(), 1, false))
                    .build(viewContext);
            for (int i = 0; i < components.size(); i++) {
                binder.insertItemAt(i, components.get(i));
            }
            ViewGroup root = (ViewGroup) getView();
            if (root != null) {
                root.removeAllViews();
                root.addView(LithoView.create(getContext(), Recycler.create(viewContext).binder(binder).build()));
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }
}
