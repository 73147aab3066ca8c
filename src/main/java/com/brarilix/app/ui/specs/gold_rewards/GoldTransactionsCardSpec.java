/*
 * Lays out the gold transactions card as a grey bold title above a padded panel with its own
 * background. The panel holds one GoldTransactionRow that receives all three props unchanged. The
 * outer column has a rounded white top background, so the title and panel share one sheet.
 */
package com.brarilix.app.ui.specs.gold_rewards;

import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.TextSideImageCard3;

import in.rebase.app.R;

import java.util.List;

public class GoldTransactionsCardSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop List<TextSideImageCard3> cardDataList, @Prop String mainTitle, @Prop GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold) {


        // The panel's background drawable sits behind the transaction rows only, not behind the
        // title.
        Column.Builder cardBuilder = Column.create(c)
                .background(c.getResources().getDrawable(R.drawable.gold_transactions_background));

        cardBuilder.child(GoldTransactionRow.create(c)
                .cardDataList(cardDataList)
                .mainTitle(mainTitle)
                .callbackInvoiceGold(callbackInvoiceGold)
                .build());

        // 32dp of padding on every side keeps the rows away from the background's edges.
        Component cardLayout = cardBuilder.paddingDip(YogaEdge.VERTICAL, 32).paddingDip(YogaEdge.HORIZONTAL, 32).build();

        return Column.create(c)
                .child(
                        Text.create(c)
                                .text(mainTitle)
                                .textSizeDip(14)
                                .textColor(Color.parseColor("#9E9E9E"))
                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_bold))
                                .lineHeightDip(19)
                                .paddingDip(YogaEdge.LEFT, 16)
                                .marginDip(YogaEdge.TOP, 20)
                                .build())
                .child(cardLayout)
                .background(c.getResources().getDrawable(R.drawable.rounded_top_white))
                .build();
    }
}
