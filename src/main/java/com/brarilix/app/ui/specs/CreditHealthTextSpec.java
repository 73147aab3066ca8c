package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.BasicText;

/**
 * One paragraph of a credit health page.
 */
public class CreditHealthTextSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop BasicText cardData, @Prop String mainTitle) {
        return LithoCards.text(c, cardData)
                .paddingDip(YogaEdge.HORIZONTAL, 16)
                .paddingDip(YogaEdge.VERTICAL, 8)
                .build();
    }
}
