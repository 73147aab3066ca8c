package com.brarilix.app.ui.specs;

import android.content.Context;
import android.widget.CompoundButton;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.brarilix.app.data.LoanOfferData;
import com.fenbelix.core.view.CustomLithoCheckBox;

/**
 * The opt-in switch of a loan offer's bundled product: the product's title is the message, its
 * description map the linked text below, and its alert (if any) is shown before the switch is
 * turned on. A product that is not optional can't be switched.
 */
public class CheckBoxSpec {

    public static CustomLithoCheckBox onCreateMountContent(Context context) {
        return new CustomLithoCheckBox(context);
    }

    public static void onMount(ComponentContext c, CustomLithoCheckBox checkBox, @Prop boolean checked,
                               @Prop LoanOfferData loanOfferData,
                               @Prop CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        checkBox.switchBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setMessage(loanOfferData.getProductTitle());
        checkBox.setDesc(loanOfferData.getProductDesc());
        checkBox.setAlertData(loanOfferData.getAlertData());
        checkBox.setShowAlert(loanOfferData.getAlertData() != null);
        checkBox.setClickable(loanOfferData.isProductOptional());
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }
}
