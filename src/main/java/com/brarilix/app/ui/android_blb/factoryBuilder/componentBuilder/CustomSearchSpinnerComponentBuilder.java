/*
 * Builds a searchable spinner form field from a JSON description: the JSON becomes a
 * CustomSpinnerViewData, its comma-separated items fill an adapter behind a title placeholder, and
 * the spinner is registered in DynamicViewFragment.formListeners with an optional non-empty
 * validator. A non-empty bundle selects one CustomSearchableSpinner constructor. Otherwise the
 * spinner gets the redirection parameter and the helper, plus a selection listener that rewrites
 * the data URI and triggers a URL redirection. In both branches, position 0 is always the title,
 * so item i of the list sits at adapter position i + 1.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.adapters.CustomFormSpinnerAdapter;
import com.brarilix.app.ui.android_blb.dataModel.CustomSpinnerViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.brarilix.app.ui.specs.FormSpinnerData;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CustomSearchSpinnerComponentBuilder extends BaseComponentBuilder {
    /**
     * Shared by all builders and read from viewMap once at class load; showError fetches it again
     * from the map before each use, so the current entry under that key is what gets updated.
     */
    public static TextView errorText = (TextView) DynamicViewFragment.viewMap.get("spinner_validation_error");

    @Override
    public View buildView(Context context, String viewName, final JSONObject viewData, final DynamicViewHelper dynamicViewHelper) {
        // Re-serializes the JSON object to text so the serializer can map it onto the typed
        // view-data model.
        final CustomSpinnerViewData data = SerializerUtility.fromJson(viewData.toString(), CustomSpinnerViewData.class);
        String itemList = data.getItems();
        List<String> items = new ArrayList<>();
        // The split does no trimming, so "Gold, Silver" yields "Gold" and " Silver". With no items
        // string, the list stays empty and the spinner shows only its title.
        if (itemList != null)
            items = Arrays.asList(itemList.split(","));
        // Default dialog height of 600 is used unless the configured height is positive; 0 or a
        // negative value keeps the default.
        int height = 600;
        if (data.getItemDialogeHeight() > 0)
            height = data.getItemDialogeHeight();
        Map<String, Object> bundle = data.getBundle();
        // A non-empty bundle chooses the bundle-based constructor and skips the selection
        // listener; a null or empty bundle falls through to the redirection-based spinner below.
        if (bundle != null && data.getBundle().size() > 0) {
            final CustomSearchableSpinner spinner = new CustomSearchableSpinner(context, height, data.getBundle());
            dynamicViewHelper.setViewDataValues(context, spinner, data);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            spinner.setLayoutParams(layoutParams);
            spinner.setMinimumHeight(20);
            spinner.setPrompt(data.getTitle());
            spinner.setBackgroundColor(context.getResources().getColor(R.color.card_background));
            spinner.setBackgroundResource(R.drawable.searchable_spinner);

            ArrayList<FormSpinnerData> arrays = new ArrayList<>();
            // The title goes in first through the single-argument constructor so it acts as the
            // unselected placeholder; each real item uses its text for both values.
            arrays.add(new FormSpinnerData(data.getTitle()));
            if (items != null) {
                for (int i = 0; i < items.size(); i++)
                    arrays.add(new FormSpinnerData(items.get(i), items.get(i)));
            }
            ArrayAdapter<FormSpinnerData> adapter = new CustomFormSpinnerAdapter(context, arrays);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            if (items != null && data.getSelectedValue() != null) {
                // Shifts by one for the title entry. "Silver" in ["Gold","Silver"] gives index 1
                // and selection 2, and a value not in the list gives -1 + 1 = 0, which leaves the
                // title selected.
                spinner.setSelection(items.indexOf(data.getSelectedValue()) + 1);
            }
            ArrayList<BlbValidation> spinnersValidators = new ArrayList<>();
            if (data.isNonEmpty()) {
                spinnersValidators.add(new BlbValidation() {
                    @Override
                    public boolean isValid() {
                        // Position 0 is the title placeholder, so the field is valid only once a
                        // real item is chosen.
                        if (spinner.getSelectedItemPosition() > 0)
                            return true;
                        return false;
                    }

                    @Override
                    public void showError() {
                        // Fallback text used when no custom non-empty message is configured.
                        String error = "Incorrect Value";
                        if (data.getIsNonEmptyMessage() != null)
                            error = data.getIsNonEmptyMessage();

                        errorText = (TextView) DynamicViewFragment.viewMap.get("spinner_validation_error");
                        errorText.setText(error);
                        errorText.setVisibility(View.VISIBLE);
                        spinner.setBackground(ContextCompat.getDrawable(context, R.drawable.spinner_border_error));

                    }
                });
            }
            // The listener is registered even when no validator was added, in which case it
            // carries an empty validator list.
            DynamicViewFragment.formListeners.add(new FormListener(spinner, data.getTitle(), spinnersValidators));
            return spinner;
        } else {
            // Without a bundle, this spinner receives the selection redirection parameter and the
            // helper that it passes on to its item dialog.
            final CustomSearchableSpinner spinner = new CustomSearchableSpinner(context, height, data.getOnSelectUrlRedirectionParam(), dynamicViewHelper);
            dynamicViewHelper.setViewDataValues(context, spinner, data);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            spinner.setLayoutParams(layoutParams);
            spinner.setMinimumHeight(20);
            spinner.setPrompt(data.getTitle());
            spinner.setBackgroundColor(context.getResources().getColor(R.color.card_background));
            spinner.setBackgroundResource(R.drawable.searchable_spinner);

            ArrayList<FormSpinnerData> arrays = new ArrayList<>();
            arrays.add(new FormSpinnerData(data.getTitle()));
            // An absent items string leaves this list empty, so the loop adds nothing beyond the
            // title.
            for (int i = 0; i < items.size(); i++)
                arrays.add(new FormSpinnerData(items.get(i), items.get(i)));
            ArrayAdapter<FormSpinnerData> adapter = new CustomFormSpinnerAdapter(context, arrays);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            if (data.getSelectedValue() != null) {
                spinner.setSelection(items.indexOf(data.getSelectedValue()) + 1);
            }
            ArrayList<BlbValidation> spinnersValidators = new ArrayList<>();
            if (data.isNonEmpty()) {
                spinnersValidators.add(new BlbValidation() {
                    @Override
                    public boolean isValid() {
                        if (spinner.getSelectedItemPosition() > 0)
                            return true;
                        return false;
                    }

                    @Override
                    public void showError() {
                        String error = "Incorrect Value";
                        if (data.getIsNonEmptyMessage() != null)
                            error = data.getIsNonEmptyMessage();

                        errorText = (TextView) DynamicViewFragment.viewMap.get("spinner_validation_error");
                        errorText.setText(error);
                        errorText.setVisibility(View.VISIBLE);
                        spinner.setBackground(ContextCompat.getDrawable(context, R.drawable.spinner_border_error));

                    }
                });
            }


            final String baseDataUri = data.getDataUri();
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int pos, long id) {
                    // Redirection runs only when both an action URI and a data URI are configured.
                    // The position is not checked, so selecting the title at position 0 also
                    // redirects.
                    if (data.getActionUri() != null && baseDataUri != null) {
                        String selectedItem = parent.getItemAtPosition(pos).toString();
                        // The result is stored back into data, built each time from the original
                        // URI. Picking "Gold" at position 2 adds "?item=Gold&position=2".
                        data.setDataUri(baseDataUri + "?item=" + selectedItem + "&position=" + pos);
                        // The updated data URI is read back from data, so it carries the query
                        // just appended.
                        dynamicViewHelper.urlRedirection(context, data.getActionUri(),
                                data.getDataUri(), null, null, null, null, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Same registration as the bundle branch, so form validation covers both spinner
            // variants.
            DynamicViewFragment.formListeners.add(new FormListener(spinner, data.getTitle(), spinnersValidators));
            return spinner;
        }
    }

}
