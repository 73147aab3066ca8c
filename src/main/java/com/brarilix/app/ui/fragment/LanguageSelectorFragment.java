/*
 * Lets the user pick a language from a radio group, applies it through the tab activity, then
 * reports it to the server. submit calls changeLocale with the selected value before it builds the
 * request, because getLanguageParams reads the locale from the activity's locale manager and not
 * from the radio group. The request is a JSON POST and is scheduled only when the auth manager
 * reports it is ready. Otherwise the change stays on the device. The fields come from inject, so
 * it has to run before initForm or submit use them.
 */
package com.brarilix.app.ui.fragment;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.AuthorizedStringRequest;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.activity.BaseLocaleManager;
import com.fenbelix.core.validations.NotEmpty;
import com.fenbelix.core.view.CustomRadioGroup;

import in.rebase.app.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class LanguageSelectorFragment extends GenericFormFragment {
    /**
     * Bound from the layout by Butter Knife; NotEmpty adds a form validation rule on the
     * selection.
     */
    @NotEmpty @Bind(R.id.locale_selector_field)
    public CustomRadioGroup languageSelectRadioGroup;

    /**
     * Builds a one-entry map whose "locale" value is the customLocale of the activity's locale
     * manager, cast to BaseLocaleManager; the value is read again on every call.
     */
    private Map<String, String> getLanguageParams() {
        Map<String,String> map = new HashMap<>();

        map.put("locale", ((BaseLocaleManager)tabActivity.getLocaleManager()).customLocale);
        return map;
    }

    private StringRequest getRequest(LanguageListener languageListener) {
        // Timeout in milliseconds: 180000, which is three minutes, when no client configuration
        // was injected, otherwise the configured VOLLEY_TIMEOUT_IN_MS value.
        CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest((clientConfigurationActiveRecord==null?
                180000:
                clientConfigurationActiveRecord.<Integer>getValue(ClientConfigurationActiveRecord
                        .VOLLEY_TIMEOUT_IN_MS)));
        request.uri = "/language/update/";

        // The URL comes from the request's uri combined with the current user id, and one listener
        // object receives both the success and the error callback.
        return new AuthorizedStringRequest(Request.Method.POST, request.getUrl(authManager.getUserId()),
                languageListener, languageListener, authManager, getLanguageParams()) {
            @Override
            public byte[] getBody() {
                // Starts as an empty array, so an empty body is returned instead of null if the
                // UTF-8 encoding throws.
                byte[] body = new byte[0];
                // The params are rebuilt and turned into JSON each time the body is requested, so
                // the locale is read then, not when the request object was created.
                String data = SerializerUtility.toJson(getLanguageParams());
                try {
                    body = data.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.fillInStackTrace();
                }
                return body;

            }

            @Override
            public String getBodyContentType() {
                // Declares JSON in UTF-8 to match the bytes that getBody produces.
                return "application/json; charset=utf-8";
            }

        };
    }

    private void updateLanguage() {
        if (authManager.isReady()) {
            // A request is built and queued only while authentication is ready; when it is not,
            // nothing is sent and no retry is arranged here.
            StringRequest request = getRequest(new LanguageListener());
            customRequestHandler.schedulePostRequest(request);

        }
    }

    /**
     * Both callbacks have empty bodies, so neither the response nor an error changes the screen.
     */
    public class LanguageListener
            implements Response.Listener<String>, Response.ErrorListener {
        @Override
        public void onResponse(String response) {}

        @Override
        public void onErrorResponse(VolleyError error) {}
    }

    @Override
    public void initForm() {
        // Lays the options out vertically, then gives each RadioButton child 50 pixels of padding
        // on every side and the platform TextAppearance style; children that are not RadioButtons
        // are skipped.
        languageSelectRadioGroup.radioGroup.setOrientation(LinearLayout.VERTICAL);

        // Set radio button padding
        for (int i = 0, childCount = languageSelectRadioGroup.radioGroup.getChildCount(); i < childCount; i++) {
            if (languageSelectRadioGroup.radioGroup.getChildAt(i) instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) languageSelectRadioGroup.radioGroup.getChildAt(i);
                radioButton.setPadding(50, 50, 50, 50);

                radioButton.setTextAppearance(languageSelectRadioGroup.getContext(),
                        android.R.style.TextAppearance);
            }
        }

        // Uses mTabActivity, which is set through the base-class injector, and not this class's
        // own tabActivity field.
        mTabActivity.disableNavIconIfLoginPending();
    }

    /**
     * Gets the UserComponent from the hosting activity; the casts throw ClassCastException if the
     * activity is not a HasComponent or the component is not a UserComponent.
     */
    @Override
    public void inject() {
        ((UserComponent)((HasComponent)getActivity()).getComponent()).inject(this);
    }

    @Override
    public void submit() {
        tabActivity.changeLocale(languageSelectRadioGroup.getSelected().toString());
        updateLanguage();
    }

    /**
     * These four fields are set by the injector after the base-class members. tabActivity is a
     * separate field from the base class's mTabActivity, even though both hold a TabActivity.
     */
    public CustomRequestHandler customRequestHandler;

    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;

    public AuthManager authManager;

    public TabActivity tabActivity;
}
