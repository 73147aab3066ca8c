/*
 * Wraps one form field, either an Android view or a component builder, together with its id and
 * validation rules. getOutput turns the field's current state into a string. The two validation
 * methods check the rules, one of them also showing the error and focusing the field. Which
 * constructor is used decides which of view, radioButton and componentBuilder are set.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.CustomSearchableSpinner;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.SearchableSpinner;
import com.brarilix.app.ui.specs.FormSpinnerData;
import com.fenbelix.core.proto.ProtoButton;

import github.hongbeomi.dividerseekbar.DividerSeekBar;

import java.util.List;

public class FormListener {
    private View view;
    private View radioButton;
    private String id;
    private List<BlbValidation> validations;
    private BaseComponentBuilder componentBuilder;

    public FormListener(View view, String id) {
        this.view = view;
        this.id = id;
    }

    public BaseComponentBuilder getComponentBuilder() {
        return componentBuilder;
    }

    public String getId() {
        return id;
    }

    /**
     * A component builder takes precedence over the view. The instanceof checks are ordered so
     * EditText, CheckBox and SwitchCompat, which extend TextView, match before the generic
     * TextView branch.
     */
    public String getOutput() {
        if (componentBuilder != null) {
            return componentBuilder.getFormValue();
        } else {
            if (view instanceof EditText) {
                return ((EditText) view).getText().toString();
            } else if (view instanceof CheckBox) {
                return String.valueOf(((CheckBox) view).isChecked());
            } else if (view instanceof MaterialCardView) {
                // For a card the value is the view's resource id as a decimal string, not any
                // content.
                return String.valueOf(view.getId());
            } else if (view instanceof SearchableSpinner) {
                // Assumes every selected spinner item is a FormSpinnerData.
                return ((FormSpinnerData) ((SearchableSpinner) view).getSelectedItem()).getMainText();
            } else if (view instanceof RadioGroup) {
                // radioButton is set only by the four-argument constructor. An unchecked button
                // falls through to null.
                if (((RadioButton) radioButton).isChecked()) {
                    return ((RadioButton) radioButton).getText().toString();
                }
            } else if (view instanceof SwitchCompat) {
                return String.valueOf(((SwitchCompat) view).isChecked());
            } else if (view instanceof CustomSearchableSpinner) {
                return ((FormSpinnerData) ((CustomSearchableSpinner)view).getSelectedItem()).getMainText();
            } else if (view instanceof DividerSeekBar) {
                return String.valueOf(((DividerSeekBar) view).getProgress());
            } else if (view instanceof ProtoButton) {
                return ((ProtoButton) view).getText().toString();
            } else if (view instanceof TextView) {
                return ((TextView) view).getText().toString();
            }
        }
        // Reached for unrecognised view types and for an unchecked radio button.
        return null;
    }

    public View getView() {
        return view;
    }

    /**
     * Returns true for a null or empty list. Rules are skipped while the view is not shown unless
     * a builder backs the field. The first failing rule shows its error, focuses the view if there
     * is one, and stops the loop.
     */
    public boolean isValidationSatisfied() {
        if (validations != null && validations.size() != 0) {
            for (BlbValidation validation : validations) {
                if((view != null && view.isShown()) || (componentBuilder != null)){
                    if (!validation.isValid()) {
                        validation.showError();
                        if (view != null) {
                            view.requestFocus();
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Applies the same visibility rule and checks as isValidationSatisfied but shows no error and
     * moves no focus.
     */
    public boolean isValidationSatisfiedWithoutErrorFocus() {
        if (validations != null && validations.size() != 0) {
            for (BlbValidation validation : validations) {
                if((view != null && view.isShown()) || (componentBuilder != null)) {
                    if (!validation.isValid()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Sets no radio button or builder.
     */
    public FormListener(View view, String id, List<BlbValidation> validations) {
        this.view = view;
        this.id = id;
        this.validations = validations;
    }

    /**
     * The only constructor that sets radioButton, which getOutput needs for RadioGroup views.
     */
    public FormListener(View view, String id, View radioButton, List<BlbValidation> validations) {
        this.view = view;
        this.radioButton = radioButton;
        this.id = id;
        this.validations = validations;
    }

    /**
     * Leaves view null, so validation never requests focus for this field.
     */
    public FormListener(BaseComponentBuilder componentBuilder, String id, List<BlbValidation> validations) {
        this.componentBuilder = componentBuilder;
        this.id = id;
        this.validations = validations;
    }
}
