package com.brarilix.app.ui.specs;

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
import com.brarilix.app.data.ImageBottomTextCard2;

import java.util.ArrayList;
import java.util.List;

/**
 * Insight cards side by side in a horizontal list, each an image over its text.
 */
public class HorizontalScrollCardListSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop List<ImageBottomTextCard2> cardDataList, @Prop String mainTitle) {
        RecyclerBinder binder = new RecyclerBinder.Builder()
                .layoutInfo(new LinearLayoutInfo(c.getAndroidContext(), LinearLayoutManager.HORIZONTAL, false))
                .build(c);
        for (int i = 0; i < cardDataList.size(); i++) {
            ImageBottomTextCard2 data = cardDataList.get(i);
            Column.Builder column = Column.create(c).widthDip(220).paddingDip(YogaEdge.ALL, 12)
                    .backgroundColor(LithoCards.color(data.getBackGroundColor(), 0xFFFFFFFF));
            if (data.getImage() != null) {
                column.child(LithoCards.image(c, data.getImage()).heightDip(100));
            }
            if (data.getMainText() != null) {
                column.child(LithoCards.text(c, data.getMainText()).marginDip(YogaEdge.TOP, 8));
            }
            binder.insertItemAt(i, Card.create(c).content(column).marginDip(YogaEdge.RIGHT, 8).build());
        }
        List<Component> body = new ArrayList<>();
        body.add(Recycler.create(c).binder(binder).build());
        return LithoCards.titled(c, mainTitle, body);
    }
}
