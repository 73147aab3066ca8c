package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.BasicImage;

/**
 * One full-width image of a credit health page.
 */
public class CreditHealthImageSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop BasicImage cardData, @Prop String mainTitle) {
        return LithoCards.image(c, cardData)
                .heightDip(180)
                .marginDip(YogaEdge.VERTICAL, 8)
                .backgroundColor(LithoCards.color(cardData.getBackGroundColor(), 0x00000000))
                .build();
    }
}
