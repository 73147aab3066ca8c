package com.brarilix.app.ui.specs.gold_rewards;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Card;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.Recycler;
import com.facebook.litho.widget.RecyclerBinder;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.NudgeCard;
import com.brarilix.app.ui.specs.LithoCards;
import com.fenbelix.core.proto.ProtoClickListener;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Nudge cards side by side in a horizontal list under the title; a tap on a card opens its page
 * (its uri and data uri) in the server-driven page fragment.
 */
public class GoldNudgeCardListSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop List<NudgeCard> cardDataList, @Prop String mainTitle) {
        RecyclerBinder binder = new RecyclerBinder.Builder()
                .layoutInfo(new LinearLayoutInfo(c.getAndroidContext(), LinearLayoutManager.HORIZONTAL, false))
                .build(c);
        for (int i = 0; i < cardDataList.size(); i++) {
            NudgeCard card = cardDataList.get(i);
            Column.Builder column = Column.create(c).widthDip(240).paddingDip(YogaEdge.ALL, 12)
                    .backgroundColor(LithoCards.color(card.getBackGroundColor(), Color.WHITE));
            if (card.getImage() != null) {
                column.child(LithoCards.image(c, card.getImage()).heightDip(90));
            }
            if (card.getMainText() != null) {
                column.child(LithoCards.text(c, card.getMainText()).marginDip(YogaEdge.TOP, 8));
            }
            if (card.getSubText() != null) {
                column.child(LithoCards.text(c, card.getSubText()).marginDip(YogaEdge.TOP, 4));
            }
            if (card.getButtonImage() != null) {
                column.child(LithoCards.image(c, card.getButtonImage()).heightDip(36).marginDip(YogaEdge.TOP, 8));
            }
            binder.insertItemAt(i, Card.create(c).content(column).marginDip(YogaEdge.RIGHT, 8)
                    .clickHandler(GoldNudgeCardList.onCardClick(c, card)).build());
        }
        List<Component> body = new ArrayList<>();
        body.add(Recycler.create(c).binder(binder).build());
        return LithoCards.titled(c, mainTitle, body);
    }

    public static void onCardClick(ComponentContext c, android.view.View view, NudgeCard card) {
        if (card.getUri() != null) {
            new ProtoClickListener(ProtoClickListener.NextLayoutType.blb, true, R.layout.dynamic_reward,
                    card.getUri(), card.getDataUri(), null, null).onClick(view);
        }
    }
}
