/*
 * Text field box that acts as a form field and carries validation rules for its inner edit text.
 * The inner SCEditText is found after inflation and backs the value, the serialization and all the
 * rules. The error methods route through the library's error handling and then redraw the border.
 * An optional custom border color, read from a styled attribute, replaces the panel background
 * whenever the highlight is not the error color.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;

import com.mobsandgeeks.saripaar.QuickRule;

import commons.validator.routines.RegexValidator;

import in.rebase.app.R;

import java.util.List;
import java.util.regex.Pattern;

import app.sqlutil.TextHelper;

import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public class SCTextInputLayout extends TextFieldBoxes implements IFormField {
    /**
     * -1 means no custom border color was styled.
     */
    public int borderColor = -1;
    public SCEditText editText;

    public static class MinimumLengthRule extends QuickRule<SCTextInputLayout> {
        public String message;
        public int minLength;

        @Override
        public boolean isValid(SCTextInputLayout value) {
            // Counts raw characters, spaces included. Example: with minLength 3, "ab " passes but
            // "ab" fails.
            return value.editText.getText().length() >= this.minLength;
        }

        @Override
        public String getMessage(Context context) {
            return this.message;
        }

        public MinimumLengthRule(int minLength) {
            this.minLength = minLength;
            this.message = "Invalid minimum length";
        }

        public MinimumLengthRule(int minLength, String message) {
            this.minLength = minLength;
            this.message = message;
        }
    }

    public static class NotEmptyRule extends QuickRule<SCTextInputLayout> {
        @Override
        public boolean isValid(SCTextInputLayout value) {
            Editable text = value.editText.getText();
            // Whitespace-only text counts as empty.
            return text != null && !text.toString().trim().isEmpty();
        }

        @Override
        public String getMessage(Context context) {
            return context.getString(R.string.this_field_is_required);
        }
    }

    public static class PatternRule extends NotEmptyRule {
        public String message;
        public String pattern;

        @Override
        public boolean isValid(SCTextInputLayout value) {
            // Empty text fails before the regex runs; the true argument makes RegexValidator match
            // case-sensitively.
            return super.isValid(value) && new RegexValidator(this.pattern, true).isValid(value.editText.getText().toString());
        }

        @Override
        public String getMessage(Context context) {
            // Falls back to the generic invalid-value string when no message was given.
            return this.message == null ? context.getString(R.string.invalid_value) : this.message;
        }

        public PatternRule(String pattern) {
            this.pattern = pattern;
            this.message = null;
        }

        public PatternRule(String pattern, String message) {
            this.pattern = pattern;
            this.message = message;
        }
    }

    public static class ValidateMobileNumberAndDuplicateCheckRuleForReference extends QuickRule<SCTextInputLayout> {
        /**
         * Set by isValid only on failure, so getMessage is meaningful only after isValid has
         * returned false.
         */
        public int errorMessageRes;
        /**
         * Accepts the empty string or ten digits starting with 6, 7, 8 or 9; the anchors make find
         * behave as a whole-string match. Example: "9876543210" passes, while "5876543210" and
         * "98765" fail.
         */
        public String mobilePattern = "^(|[6789][0-9]{9})$";
        public List<String> existingNumbers;

        public ValidateMobileNumberAndDuplicateCheckRuleForReference(List<String> existingNumbers) {
            this.existingNumbers = existingNumbers;
        }

        @Override
        public boolean isValid(SCTextInputLayout textInputLayout) {
            Editable text = textInputLayout.editText.getText();
            // An empty number passes the pattern and then goes on to the duplicate check.
            if (!Pattern.compile(this.mobilePattern).matcher(text.toString()).find()) {
                this.errorMessageRes = R.string.invalid_mobile_number;
                return false;
            } else if (this.existingNumbers.contains(text.toString()) || this.existingNumbers.contains(TextHelper.newBuilderString("0").append(text.toString()).toString()) || this.existingNumbers.contains(TextHelper.newBuilderString("+91").append(text.toString()).toString())) {
                // Already listed, with or without a leading 0 or country code
                this.errorMessageRes = R.string.add_already_mobile_number_reference_desc;
                return false;
            } else {
                return true;
            }
        }

        @Override
        public String getMessage(Context context) {
            return context.getString(this.errorMessageRes);
        }
    }

    public SCTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.extra_input_style, 0, 0);
            try {
                // Index 0; stays -1 when the attribute is unset.
                this.borderColor = array.getColor(0, -1);
            } finally {
                array.recycle();
            }
        }
    }

    public String getFieldName() {
        // Always throws; callers cannot get a field name from this class.
        throw new UnsupportedOperationException("getFieldName() not supported for SCTextInputLayout");
    }

    public Object getValue() {
        return this.editText.getText();
    }

    @Override
    public void onFinishInflate() {
        // Assigned before super.onFinishInflate, so editText is already set when the superclass
        // runs its own finishing step.
        this.editText = (SCEditText) findEditTextChild();
        super.onFinishInflate();
    }

    @Override
    public void setRecorder(Recorder recorder) {
    }

    @Override
    public String serializeValue() {
        Editable editable = this.editText.getText();
        // Returns null when the edit text has no Editable.
        return editable == null ? null : editable.toString();
    }

    @Override
    public void setError(CharSequence error) {
        // A null error clears the error; otherwise the superclass's two-argument setError shows it
        // without requesting focus. Both paths redraw the border afterwards.
        if (error == null) {
            super.removeError();
            updateBorder();
            return;
        }
        super.setError(error.toString(), false);
        updateBorder();
    }

    /**
     * Same as setError(null).
     */
    public void clearError() {
        setError(null);
    }

    @Override
    public void removeError() {
        super.removeError();
        updateBorder();
    }

    @Override
    public void setError(String errorText, boolean requestFocus) {
        super.removeError();
        updateBorder();
    }

    @Override
    public void setHighlightColor(int color) {
        super.setHighlightColor(color);
        // Reapplies the custom border after the superclass paints the highlight, except when the
        // highlight is the error color, so errors keep their own color.
        if (this.borderColor != -1 && color != errorColor) {
            this.panel.setBackgroundColor(this.borderColor);
        }
    }

    public void setEditTextTag(String tag) {
        this.editText.setTag(tag);
    }
}
