package com.brarilix.app.ui.specs;

import android.graphics.Color;
import android.graphics.Typeface;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.brarilix.app.data.HeaderCardData;

/**
 * The payment half of the credit product card, below the loan half: the payment heading (the
 * card's sub text) beside the product (its main text).
 */
public class CreditProductPaymentDetailSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop HeaderCardData cardData) {
        return Column.create(c)
                .paddingDip(YogaEdge.ALL, 16)
                .child(Row.create(c)
                        .justifyContent(YogaJustify.SPACE_BETWEEN)
                        .child(Text.create(c)
                                .text(cardData.getSubText().getText())
                                .textSizeDip(cardData.getSubText().getTextSize())
                                .textColor(Color.parseColor(cardData.getSubText().getTextColor())))
                        .child(Text.create(c)
                                .text(cardData.getMainText().getText())
                                .textSizeDip(cardData.getMainText().getTextSize())
                                .textColor(Color.parseColor(cardData.getMainText().getTextColor()))
                                .typeface(Typeface.DEFAULT_BOLD)))
                .build();
    }
}
