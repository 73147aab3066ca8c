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
import com.brarilix.app.data.TextSideImageButtonCard2;
import com.brarilix.app.ui.specs.LithoCards;

/**
 * A nudge on the gold page: its texts beside its image, and its button image; a tap on the card goes
 * to the callback.
 */
public class GoldNudgeCardSpec {

    public interface ClickCallback {
        void onNudgeClick();
    }

    public static Component onCreateLayout(ComponentContext c, @Prop TextSideImageButtonCard2 cardData, @Prop String mainTitle,
                                           @Prop ClickCallback callback) {
        Column.Builder texts = Column.create(c).flexGrow(1);
        if (cardData.getMainText() != null) {
            texts.child(LithoCards.text(c, cardData.getMainText()));
        }
        if (cardData.getSubText() != null) {
            texts.child(LithoCards.text(c, cardData.getSubText()).marginDip(YogaEdge.TOP, 4));
        }
        if (cardData.getButtonImage() != null) {
            texts.child(LithoCards.image(c, cardData.getButtonImage()).heightDip(36).marginDip(YogaEdge.TOP, 8));
        }
        Row.Builder row = Row.create(c).alignItems(YogaAlign.CENTER).paddingDip(YogaEdge.ALL, 16)
                .backgroundColor(LithoCards.color(cardData.getBackGroundColor(), Color.WHITE))
                .child(texts);
        if (cardData.getImage() != null) {
            row.child(LithoCards.image(c, cardData.getImage()).widthDip(80).heightDip(80));
        }
        return Card.create(c).content(row).marginDip(YogaEdge.ALL, 16)
                .clickHandler(GoldNudgeCard.onCardClick(c)).build();
    }

    public static void onCardClick(ComponentContext c, @Prop ClickCallback callback) {
        if (callback != null) {
            callback.onNudgeClick();
        }
    }
}
