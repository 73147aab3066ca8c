package com.brarilix.app.ui.specs;

import android.graphics.Color;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Card;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.HeaderCardData;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit health factors that hurt the score: one row per factor, marked red.
 */
public class CreditHealthFactorsNegativeCardSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop List<HeaderCardData> cardDataList, @Prop String mainTitle) {
        return factors(c, cardDataList, mainTitle, Color.parseColor("#E43529"));
    }

    /** A card per factor: a coloured bar, then the factor's main text over its sub text. */
    static Component factors(ComponentContext c, List<HeaderCardData> cardDataList, String mainTitle, int markColor) {
        List<Component> cards = new ArrayList<>();
        for (HeaderCardData data : cardDataList) {
            Column.Builder texts = Column.create(c).flexGrow(1).paddingDip(YogaEdge.ALL, 12);
            if (data.getMainText() != null) {
                texts.child(LithoCards.text(c, data.getMainText()));
            }
            if (data.getSubText() != null) {
                texts.child(LithoCards.text(c, data.getSubText()).marginDip(YogaEdge.TOP, 4));
            }
            cards.add(Card.create(c)
                    .content(Row.create(c)
                            .child(Column.create(c).widthDip(4).backgroundColor(markColor))
                            .child(texts))
                    .marginDip(YogaEdge.BOTTOM, 8)
                    .build());
        }
        return LithoCards.titled(c, mainTitle, cards);
    }
}
