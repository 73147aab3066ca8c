package com.brarilix.app.ui.specs.gold_rewards;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.TextSideImageCard3;

import java.util.Collections;
import java.util.List;

/**
 * The full gold transaction history (the card shows three): every transaction as a row.
 */
public class GoldTransactionPopupSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop List<TextSideImageCard3> cardDataList, @Prop String mainTitle,
                                           @Prop GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold) {
        Column.Builder column = Column.create(c).paddingDip(YogaEdge.ALL, 24);
        for (TextSideImageCard3 card : cardDataList) {
            column.child(GoldTransactionRow.create(c)
                    .cardDataList(Collections.singletonList(card))
                    .mainTitle(mainTitle)
                    .callbackInvoiceGold(callbackInvoiceGold));
        }
        return column.build();
    }
}
