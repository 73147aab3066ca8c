/*
 * Stacks two Cards vertically for one credit product: the loan details above, on a translucent
 * lavender background, and the payment details below. Both child components receive the same
 * HeaderCardData, so any field either of them reads must be present in it.
 */
package com.brarilix.app.ui.specs;

import android.graphics.Color;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Card;
import com.brarilix.app.data.HeaderCardData;

public class CreditProductDetailSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop HeaderCardData cardData) {
        Card loanDetailCard = Card.create(c)
                .content(
                        CreditProductLoanDetail.create(c)
                                .cardData(cardData)
                                .backgroundColor(Color.argb(179, 239, 239, 255)) // Background color with alpha 70%
                                .build()
                )
                .build();

        // No background color is set here, unlike the loan card above, so the Card's own
        // background shows.
        Card paymentDetailCard = Card.create(c)
                .content(
                        CreditProductPaymentDetail.create(c)
                                .cardData(cardData)
                                .build()
                )
                .build();
        return Column.create(c)
                .child(

                        loanDetailCard

                )
                .child(paymentDetailCard)
                .build();
    }

}
