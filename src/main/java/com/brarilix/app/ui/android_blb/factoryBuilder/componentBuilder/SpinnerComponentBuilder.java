/*
 * Builds a searchable spinner form field from a JSON config and adds it to DynamicViewFragment's
 * static form listener list so the form can validate it. The item list comes from the config's
 * items string, read as a JSON list or, when that parse throws, split on commas. Position 0 of the
 * adapter always holds the title, so each real item sits one position higher than its index in
 * values. A non-empty bundle yields a bare spinner whose selections redirect with the position.
 * Otherwise the spinner is wrapped in a vertical layout with child views built from "child", and
 * selecting an item shows the child paired with it. Validation errors are written into a TextView
 * looked up in DynamicViewFragment.viewMap.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonParseException;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.SpinnerViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.brarilix.app.ui.specs.FormSpinnerAdapter;
import com.brarilix.app.ui.specs.FormSpinnerData;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpinnerComponentBuilder extends BaseComponentBuilder {
    /**
     * Assigned when the class loads and reassigned in each showError, so it holds whichever error
     * view was looked up last; the selection listener looks up and hides its own spinner's view.
     */
    public static TextView errorText = (TextView) DynamicViewFragment.viewMap.get("spinner_validation_error");

    public SpinnerComponentBuilder() {

    }

    @Override
    public View buildView(Context context, String screenName, JSONObject viewConfigParsed, DynamicViewHelper helper)
            throws JSONException {
        SpinnerViewData data = SerializerUtility.fromJson(viewConfigParsed.toString(), SpinnerViewData.class);
        String listName = data.getItems();
        ComponentBuilderFactory factoryBuilder = new ComponentBuilderFactory();

        List<String> values;
        // The items string is tried first as a JSON array. If that throws JsonParseException, the
        // raw string is split on commas instead, so Red,Green becomes the two items Red and Green.
        if (listName != null) {
            try {
                values = SerializerUtility.fromJson(listName, List.class);
            } catch (JsonParseException exc) {
                Log.e(getClass().getSimpleName(), "Error while parsing items : " + listName, exc);
                values = Arrays.asList(listName.split(","));
            }
            // A null parse result and a missing items string both leave values as an empty list,
            // so values is non-null for the rest of the method.
            if (values == null) {
                values = new ArrayList<>();
            }
        } else {
            values = new ArrayList<>();
        }
        // The dialog height defaults to 600 and is replaced only by a positive configured value.
        // Zero or a negative value keeps 600.
        int height = 600;
        if (data.getItemDialogeHeight() > 0) {
            height = data.getItemDialogeHeight();
        }

        JSONArray jsonArray = new JSONArray();
        // "child" is optional here. Without it the child loop further down sees an empty array and
        // builds no child views.
        if (viewConfigParsed.has("child")) {
            jsonArray = viewConfigParsed.getJSONArray("child");
        }

        // A non-empty bundle selects the bundle-taking SearchableSpinner constructor. This path
        // returns the spinner itself, with no wrapper and no child views.
        if (data.getBundle() != null && data.getBundle().size() > 0) {
            SearchableSpinner simSpinner = new SearchableSpinner(context, height, data.getBundle());
            helper.setViewDataValues(context, simSpinner, data);
            simSpinner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            simSpinner.setMinimumHeight(20);
            simSpinner.setPrompt(data.getTitle());
            simSpinner.setBackgroundResource(R.drawable.searchable_spinner);
            if (data.getBackground()!=null && data.getBackground().getSingleColor()!=null) {
                // setBackgroundColor installs a plain colour drawable, so a configured single
                // colour replaces the searchable_spinner drawable set just above.
                simSpinner.setBackgroundColor(Color.parseColor(data.getBackground().getSingleColor()));
            }

            ArrayList<FormSpinnerData> subListNames = new ArrayList<>();
            // This title entry occupies position 0, which the validation below treats as nothing
            // chosen.
            FormSpinnerData test = new FormSpinnerData(data.getTitle());

            subListNames.add(test);
            if (values != null) {
                for (int i = 0; i < values.size(); i++) {
                    // In this branch each value is passed as both arguments of FormSpinnerData.
                    FormSpinnerData test1 = new FormSpinnerData(values.get(i), values.get(i));

                    subListNames.add(test1);
                }
            }
            FormSpinnerAdapter simAdapter = new FormSpinnerAdapter(context, subListNames);
            simAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            simSpinner.setAdapter(simAdapter);
            if (values != null) {
                // With values [A, B, C] and selected value B, indexOf gives 1 and the selection
                // becomes 2 because of the title row. A selected value that is not in the list
                // gives -1, which selects position 0, the title.
                Integer seletedIndex = values.indexOf(data.getSelectedValue());
                if (data.getSelectedValue() != null) {
                    simSpinner.setSelection(seletedIndex + 1);
                }
            }

            ArrayList<BlbValidation> validations = new ArrayList<>();
            if (data.isNonEmpty()) {
                validations.add(new BlbValidation() {
                    @Override
                    public boolean isValid() {
                        // Passes only once the user has moved off the title row at position 0.
                        return simSpinner.getSelectedItemPosition() > 0;
                    }

                    @Override
                    public void showError() {
                        String errorMessage = "Invalid Value";
                        if (data.getIsNonEmptyMessage() != null) {
                            errorMessage = data.getIsNonEmptyMessage();
                        }
                        // The shared error view is looked up when the error is shown, not when the
                        // spinner is built, so the lookup uses whatever viewMap holds at that
                        // moment.
                        errorText = (TextView) DynamicViewFragment.viewMap.get("spinner_validation_error");
                        if (errorText != null) {
                            errorText.setPadding(0, 4, 0, 4);
                            errorText.setTextSize(12);
                            errorText.setTextColor(
                                    helper.getColorValue(context, com.razorpay.R.attr.colorError));
                            errorText.setText(errorMessage);
                            errorText.setVisibility(View.VISIBLE);
                        }
                        simSpinner.setBackground(ContextCompat.getDrawable(context,
                                R.drawable.text_view_border_error));
                    }
                });
            }
            // The base URI is captured once so that each selection rebuilds the URI from the
            // original value. For example, base u and position 3 always give u?position=3, instead
            // of appending to a query left by an earlier selection.
            final String baseDataUri = data.getDataUri();
            simSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Redirects only when both an action URI and a data URI are configured.
                    if (data.getActionUri() != null && data.getDataUri() != null) {
                        data.setDataUri(baseDataUri + "?position=" + position);
                        helper.urlRedirection(context, data.getActionUri(), data.getDataUri(), null, null, null, null, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Registered under the title and, when an id is present, also under the id, with the
            // same validations list for both entries.
            DynamicViewFragment.formListeners.add(new FormListener(simSpinner, data.getTitle(), validations));
            if (data.getId() != null) {
                DynamicViewFragment.formListeners.add(new FormListener(simSpinner, data.getId(), validations));
            }
            return simSpinner;
        } else {
            // The non-bundle path passes the enableDialog flag to SearchableSpinner instead of a
            // bundle.
            SearchableSpinner simSpinner = new SearchableSpinner(context, height, data.isEnableDialog());
            helper.setViewDataValues(context, simSpinner, data);
            simSpinner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            simSpinner.setMinimumHeight(20);
            simSpinner.setPrompt(data.getTitle());
            simSpinner.setBackground(ContextCompat.getDrawable(context, R.drawable.searchable_spinner));

            // setBackgroundColor replaces the drawable from the previous line with a colour taken
            // from the theme's formBackgroundColor attribute.
            simSpinner.setBackgroundColor(
                    helper.getColorValue(context, R.attr.formBackgroundColor));

            ArrayList<FormSpinnerData> subListNames = new ArrayList<>();
            FormSpinnerData test = new FormSpinnerData(data.getTitle());

            subListNames.add(test);
            // An item splitting on '_' into two or more parts supplies elements [0] and [1] of
            // StringUtils.g as the label and subtext. Other items are used whole as the label.
            for (int i = 0; i < values.size(); i++) {

                if (StringUtils.split(values.get(i), '_').length >= 2) {
                    FormSpinnerData test1 = new FormSpinnerData(StringUtils.split(values.get(i), '_')[0],
                            StringUtils.split(values.get(i), '_')[1]);
                    subListNames.add(test1);
                } else {
                    FormSpinnerData test1 = new FormSpinnerData(values.get(i));

                    subListNames.add(test1);
                }
            }
            FormSpinnerAdapter simAdapter = new FormSpinnerAdapter(context, subListNames);
            simSpinner.setAdapter(simAdapter);
            // Uses the same +1 offset for the title row as the bundle branch.
            if (data.getSelectedValue() != null) {
                Integer seletedIndex = values.indexOf(data.getSelectedValue());
                simSpinner.setSelection(seletedIndex + 1);
            }
            ArrayList<BlbValidation> validations = new ArrayList<>();
            if (data.isNonEmpty()) {
                validations.add(new BlbValidation() {
                    @Override
                    public boolean isValid() {
                        return simSpinner.getSelectedItemPosition() > 0;
                    }

                    @Override
                    public void showError() {
                        String errorMessage = "Invalid Value";
                        if (data.getIsNonEmptyMessage() != null) {
                            errorMessage = data.getIsNonEmptyMessage();
                        }
                        // The config's own error view id is used when given, otherwise the shared
                        // spinner_validation_error view. The selection listener below looks up the
                        // same id to hide it.
                        if (data.getErrorTextId() != null) {
                            errorText = (TextView) DynamicViewFragment.viewMap.get(data.getErrorTextId());
                        } else {
                            errorText = (TextView) DynamicViewFragment.viewMap.get("spinner_validation_error");
                        }
                        if (errorText != null) {
                            errorText.setPadding(0, 4, 0, 4);
                            errorText.setTextSize(12);
                            errorText.setText(errorMessage);
                            errorText.setVisibility(View.VISIBLE);
                        }
                        simSpinner.setBackground(
                                ContextCompat.getDrawable(context, R.drawable.spinner_border_error));
                    }
                });
            }

            // Children are kept in config order, so childViews index i pairs with adapter position
            // i + 1.
            List<View> childViews = new ArrayList<>();
            data.getChildView();

            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Add the spinner to the layout
            ll.addView(simSpinner);
            if (jsonArray != null) {

                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject object = jsonArray.getJSONObject(x);

                    String componentViewType = object.getString("component_view_type");
                    BaseComponentBuilder builder = factoryBuilder.getBuilder(componentViewType);
                    View childView = builder.buildView(context, screenName, object, helper);
                    // Each child starts white and hidden, and only the selection listener makes
                    // one visible.
                    childView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    childView.setVisibility(View.GONE);
                    childViews.add(childView);
                    ll.addView(childView);
                }
            }
            final String baseDataUri = data.getDataUri();
            simSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // On every selection all children are hidden first. For example, position 2
                    // then shows childViews[1]. Position 0 (the title) shows none, and a position
                    // beyond the child count shows none because of the size check.
                    if (childViews.size() > 0) {
                        for (View childView : childViews) {
                            childView.setVisibility(View.GONE);
                        }
                        if (position > 0 && childViews.size() >= position && childViews.get(position - 1) != null) {
                            View childView = childViews.get(position - 1);
                            if (childView != null) {
                                childView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Selecting an item clears this spinner's error: the view under the same id
                    // used by showError is hidden and the normal drawable is restored.
                    TextView ownErrorText = (TextView) DynamicViewFragment.viewMap.get(
                            data.getErrorTextId() != null ? data.getErrorTextId() : "spinner_validation_error");
                    if (ownErrorText != null) {
                        ownErrorText.setVisibility(View.GONE);
                    }
                    simSpinner.setBackground(ContextCompat.getDrawable(context, R.drawable.searchable_spinner));

                    if (data.getActionUri() != null && data.getDataUri() != null) {
                        // Both the adapter item's toString() and its position go into the query.
                        // For example, base u and position 1 give u?item=<that text>&position=1.
                        String selectedItem = parent.getItemAtPosition(position).toString();
                        data.setDataUri(baseDataUri + "?item=" + selectedItem + "&position=" + position);
                        helper.urlRedirection(context, data.getActionUri(), data.getDataUri(), null, null, null, null, null);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Registered under the title and under the id. Unlike the bundle branch, the id entry
            // is added even when the id is null.
            DynamicViewFragment.formListeners.add(new FormListener(simSpinner, data.getTitle(), validations));
            DynamicViewFragment.formListeners.add(new FormListener(simSpinner, data.getId(), validations));

            // The wrapper is returned so the child views sit below the spinner in one vertical
            // column.
            return ll;

        }

    }
}
