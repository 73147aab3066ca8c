/*
 * Keeps a single string value for one form field, whatever kind of widget drives it. One listener
 * can be attached to a text field, radio group, custom spinner, date picker, checkbox or switch,
 * button group or platform spinner. Each callback overwrites output with that widget's current
 * value as text; getOutput then returns the field's value and getInitialValue the value it started
 * with. When a localization map is given, the constructor value and selections from the button
 * group and platform spinner are passed through the map by key before being stored.
 */
package com.brarilix.app.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.brarilix.app.ui.specs.ButtonGroupSpec;
import com.brarilix.app.ui.specs.FormSpinnerData;
import com.fenbelix.core.view.CustomSpinner;
import com.fenbelix.core.view.DatePickerEditText;

import java.util.Map;

public class FormFieldsListener implements TextWatcher, RadioGroup.OnCheckedChangeListener, CustomSpinner.SelectionChange,
        DatePickerEditText.DateChange, CompoundButton.OnCheckedChangeListener, ButtonGroupSpec.SelectListener, AdapterView.OnItemSelectedListener {

    /**
     * Latest value reported by whichever widget fired last; can be null after a lookup misses the
     * map or the spinner placeholder is chosen.
     */
    private String output;
    /**
     * Starting value, fixed at construction, kept so callers can compare it with output.
     */
    private String initialValue;

    private Map<String, String> localizationMap;


    /**
     * Without a map, the raw value serves as both the initial value and the current value.
     */
    public FormFieldsListener(String init) {
        this.initialValue = init;
        this.output = init;
    }

    public void init() {

    }

    /**
     * Only this text callback records anything, because it sees the finished text after each edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        this.output = editable.toString();

    }

    public String getInitialValue() {
        return initialValue;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    public String getOutput() {
        return output;
    }

    /**
     * Takes the label of the button now checked, so the stored value is the visible text, not the
     * view id.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton rb = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        this.output = rb.getText().toString();
    }

    @Override
    public void onDateChange(String date) {
        this.output = date;
    }

    /**
     * A null selection leaves the previous output unchanged instead of clearing it.
     */
    @Override
    public void onSelectionChange(Object data, int i) {
        if (data != null) {
            this.output = data.toString();
        }
    }

    /**
     * With a map, the raw value is replaced by map.get(data); a key that is not in the map
     * therefore yields null.
     */
    @Override
    public void onSelect(String data) {
        this.output = data;
        if (localizationMap != null) {
            this.output = localizationMap.get(data);
        }
    }

    /**
     * Stores the check state as the literal strings "true" and "false".
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            this.output = "true";
        } else {
            this.output = "false";
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        FormSpinnerData item = (FormSpinnerData) adapterView.getSelectedItem();
        // Position 0 counts as "nothing chosen": output becomes null and the method returns before
        // touching the error state.
        if (position == 0) {
            this.output = null;
            return;
        } else {
            // Clears the error on the TextInputLayout found two parents above the item view, once
            // a real choice is made.
            TextInputLayout ll = (TextInputLayout) view.getParent().getParent();
            ll.setErrorEnabled(false);
        }
        // Combines the main and sub text with the separator "@@": a main of "A" and a sub of "B"
        // give "A@@B". With a map, each part is looked up by key first, so "A" mapped to "x" and
        // "B" mapped to "y" give "x@@y".
        if (localizationMap != null) {
            this.output = localizationMap.get(item.getMainText());
            if (item.getSubText() != null) {
                this.output = this.output + "@@" + localizationMap.get(item.getSubText());
            }
        } else {
            this.output = item.getMainText();
            if (item.getSubText() != null) {
                this.output = this.output + "@@" + item.getSubText();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void setOutput(String output) {
        this.output = output;
    }

    /**
     * Both output and initialValue come from the same map lookup, so a value that is absent from
     * the map makes both null.
     */
    public FormFieldsListener(String output, Map<String, String> localizationMap) {
        this.output = output;
        this.initialValue = output;
        this.localizationMap = localizationMap;

        if (this.localizationMap != null) {
            this.output = localizationMap.get(output);
            this.initialValue = localizationMap.get(output);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
