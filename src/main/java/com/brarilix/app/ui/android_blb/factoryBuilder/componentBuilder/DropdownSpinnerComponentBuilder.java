/*
 * Builds a dropdown Spinner from a JSON description. The JSON is parsed into
 * DropdownSpinnerViewData, shared view settings and the background are applied, and the adapter
 * gets one row per dropdown item, pairing its text with its app and data URIs. Each selection
 * redirects through the view helper. When the data URI contains "FAQ", the item text is also saved
 * as the FAQ language preference and reported to analytics.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.adapters.DropdownSpinnerAdapter;
import com.brarilix.app.ui.android_blb.dataModel.DropdownSpinnerData;
import com.brarilix.app.ui.android_blb.dataModel.DropdownSpinnerViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

public class DropdownSpinnerComponentBuilder extends BaseComponentBuilder {
    @Inject
    public SharedPreferences mSharedPreferences;

    /**
     * Each dropdown item must have an entry in redirects keyed by its exact text, holding string
     * data_uri and app_uri fields; there is no fallback for a missing entry.
     */
    private void setSpinnerAdapter(Context context, Spinner spinner, DropdownSpinnerViewData spinnerViewData) {
        DropdownSpinnerAdapter dropdownSpinnerAdapter;
        ArrayList<DropdownSpinnerData> spinnerDataList = new ArrayList<DropdownSpinnerData>();
        for (String spinnerItem : spinnerViewData.getDropdownItems()) {
            String uri = spinnerViewData.getRedirects().get(spinnerItem).getAsJsonObject().get("data_uri").getAsString();
            String appUri = spinnerViewData.getRedirects().get(spinnerItem).getAsJsonObject().get("app_uri").getAsString();
            spinnerDataList.add(new DropdownSpinnerData(spinnerItem, appUri, uri));
        }
        dropdownSpinnerAdapter = new DropdownSpinnerAdapter(context, spinnerDataList);
        spinner.setAdapter(dropdownSpinnerAdapter);
        // Selects the configured index without animation; the selection listener is only attached
        // later in buildView.
        spinner.setSelection(spinnerViewData.getSelection(), false);
    }

    @Override
    public View buildView(Context context, String typeString, JSONObject jsonObject, DynamicViewHelper viewHelper) {
        DropdownSpinnerViewData spinnerViewData = SerializerUtility.fromJson(jsonObject.toString(), DropdownSpinnerViewData.class);
        Spinner spinner = new Spinner(context, Spinner.MODE_DROPDOWN);

        viewHelper.setViewDataValues(context, spinner, spinnerViewData);

        spinner.setBackgroundResource(R.drawable.dropdown_spinner_background_arrow);

        setSpinnerAdapter(context, spinner, spinnerViewData);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> aroSpinner, View view, int position, long id) {
                // The item comes from the DropdownSpinnerAdapter set above, so the cast to
                // DropdownSpinnerData holds; only the app and data URIs are passed to the
                // redirect, with the other arguments left null.
                DropdownSpinnerData spinnerData = (DropdownSpinnerData) aroSpinner.getItemAtPosition(position);
                viewHelper.urlRedirection(context, spinnerData.getAppUri(), spinnerData.getDataUri(), null, null, null, null, null);

                // The check is a case-sensitive substring match on the data URI.
                if (spinnerData.getDataUri().contains("FAQ")) {
                    new ActionUtilities(context).setFaqLanguagePref(spinnerData.getText(), viewHelper.getTabActivity(context));

                    // A null or empty configured text falls back to a generated label; for
                    // example, picking "Hindi" reports "FAQ_LANG Hindi" under the configured
                    // analytics title.
                    String analyticsText = spinnerViewData.getAnalyticsComponentText();
                    if (spinnerViewData.getAnalyticsComponentText() == null || spinnerViewData.getAnalyticsComponentText().equals("")) {
                        analyticsText = "FAQ_LANG " + spinnerData.getText();
                    }

                    viewHelper.getTabActivity(context).onButtonClick(viewHelper.getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(),
                            analyticsText, spinnerViewData.getAnalyticsComponentTitle());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        return spinner;
    }
}
