/*
 * Builds a Material TextInputEditText from a JSON description. The JSON is mapped to
 * TextInputEditTextViewData, shared view attributes are applied through DynamicViewHelper, and
 * then text, colours, icon, input type, font and listeners are set from that model. The builder
 * keeps uri, dataUri and context as instance fields, and the click listener and the
 * amount/quantity text watcher read them when they fire, so they see the values from the most
 * recent buildView call on this instance. Each built field is registered with its validations in
 * DynamicViewFragment's static formListeners list.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.TextInputEditTextViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class TextInputEditTextViewComponentBuilder extends BaseComponentBuilder {

    public Context context;
    private String uri;
    private String dataUri;
    /**
     * Replaces the current sub-fragment with DynamicViewFragment, passing the uri and dataUri
     * fields as they stand at click time under the keys "uri" and "data_uri".
     */
    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("uri", uri);
            bundle.putString("data_uri", dataUri);
            Utility.getMainActivity(context).getSubFragmentManager().replaceCurrentSubFragment(R.layout.dynamic_reward,
                    DynamicViewFragment.class, bundle);
        }
    };

    @Override
    public View buildView(Context context, String viewType, JSONObject dataSource, DynamicViewHelper dynamicViewHelper){

        TextInputEditTextViewData data = SerializerUtility.fromJson(dataSource.toString(), TextInputEditTextViewData.class);

        this.context = context;
        TextInputEditText textInputEditText = new TextInputEditText(context, null);

        // Generic view attributes are applied before the text-specific setters below.
        dynamicViewHelper.setViewDataValues(context, textInputEditText, data);

        textInputEditText.setText(data.getText());
        textInputEditText.setFocusable(data.isFocusable());
        // Size and colours arrive as strings: the size is parsed as a float in the default sp
        // unit, and colours go through Color.parseColor, e.g. "#1A1A1A".
        textInputEditText.setTextSize(Float.parseFloat(data.getTextSize()));
        textInputEditText.setTextColor(Color.parseColor(data.getTextColor()));
        textInputEditText.setHint(data.getHint());
        textInputEditText.setGravity(data.getGravity());
        textInputEditText.setHintTextColor(Color.parseColor(data.getHintTextColor()));

        // Only these four names select a start-side drawable. Any other value, including null,
        // leaves the field without one, though the drawable padding below is still set.
        if("gold_form_icon_mg".equals(data.getCompoundDrawableLeft())) {
            textInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.gold_form_icon_mg), null, null,
                    null);
        }else if("gold_form_icon_rs".equals(data.getCompoundDrawableLeft())) {
            textInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.gold_form_icon_rs), null, null,
                    null);
        }else if("gold_form_icon_mg_olyv".equals(data.getCompoundDrawableLeft())) {
            textInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.gold_form_icon_mg_olyv), null, null,
                    null);
        }else if("gold_form_icon_rs_olyv".equals(data.getCompoundDrawableLeft())) {
            textInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.gold_form_icon_rs_olyv), null, null,
                    null);
        }
        textInputEditText.setCompoundDrawablePadding(DynamicViewHelper.convertDPtoPx(data.getCompoundDrawablePadding()));

        // A null maxLines keeps the widget default; otherwise the string must parse as an integer.
        if (data.getMaxLines() != null) {
            textInputEditText.setMaxLines(Integer.parseInt(data.getMaxLines()));
        }

        // A null inputType keeps the default. "textPassword" masks input, "number" selects the
        // phone input class, "numberDecimal" allows a decimal point, and any other name falls back
        // to plain text.
        if(data.getInputType() != null){
            if(StringUtils.equals(data.getInputType(),"textPassword")){
                textInputEditText.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }else if(StringUtils.equals(data.getInputType(),"number")){
                textInputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            }else  if(StringUtils.equals(data.getInputType(),"numberDecimal")){
                textInputEditText.setInputType((InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER));
            }else {
                textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }

        // The font is looked up by name among the app's font resources. The weight string, e.g.
        // "500", is applied only on API 28 and above, where Typeface.create accepts a weight.
        Typeface typeface = ResourcesCompat.getFont(context, context.getResources().getIdentifier(data.getFontFamily(), "font", context.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textInputEditText.setTypeface(Typeface.create(typeface, Integer.parseInt(data.getTextFontWeight()), false));
        }

        // The click handler is attached only when an onClick value is present.
        if(data.getOnClick() != null){
            textInputEditText.setOnClickListener(btnClick);
            dataUri = data.getDataUri();
        }

        // A zero or negative value keeps the widget's default letter spacing.
        if(data.getLetterSpacing() > 0){
            textInputEditText.setLetterSpacing(data.getLetterSpacing());
        }

        uri = data.getUri();
        dataUri = data.getDataUri();

        ArrayList<BlbValidation> blbValidations = new ArrayList<>();

        // Only the amount and quantity fields report keystrokes. Each change calls urlRedirection
        // with dataUri plus "&char=" and the whole current text, and sends "0" when the field is
        // empty. Typing "2" then "5" sends "&char=2" then "&char=25", and clearing the field sends
        // "&char=0".
        if("editTextAmount".equals(data.getId()) || "editTextQuantity".equals(data.getId()) ){
            textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    CharSequence textword = charSequence;
                    if (charSequence.length() == 0)
                        textword = "0";

                    dynamicViewHelper.urlRedirection(context, uri, dataUri+"&char="+textword, null, null, null,
                            null, null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        // When nonEmpty is set, an empty string fails validation. The error puts the configured
        // message, or "Incorrect Value", into the view registered as "input_text_validation" and
        // switches the field to the error border.
        if(data.isNonEmpty()){
            blbValidations.add(new BlbValidation() {
                @Override
                public boolean isValid() {
                    String fieldValue = textInputEditText.getText().toString();
                    return fieldValue != null && !fieldValue.equals("");
                }

                @Override
                public void showError() {
                    TextView textView = null;
                    if(DynamicViewFragment.viewMap.containsKey("input_text_validation")) {
                        textView = (TextView) DynamicViewFragment.viewMap.get("input_text_validation");
                    }

                    textView.setText(data.getIsNonEmptyMessage() != null ? data.getIsNonEmptyMessage() : "Incorrect Value");
                    textView.setVisibility(View.VISIBLE);
                    textInputEditText.setBackground(ContextCompat.getDrawable(context,R.drawable.edit_text_error_border));
                }
            });
        }
        // The field is registered under its id even when it carries no validations, so the list
        // may be empty.
        DynamicViewFragment.formListeners.add(new FormListener( textInputEditText, data.getId(), blbValidations));
        return textInputEditText;
    }
}
