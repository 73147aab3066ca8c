package com.brarilix.app.ui.specs;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.ImageBottomTextCard2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown when the credit report can't be had: each entry's image centred above its message.
 */
public class CreditHealthErrorCardSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop List<ImageBottomTextCard2> cardDataList, @Prop String mainTitle) {
        List<Component> cards = new ArrayList<>();
        for (ImageBottomTextCard2 data : cardDataList) {
            Column.Builder column = Column.create(c).alignItems(YogaAlign.CENTER).paddingDip(YogaEdge.ALL, 16)
                    .backgroundColor(LithoCards.color(data.getBackGroundColor(), 0xFFFFFFFF));
            if (data.getImage() != null) {
                column.child(LithoCards.image(c, data.getImage()).heightDip(150).widthPercent(60));
            }
            if (data.getMainText() != null) {
                column.child(LithoCards.text(c, data.getMainText()).marginDip(YogaEdge.TOP, 12));
            }
            cards.add(column.build());
        }
        return LithoCards.titled(c, mainTitle, cards);
    }
}
