package com.brarilix.app.ui.specs;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Card;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.TextSideImageCard2;

import java.util.ArrayList;
import java.util.List;

/**
 * Factors the report could not rate: each card has its texts at the left and its image at the right.
 */
public class CreditHealthFactorsExceptionCardSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop List<TextSideImageCard2> cardDataList, @Prop String mainTitle) {
        List<Component> cards = new ArrayList<>();
        for (TextSideImageCard2 data : cardDataList) {
            Column.Builder texts = Column.create(c).flexGrow(1);
            if (data.getMainText() != null) {
                texts.child(LithoCards.text(c, data.getMainText()));
            }
            if (data.getSubText() != null) {
                texts.child(LithoCards.text(c, data.getSubText()).marginDip(YogaEdge.TOP, 4));
            }
            Row.Builder row = Row.create(c).alignItems(YogaAlign.CENTER).paddingDip(YogaEdge.ALL, 12)
                    .backgroundColor(LithoCards.color(data.getBackGroundColor(), 0xFFFFFFFF))
                    .child(texts);
            if (data.getImage() != null) {
                row.child(LithoCards.image(c, data.getImage()).widthDip(56).heightDip(56).marginDip(YogaEdge.LEFT, 8));
            }
            cards.add(Card.create(c).content(row).marginDip(YogaEdge.BOTTOM, 8).build());
        }
        return LithoCards.titled(c, mainTitle, cards);
    }
}
