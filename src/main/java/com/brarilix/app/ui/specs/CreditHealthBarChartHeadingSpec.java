package com.brarilix.app.ui.specs;

import android.graphics.Color;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Text;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.brarilix.app.data.ViewPagerCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Score history as a bar chart: one bar per score, as tall as the score within 300 to 900, with its
 * date below, under the chart's title.
 */
public class CreditHealthBarChartHeadingSpec {
    static final int CHART_HEIGHT_DIP = 120;

    public static Component onCreateLayout(ComponentContext c, @Prop ViewPagerCard cardData, @Prop String mainTitle) {
        List<Integer> scores = cardData.getScores() == null ? new ArrayList<>() : cardData.getScores();
        List<String> dates = cardData.getDateList() == null ? new ArrayList<>() : cardData.getDateList();
        Row.Builder bars = Row.create(c).alignItems(YogaAlign.FLEX_END).justifyContent(YogaJustify.SPACE_AROUND)
                .heightDip(CHART_HEIGHT_DIP + 24);
        for (int i = 0; i < scores.size(); i++) {
            float share = CreditHealthMeterNewSpec.filledPercent(scores.get(i)) / 100f;
            bars.child(Column.create(c).alignItems(YogaAlign.CENTER)
                    .child(Text.create(c).text(String.valueOf(scores.get(i))).textSizeDip(10)
                            .textColor(LithoCards.color(cardData.getValueTextColor(), Color.DKGRAY)))
                    .child(Column.create(c).widthDip(cardData.getBarWidth() > 0 ? cardData.getBarWidth() : 16)
                            .heightDip(Math.max(2, CHART_HEIGHT_DIP * share))
                            .backgroundColor(Color.parseColor("#27AE60")))
                    .child(Text.create(c).text(i < dates.size() ? dates.get(i) : "").textSizeDip(10)
                            .textAlignment(TextAlignment.CENTER)));
        }
        List<Component> body = new ArrayList<>();
        body.add(bars.paddingDip(YogaEdge.VERTICAL, 8)
                .backgroundColor(LithoCards.color(cardData.getBackGroundColor(), 0x00000000)).build());
        return LithoCards.titled(c, mainTitle, body);
    }
}
