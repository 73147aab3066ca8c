/*
 * Drives form validation for a fragment on top of the Saripaar Validator. init creates the
 * validator and hooks up a submit button, and a click on that button runs validate. The result
 * comes back through onValidationSucceeded or onValidationFailed, and both post a FormSubmitEvent
 * carrying a JSON snapshot of the validated fields. On failure, earlier errors are cleared, each
 * failing field shows the message of its first failed rule, and the screen scrolls toward the
 * topmost failing field. Errors go to a view registered with setErrorView, or else to the field's
 * TextInputLayout, IFormField, SCTextInputLayout or AddressView.
 */
package com.brarilix.app.ui.view;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FormSubmitEvent;
import com.brarilix.app.ui.viewprocessor.DocumentUploadHelper;
import com.brarilix.app.validation.OptionalLength;
import com.brarilix.app.validation.OptionalPattern;
import com.fenbelix.core.utils.ViewUtility;
import com.fenbelix.core.utils.AnimationUtility;
import com.fenbelix.core.validations.AddressViewValidationAdapter;
import com.fenbelix.core.validations.CustomCheckBoxValidationAdapter;
import com.fenbelix.core.validations.CustomRadioGroupValidationAdapter;
import com.fenbelix.core.validations.CustomSpinnerValidationAdapter;
import com.fenbelix.core.validations.Equals;
import com.fenbelix.core.validations.MaxLength;
import com.fenbelix.core.validations.MinAge;
import com.fenbelix.core.validations.UniqueValue;
import com.fenbelix.core.view.AddressView;
import com.fenbelix.core.view.DatePickerEditText;
import com.fenbelix.core.view.FileInputField;
import com.fenbelix.core.view.IFormField;
import com.fenbelix.core.view.SCEditText;
import com.fenbelix.core.view.SCTextInputLayout;
import com.fenbelix.core.view.UnlockFileInputField;

import in.rebase.app.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * init must run before the other methods, because it creates mValidator and stores mFragment.
 * mEventBus must be injected before the first validation result, because both results post to it.
 */
public class FormHandler implements Validator.ValidationListener,
        View.OnClickListener {

    /**
     * Empty focus listener that setErrorMessage uses as a marker. A TextInputLayout that carries
     * it already has an EditTextErrorClearListener on its edit text, so the watcher is added only
     * once.
     */
    private static View.OnFocusChangeListener DO_NOTHING_LISTENER;

    static {
        // Runs once when the class loads, so the custom annotations and adapters are registered
        // with Saripaar before init builds any Validator. The MinAge and NotEmpty entries bind the
        // annotation to a specific view type through its adapter.
        Validator.registerAnnotation(MinAge.class, DatePickerEditText.class,
                new DatePickerEditText.ValidationAdapter());

        Validator.registerAnnotation(NotEmpty.class, FileInputField.class,
                new FileInputField.ValidationAdapter());

        Validator.registerAnnotation(NotEmpty.class, UnlockFileInputField.class,
                new UnlockFileInputField.ValidationAdapter());

        Validator.registerAnnotation(UniqueValue.class);
        Validator.registerAnnotation(com.fenbelix.core.validations.NotEmpty.class);
        Validator.registerAnnotation(Equals.class);
        Validator.registerAnnotation(OptionalLength.class);
        Validator.registerAnnotation(OptionalPattern.class);
        Validator.registerAnnotation(MaxLength.class);

        CustomCheckBoxValidationAdapter.register();
        AddressViewValidationAdapter.register();
        CustomSpinnerValidationAdapter.register();
        CustomRadioGroupValidationAdapter.register();


        DO_NOTHING_LISTENER = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        };
    }

    private Listener mListener;

    private Fragment mFragment;

    @Inject
    public EventBus mEventBus;


    /**
     * Maps a view id to the name logFormSubmit computed for it, and is kept across calls so each
     * id's resource entry name is looked up once. It stores the name before any duplicate suffix
     * is added.
     */
    private Map<Integer, String> resIdMap;

    /**
     * Key set of the validator's view-to-rules map, read by reflection in logFormSubmit. It stays
     * null while that read fails.
     */
    private Set<View> mViews;

    /**
     * Errors from the last failed validation, which are cleared from the screen at the start of
     * the next failure.
     */
    private List<ValidationError> oldErrors;



    /**
     * Scratch buffer for getLocationOnScreen, shared by getScrollY and onValidationFailed. Index 1
     * holds the y coordinate, so a caller must copy it out before the next call overwrites it.
     */
    private int[] mTmpLocation = new int[2];

    public Validator mValidator;

    /**
     * Maps a field view id to a separate error view, filled by setErrorView. When an entry exists,
     * it takes precedence over every other way of showing or clearing that field's error.
     */
    private Map<Integer, View> mErrorViewMap;


    public static interface Listener {
        void onSubmitButtonClick();
    }

    /**
     * The lookup uses the field's id, so fields without an id, or fields sharing an id, resolve to
     * the same entry. Returns null when no map has been created yet.
     */
    private View getErrorView(View fieldView) {
        if (mErrorViewMap != null)
            return mErrorViewMap.get(fieldView.getId());

        return null;
    }

    /**
     * Returns a vertical offset that brings the error view inside the scroll view with a margin of
     * a quarter of the scroll view's height. The offset is positive when the error view's bottom
     * is too low, negative when its top is too high, and 0 otherwise. Example: a scroll view with
     * top 100 and height 800 has bottom 900 and padding 200. An error view at 1000 with height 50
     * ends at 1050, so the method returns 1050 - 900 + 200 = 350.
     */
    private float getScrollY(final NestedScrollView scrollView, View errorView) {
        scrollView.getLocationOnScreen(mTmpLocation);
        float scrollViewTop = mTmpLocation[1];
        float scrollViewBottom = scrollViewTop + scrollView.getHeight();

        // The integer division happens before widening to float, so a height of 801 still gives a
        // padding of 200.
        float errorPadding = scrollView.getHeight()/4;

        errorView.getLocationOnScreen(mTmpLocation);
        float errorViewBottom = mTmpLocation[1] + errorView.getHeight();

        float deltaY = errorViewBottom - scrollViewBottom + errorPadding;
        if (deltaY > 0)
            return deltaY;

        // mTmpLocation[1] now holds the error view's top. With a scroll view top of 100 and
        // padding of 200, an error view at 50 gives 50 - 100 - 200 = -250.
        deltaY = mTmpLocation[1] - scrollViewTop - errorPadding;
        if (deltaY < 0)
            return deltaY;

        return 0;
    }

    /**
     * Acts only when the fragment's view contains a NestedScrollView with id scroll_view and the
     * offset is non-zero. The value from getScrollY is passed to smoothScrollTo as the target y.
     * Posting runs the scroll later on the view's message queue instead of inside the validation
     * callback.
     */
    private void scrollTo(View errorView) {
        if (errorView != null) {
            NestedScrollView scrollView = (NestedScrollView) mFragment.getView()
                    .findViewById(R.id.scroll_view);
            if (scrollView != null) {
                final float y = getScrollY(scrollView, errorView);
                if (y != 0) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, (int)y);
                        }
                    });
                }
            }
        }
    }

    /**
     * Adds a Saripaar QuickRule for one view. It uses mValidator, so init must have run first.
     */
    public <V extends View> void addValidation(V view, QuickRule<V> rule) {
        mValidator.put(view, rule);
    }

    public void addValidation(UnlockFileInputField ufif,
                              DocumentUploadHelper.DocumentNotEmptyRule rule) {

    }

    /**
     * Undoes setErrorMessage in a fixed order of precedence. A registered error view is hidden
     * with GONE. Otherwise the error is removed from a TextInputLayout that is the field's parent
     * or grandparent, then from an IFormField, then from the SCTextInputLayout around an
     * SCEditText. Fields that match none of these are left as they are.
     */
    public void clearErrorMessage(View fieldView) {
        View errorView = getErrorView(fieldView);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        } else {
            ViewParent parent = fieldView.getParent();
            if ((parent instanceof TextInputLayout)) {
                TextInputLayout textInputLayout = ((TextInputLayout) parent);
                textInputLayout.setErrorEnabled(false);
                textInputLayout.setError(null);
            } else if (parent.getParent() instanceof TextInputLayout) {
                TextInputLayout textInputLayout = ((TextInputLayout) parent.getParent());
                textInputLayout.setErrorEnabled(false);
                textInputLayout.setError(null);
            } else if (fieldView instanceof IFormField) {
                IFormField ftEditText = ((IFormField) fieldView);
                ftEditText.setError(null);
            } else if (fieldView instanceof SCEditText) {
                // The error is shown by the enclosing SCTextInputLayout.
                SCTextInputLayout sctil = ViewUtility.findParentOfType(
                        SCTextInputLayout.class, fieldView);
                sctil.clearError();
            }
        }
    }


    /**
     * Builds a new Validator on each call, so rules added before a repeated init are dropped. A
     * non-null button starts validation through onClick. With null, nothing in this class starts
     * it.
     */
    public void init(Fragment fragment, Listener listener, View button) {
        mValidator = new Validator(fragment);
        mValidator.setValidationListener(this);
        mListener = listener;
        mFragment = fragment;

        if (button != null)
            button.setOnClickListener(this);

    }

    /**
     * Captures the form into JSON and logs it into the event bus.
     */

    public void logFormSubmit(boolean success) {

        // The validator keeps its view-to-rules map in a private field, so the key set is taken by
        // reflection and cached. If the field is not found or cannot be read, mViews stays null
        // and the method returns without posting. The read is then tried again on the next call.
        if (mViews == null) {
            // Read the views registered with the validator through reflection.
            try {
                Field f = mValidator.getClass().getDeclaredField("mViewRulesMap");
                f.setAccessible(true);
                Map<View, List<Rule<?>>> map = (Map<View, List<Rule<?>>>) f.get(mValidator);
                mViews = map.keySet();
            } catch (NoSuchFieldException | IllegalAccessException e) {
            }
        }

        if (mViews == null) return;

        if (resIdMap == null)
            resIdMap = new HashMap<>();

        // i is the 1-based position of the view in iteration order. It is used only to make
        // duplicate names distinct.
        int i = 0;
        HashMap<String, String> formValues = new HashMap<>();
        for (View v: mViews) {
            i++;

            // Tagged views are named by class and tag, for example EditText:email. Untagged views
            // take their id's resource entry name. They keep the bare class name when the id has
            // no entry, as with a view that has no id.
            String fieldTag = v.getTag() != null ?
                    v.getClass().getSimpleName() + ":" + v.getTag().toString() :
                    v.getClass().getSimpleName();

            if (v.getTag() == null) {
                try {
                    String cachedName = resIdMap.get(v.getId());
                    if (cachedName == null)
                        fieldTag = mFragment.getResources().getResourceEntryName(v.getId());
                    else
                        fieldTag = cachedName;
                } catch (Resources.NotFoundException e) {
                }
            }

            // The name is cached before the duplicate suffix is added, so the cache maps each id
            // to its base name.
            resIdMap.put(v.getId(), fieldTag);

            // A repeated name gets the view's position appended. For example, two untagged
            // EditTexts without ids both resolve to EditText, and the second one, if it is the
            // second view visited, becomes EditText_field_2.
            if (formValues.containsKey(fieldTag))
                fieldTag = fieldTag + "_field_" + i;

            // The order of these checks matters: a view that is both an EditText and an IFormField
            // is logged by its raw text, not by serializeValue. Views of any other type are left
            // out of the snapshot.
            if (v instanceof CheckBox) {
                formValues.put(fieldTag,
                        String.valueOf(((CheckBox) v).isChecked()));
            } else if (v instanceof EditText) {
                formValues.put(fieldTag, ((EditText) v).getText().toString());
            } else if (v instanceof IFormField) {
                formValues.put(fieldTag, ((IFormField) v).serializeValue());
            } else if (v instanceof AddressView) {
                formValues.put(fieldTag, ((AddressView) v).getAddressText());
            }
        }

        // The event carries the fragment's class name, the field map as JSON, and the validation
        // result.
        mEventBus.post(new FormSubmitEvent(
                mFragment.getClass().getSimpleName(),
                SerializerUtility.toJson(formValues), success));
    }

    @Override
    public void onClick(View v) {
        // The result arrives through onValidationSucceeded or onValidationFailed below.
        mValidator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Without a Listener, a success is neither logged nor reported. A failure is logged either
        // way.
        if (mListener != null) {
            logFormSubmit(true);
            mListener.onSubmitButtonClick();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        logFormSubmit(false);
        // Earlier errors are cleared first so that fields which now pass lose their message.
        // Fields that still fail get a fresh message below.
        if (oldErrors != null) {
            for (ValidationError e: oldErrors) {
                clearErrorMessage(e.getView());
            }
        }
        View topView = null;
        for (ValidationError e : errors) {
            View fieldView = e.getView();

            // Tracks the field highest on screen. thisY is copied out because the next
            // getLocationOnScreen call overwrites the shared buffer. On a tie, the earlier error
            // is kept.
            if (topView != null) {
                fieldView.getLocationOnScreen(mTmpLocation);
                int thisY = mTmpLocation[1];
                topView.getLocationOnScreen(mTmpLocation);
                if (thisY < mTmpLocation[1])
                    topView = fieldView;
            } else {
                topView = fieldView;
            }

            // Only the first failed rule's message is shown for each field, with surrounding
            // whitespace trimmed.
            List<Rule> rules = e.getFailedRules();
            if (rules.size() > 0)
                setErrorMessage(fieldView, rules.get(0).getMessage(mFragment.getContext()).trim());
        }
        // topView is null when the error list is empty, and in that case scrollTo does nothing.
        scrollTo(topView);

        this.oldErrors = errors;
    }

    public <V extends View> void removeRules(V view) {
        mValidator.removeRules(view);
    }

    /**
     * A registered error view is faded in and, if it is a TextView, given the message text.
     * Otherwise the message goes to the first match of: a TextInputLayout that is the parent or
     * grandparent, an IFormField, the SCTextInputLayout around an SCEditText, or an AddressView.
     * Other field types show nothing.
     */
    public void setErrorMessage(View fieldView, String message) {
        View errorView = getErrorView(fieldView);
        if (errorView != null) {
            AnimationUtility.showWithAnimation(errorView, 0, R.anim.fade_in);
            if (errorView instanceof TextView) {
                TextView errorTextView = (TextView) errorView;
                errorTextView.setText(message);
            }
        } else {
            ViewParent parent = fieldView.getParent();
            if (parent != null && !(parent instanceof TextInputLayout)) {
                // the field may be wrapped in another layout inside the TextInputLayout
                parent = parent.getParent();
            }
            if (parent != null && (parent instanceof TextInputLayout)) {
                TextInputLayout textInputLayout = ((TextInputLayout) parent);
                // The focus listener doubles as a once-only marker. The first error on this layout
                // installs DO_NOTHING_LISTENER plus a text watcher that clears the error on any
                // edit. Later errors find the listener already set and add no second watcher. A
                // layout that already had its own focus listener never gets the watcher.
                if (textInputLayout.getOnFocusChangeListener() == null) {
                    textInputLayout.setOnFocusChangeListener(DO_NOTHING_LISTENER);
                    EditText editText = textInputLayout.getEditText();
                    editText.addTextChangedListener(new EditTextErrorClearListener(editText));
                }
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(message);
            } else if (fieldView instanceof IFormField) {
                IFormField formFieldView = ((IFormField) fieldView);
                formFieldView.setError(message);
            } else if (fieldView instanceof SCEditText) {
                // The error is shown by the enclosing SCTextInputLayout.
                SCTextInputLayout sctil = ViewUtility.findParentOfType(
                        SCTextInputLayout.class, fieldView);
                sctil.setError(message);
            } else if (fieldView instanceof AddressView) {
                AddressView av = (AddressView) fieldView;
                av.setError(message);
            }
        }
    }


    /**
     * This is an inner class, so each watcher holds a reference to its FormHandler. After every
     * edit it calls clearErrorMessage for its field, whether or not an error is showing.
     */
    public class EditTextErrorClearListener implements TextWatcher {

        public EditText editText;

        public EditTextErrorClearListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            clearErrorMessage(editText);
        }
    }

    /**
     * Registering an error view for a field id routes both setErrorMessage and clearErrorMessage
     * to that view instead of the field's own error display. A later call with the same id
     * replaces the earlier view.
     */
    public void setErrorView(int fieldId, View errorView) {
        if (mErrorViewMap == null)
            mErrorViewMap = new HashMap<>(2);

        mErrorViewMap.put(fieldId, errorView);
    }


}
