package com.brarilix.app.ui.specs;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Card;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.ImageBottomTextCard1;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit education cards: an image with its text below, one card each.
 */
public class CreditHealthEducationCardSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop List<ImageBottomTextCard1> cardDataList, @Prop String mainTitle) {
        List<Component> cards = new ArrayList<>();
        for (ImageBottomTextCard1 data : cardDataList) {
            Column.Builder column = Column.create(c).paddingDip(YogaEdge.ALL, 12)
                    .backgroundColor(LithoCards.color(data.getBackGroundColor(), 0xFFFFFFFF));
            if (data.getImage() != null) {
                column.child(LithoCards.image(c, data.getImage()).heightDip(120));
            }
            if (data.getMainText() != null) {
                column.child(LithoCards.text(c, data.getMainText()).marginDip(YogaEdge.TOP, 8));
            }
            cards.add(Card.create(c).content(column).marginDip(YogaEdge.BOTTOM, 8).build());
        }
        return LithoCards.titled(c, mainTitle, cards);
    }
}
