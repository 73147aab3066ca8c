/*
 * Builds an OTP entry row: one single-digit EditText inside a MaterialCardView for each group
 * position, separated by equal-weight spacers, with a hidden error line below. Typing a digit
 * moves focus to the next box. Pressing delete on an empty box clears the previous box and focuses
 * it. Filling the last box while every box is full hides the keyboard and follows the optional
 * redirection. The builder registers itself, its views and a digit validator in
 * DynamicViewFragment's static maps and lists; form submission reads the value through
 * getFormValue, and fillOtpFromSms finds the boxes by their "blb_otp_input_" keys. Every build and
 * every SMS fill starts the SMS Retriever.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.BlbOtpViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class BlbOtpViewComponentBuilder extends BaseComponentBuilder {
    public static final String BLB_OTP_LAYOUT = "blb_otp_layout";
    public OTPCompleteListener otpCompleteListener;
    /**
     * A static field shared by all instances, created on first use in initBroadCast and reused
     * after that.
     */
    public static SmsRetrieverClient smsRetrieverClient;
    /**
     * If the data gives no stroke colour, this stays 0, which as an ARGB colour is fully
     * transparent. Focus changes and deletes restore the card strokes to this value.
     */
    public int originalStrokeColor;
    public LinearLayout otpLayout;
    public BlbOtpViewData blbOtpViewData;
    public DynamicViewHelper dynamicViewHelper;
    /**
     * Boxes are added in on-screen order, and each list index equals the i in that box's
     * "blb_otp_input_" key. Focus moves and the completion check both rely on this order.
     */
    public List<EditText> otpBoxes = new ArrayList<>();
    public List<MaterialCardView> otpBoxOuterCards = new ArrayList<>();
    private Context context;

    @Override
    public View buildView(Context context, String viewType, JSONObject jsonObject, DynamicViewHelper dynamicViewHelper) {
        this.context = context;
        this.dynamicViewHelper = dynamicViewHelper;
        this.blbOtpViewData = SerializerUtility.fromJson(jsonObject.toString(), BlbOtpViewData.class);
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(blbOtpViewData.getLayout_width(), blbOtpViewData.getLayout_height());
        layoutParams.setMargins(blbOtpViewData.getMarginLeft(), blbOtpViewData.getMarginTop(),
                blbOtpViewData.getMarginRight(), blbOtpViewData.getMarginBottom());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        otpLayout = new LinearLayout(context);
        otpLayout.setOrientation(LinearLayout.HORIZONTAL);
        otpLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        if (blbOtpViewData.getStrokeColor() != null) {
            originalStrokeColor = Color.parseColor(blbOtpViewData.getStrokeColor());
        }

        setOtpListener(new OTPCompleteListener() {
            @Override
            public void onOtpFilled(String otp) {
                hideKeyBoard(context, linearLayout);
                if (blbOtpViewData.getRedirectionParam() != null) {
                    dynamicViewHelper.urlRedirection(context, blbOtpViewData.getRedirectionParam());
                }
            }

            @Override
            public void onOtpNotFilled() {
            }
        });


        // The same single LengthFilter(1) goes on every box, so each box holds at most one
        // character.
        ArrayList<InputFilter> filterArray = new ArrayList<>();
        filterArray.add(new InputFilter.LengthFilter(1));

        // buildView needs a group length of at least 1, because otpBoxes.get(0) is called after
        // this block.
        if (blbOtpViewData.getGroupLength() > 0) {
            View leadingSpacer = new View(context);
            // A weight-1 spacer comes before the first box and another after each box, so N boxes
            // get N+1 equal gaps; 4 boxes give 5 spacers sharing the leftover width.
            leadingSpacer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            otpLayout.addView(leadingSpacer);
            for (int i = 0; i < blbOtpViewData.getGroupLength(); i++) {
                MaterialCardView materialCardView = getCardView(blbOtpViewData);
                EditText editTextView = getEditTextView(blbOtpViewData, i, filterArray);
                materialCardView.addView(editTextView);
                materialCardView.setCardElevation(0.0f);
                otpBoxOuterCards.add(materialCardView);
                otpLayout.addView(materialCardView);
                View space = new View(context);
                space.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                otpLayout.addView(space);
            }
        }

        linearLayout.addView(otpLayout);
        linearLayout.addView(getErrorText(blbOtpViewData));
        // Listeners are attached only after every box exists, because each watcher walks the
        // complete otpBoxes list to move focus.
        setListeners(blbOtpViewData);
        otpBoxes.get(0).requestFocus();
        addValidations(blbOtpViewData);

        // The row is stored under a fixed key, and each box under its index key, so a second OTP
        // view built later overwrites these entries.
        DynamicViewFragment.viewMap.put(BLB_OTP_LAYOUT, otpLayout);

        DynamicViewFragment.viewMap.put(blbOtpViewData.getId(), linearLayout);
        // Registering the builder under the data id lets form code call getFormValue and
        // isFormListenerAllowed on it later.
        DynamicViewFragment.baseComponentBuilders.put(blbOtpViewData.getId(), this);

        initBroadCast(context);
        return linearLayout;
    }

    private void addValidations(BlbOtpViewData data) {
        // The validator passes only when the joined text has exactly groupLength characters and
        // all of them are digits. With 4 boxes, "123" fails on length and "12a4" fails on the
        // digit check.
        BlbValidation otpInputValidator = new BlbValidation() {

            @Override
            public boolean isValid() {
                String otp = getOtpString();
                if (otp.length() != data.getGroupLength()) {
                    return false;
                }
                for (char s : otp.toCharArray()) {
                    if (!Character.isDigit(s)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void showError() {
                showErrorMessage(data.getErrorText());

            }
        };
        // The FormListener pairs this builder and its id with the validator, and is added to the
        // fragment's shared list of form listeners.
        FormListener formListener = new FormListener(this, data.getId(), new ArrayList<>(Arrays.asList(otpInputValidator)));
        DynamicViewFragment.formListeners.add(formListener);
    }

    @Override
    public String getFormValue() {
        return getOtpString();
    }

    @Override
    public boolean isFormListenerAllowed() {
        // isShown is false if this row or any ancestor is not visible, so a hidden OTP row takes
        // no part in form validation.
        return otpLayout.isShown();
    }

    @Override
    public void showErrorMessage(String errorText) {
        // The errorText argument is not read here. The message shown is the one set on the error
        // TextView at build time, looked up by its fixed key.
        View valError = DynamicViewFragment.viewMap.get("incorrect_otp_error");
        if (valError != null) {
            valError.setVisibility(View.VISIBLE);
        }
        animateView(otpLayout, context);
    }

    /**
     * Clearing each box calls onTextChanged with length 0, which the watcher ignores, so the
     * clearing does not move focus or fire completion.
     */
    private void animateView(View viewToShake, Context context) {
        for (EditText otpBox : otpBoxes) {
            otpBox.setText(null);
        }
        otpBoxes.get(0).requestFocus();
        for (MaterialCardView c : otpBoxOuterCards) {
            c.setStrokeColor(Color.parseColor("#E43529"));
        }
        Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        viewToShake.startAnimation(shakeAnimation);
    }

    /**
     * The otp must be no longer than the number of registered boxes; any index without a box
     * returns null from viewMap. Each setText runs the text watcher, so setting the last box while
     * the earlier ones are full fires onOtpFilled. The retriever is then restarted to wait for the
     * next SMS.
     */
    public static void fillOtpFromSms(String otp, Context context) {
        View valError = DynamicViewFragment.viewMap.get("incorrect_otp_error");
        if (valError != null) {
            valError.setVisibility(View.GONE);
        }
        for (int i = 0; i < otp.length(); i++) {
            EditText otpBox = (EditText) DynamicViewFragment.viewMap.get("blb_otp_input_" + i);
            otpBox.setText(otp.substring(i, i + 1));
        }
        initBroadCast(context);
    }

    public static void initBroadCast(Context context) {
        if (smsRetrieverClient == null) {
            smsRetrieverClient = SmsRetriever.getClient(context);
        }
        // startSmsRetriever is called on every build and every SMS fill, and each call starts a
        // new retrieval.
        Task task = smsRetrieverClient.startSmsRetriever();
        task.addOnSuccessListener(result -> {
        });
        task.addOnFailureListener(e -> {
        });
    }

    private void setOtpListener(OTPCompleteListener otpCompleteListener) {
        this.otpCompleteListener = otpCompleteListener;
    }

    private MaterialCardView getCardView(BlbOtpViewData data) {
        // The box size is converted from dp to pixels, and the card is square.
        int dimension = DynamicViewHelper.convertDPtoPx(data.getBoxDimensions());
        MaterialCardView cardView = new MaterialCardView(context);
        cardView.setLayoutParams(new LinearLayout.LayoutParams(dimension, dimension));
        String backgroundColor = data.getBackground().getSingleColor();
        // A missing single background colour falls back to white.
        if (backgroundColor == null) {
            backgroundColor = "#FFFFFF";
        }
        cardView.setBackgroundColor(Color.parseColor(backgroundColor));
        cardView.setStrokeColor(originalStrokeColor);
        cardView.setStrokeWidth(data.getStrokeWidth());
        cardView.setRadius(data.getBoxCornerRadius());
        if (data.getPadding() != 0) {
            int padding = Integer.parseInt(data.getBoxPadding());
        }
        return cardView;
    }

    private EditText getEditTextView(BlbOtpViewData data, int i, ArrayList<InputFilter> filterArray) {
        EditText editText = new EditText(context);
        int dimension = DynamicViewHelper.convertDPtoPx(data.getBoxDimensions());
        // The text size and colour come as strings and are parsed directly, so malformed values
        // throw while the view is being built.
        editText.setTextSize(Float.parseFloat(data.getTextSize()));
        editText.setTextColor(Color.parseColor(data.getTextColor()));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setLayoutParams(new LinearLayout.LayoutParams(dimension, dimension));
        // The padding is 8 px unless the data's padding is non-zero; in that case boxPadding is
        // parsed as the padding for all four sides.
        int padding = 8;
        if (data.getPadding() != 0) {
            padding = Integer.parseInt(data.getBoxPadding());
        }
        editText.setPadding(padding, padding, padding, padding);
        editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        editText.setBackgroundColor(Color.WHITE);
        editText.setGravity(Gravity.CENTER);
        // The font is looked up by resource name. An id of 0 means it was not found, which gives a
        // null family and so the default typeface.
        int fontFamilyId = context.getResources().getIdentifier(data.getFontFamily(), "font", context.getPackageName());
        Typeface fontFamily = fontFamilyId != 0 ? ResourcesCompat.getFont(context, fontFamilyId) : null;
        // Typeface.create with a numeric weight exists only from API 28 (P), so on older devices
        // the box keeps its default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            editText.setTypeface(Typeface.create(fontFamily, Integer.parseInt(data.getFontWeight()), false));
        }
        // Both gaining and losing focus reset this box's card to the original stroke, which clears
        // the red error stroke that animateView applies.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (v.getParent() instanceof MaterialCardView) {
                ((MaterialCardView) v.getParent()).setStrokeColor(originalStrokeColor);
            }
        });
        if (!filterArray.isEmpty()) {
            InputFilter[] array = new InputFilter[filterArray.size()];
            filterArray.toArray(array);
            editText.setFilters(array);
        }
        otpBoxes.add(editText);
        DynamicViewFragment.viewMap.put("blb_otp_input_" + i, editText);
        return editText;
    }

    /**
     * The error line starts GONE with red 12sp text at weight 500. It is stored under
     * "incorrect_otp_error" so that showErrorMessage and fillOtpFromSms can toggle it.
     */
    private TextView getErrorText(BlbOtpViewData data) {
        TextView valError = new TextView(context);
        valError.setText(data.getErrorText());
        valError.setTextColor(Color.parseColor("#E43529"));
        valError.setTextSize(12);
        int fontFamilyId = context.getResources().getIdentifier(data.getFontFamily(), "font", context.getPackageName());
        Typeface fontFamily = fontFamilyId != 0 ? ResourcesCompat.getFont(context, fontFamilyId) : null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            valError.setTypeface(Typeface.create(fontFamily, 500, false));
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(12, 12, 0, 0);
        valError.setLayoutParams(layoutParams);
        valError.setVisibility(View.GONE);
        DynamicViewFragment.viewMap.put("incorrect_otp_error", valError);
        return valError;
    }

    private void setListeners(BlbOtpViewData data) {
        for (EditText otpBox : otpBoxes) {
            otpBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The watcher reacts only when the box now holds one character, so clearing a
                    // box never moves focus. The loop finds the focused box and focuses the one
                    // after it; if the last box has focus, focus stays there.
                    if (s.length() == 1) {
                        boolean isFocussed = false;
                        for (EditText editText : otpBoxes) {
                            if (isFocussed) {
                                editText.requestFocus();
                                break;
                            }
                            if (editText.hasFocus()) {
                                isFocussed = true;
                            }
                        }
                        String otp = getOtpString();
                        // Completion needs the changed box to be the last one and the joined text
                        // to have one character per box. With 4 boxes, if box 2 is filled last,
                        // onOtpNotFilled runs even though the OTP is full.
                        if (otpBoxes.indexOf(otpBox) == (otpBoxes.size() - 1) && otp.length() == otpBoxes.size()) {
                            otpCompleteListener.onOtpFilled(otp);
                        } else {
                            otpCompleteListener.onOtpNotFilled();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // On delete, restore the box strokes and step back to the previous box when this one is empty
            otpBox.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    for (MaterialCardView card : otpBoxOuterCards) {
                        card.setStrokeColor(originalStrokeColor);
                    }
                    int index = otpBoxes.indexOf(v);
                    // Only an empty box that is not the first steps back; deleting from a box that
                    // still has a digit leaves focus where it is.
                    if (index > 0 && ((EditText) v).getText().length() == 0) {
                        EditText previous = otpBoxes.get(index - 1);
                        previous.setText(null);
                        previous.requestFocus();
                    }
                }
                // Returning false lets the EditText still handle the delete key itself.
                return false;
            });
        }
    }

    private static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private String getOtpString() {
        StringBuilder otp = new StringBuilder();
        // Empty boxes add nothing, so boxes holding "1", "", "3" give "13", and the length check
        // then fails.
        for (EditText otpBox : otpBoxes) {
            otp.append(otpBox.getText().toString());
        }
        return otp.toString();
    }

    public interface OTPCompleteListener {
        void onOtpFilled(String otp);

        void onOtpNotFilled();
    }

}
