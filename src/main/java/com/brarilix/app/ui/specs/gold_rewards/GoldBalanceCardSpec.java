package com.brarilix.app.ui.specs.gold_rewards;

import android.graphics.Color;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Card;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.TextSideImageButtonCard1;
import com.brarilix.app.ui.specs.LithoCards;

/**
 * The user's gold balance: header, balance and its note at the left, the gold image at the right,
 * and the buy button image below; a tap on the button goes to the buy callback.
 */
public class GoldBalanceCardSpec {

    public interface ClickBuyGoldCallback {
        void onBuyGoldClick();
    }

    public static Component onCreateLayout(ComponentContext c, @Prop TextSideImageButtonCard1 cardData, @Prop String mainTitle,
                                           @Prop ClickBuyGoldCallback callbackBuyGold) {
        Column.Builder texts = Column.create(c).flexGrow(1);
        if (cardData.getHeaderText() != null) {
            texts.child(LithoCards.text(c, cardData.getHeaderText()));
        }
        if (cardData.getMainText() != null) {
            texts.child(LithoCards.text(c, cardData.getMainText()).marginDip(YogaEdge.TOP, 4));
        }
        if (cardData.getSubText() != null) {
            texts.child(LithoCards.text(c, cardData.getSubText()).marginDip(YogaEdge.TOP, 4));
        }
        Row.Builder top = Row.create(c).alignItems(YogaAlign.CENTER).child(texts);
        if (cardData.getImage() != null) {
            top.child(LithoCards.image(c, cardData.getImage()).widthDip(72).heightDip(72));
        }
        Column.Builder column = Column.create(c).paddingDip(YogaEdge.ALL, 16)
                .backgroundColor(LithoCards.color(cardData.getBackGroundColor(), Color.WHITE))
                .child(top);
        if (cardData.getButtonImage() != null) {
            column.child(LithoCards.image(c, cardData.getButtonImage()).heightDip(44).marginDip(YogaEdge.TOP, 12)
                    .clickHandler(GoldBalanceCard.onBuyClick(c)));
        }
        return Card.create(c).content(column).marginDip(YogaEdge.ALL, 16).build();
    }

    public static void onBuyClick(ComponentContext c, @Prop ClickBuyGoldCallback callbackBuyGold) {
        if (callbackBuyGold != null) {
            callbackBuyGold.onBuyGoldClick();
        }
    }
}
