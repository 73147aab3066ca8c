package com.brarilix.app.ui.specs;

import android.graphics.Color;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.ViewPagerCard;

/**
 * The credit score meter: the score, a bar filled to where the score lies between 300 and 900, the
 * report's name and its date.
 */
public class CreditHealthMeterNewSpec {
    static final int MIN_SCORE = 300;
    static final int MAX_SCORE = 900;

    /** Share of the meter that a score fills, in percent (0 below 300, 100 above 900). */
    static float filledPercent(Integer score) {
        if (score == null) {
            return 0;
        }
        float share = (score - MIN_SCORE) * 100f / (MAX_SCORE - MIN_SCORE);
        return Math.max(0, Math.min(100, share));
    }

    public static Component onCreateLayout(ComponentContext c, @Prop ViewPagerCard model) {
        float filled = filledPercent(model.getScore());
        Row.Builder meter = Row.create(c).heightDip(12).widthPercent(model.getMeterWidth() > 0 ? Math.min(100, model.getMeterWidth()) : 90)
                .alignSelf(YogaAlign.CENTER).backgroundColor(Color.parseColor("#E0E0E0"));
        if (filled > 0) {
            meter.child(Column.create(c).widthPercent(filled).backgroundColor(Color.parseColor("#27AE60")));
        }
        Column.Builder column = Column.create(c).alignItems(YogaAlign.CENTER).paddingDip(YogaEdge.ALL, 16)
                .backgroundColor(LithoCards.color(model.getBackGroundColor(), 0x00000000))
                .child(Text.create(c)
                        .text(model.getScore() == null ? "-" : String.valueOf(model.getScore()))
                        .textSizeDip(model.getValueTextSize() > 0 ? model.getValueTextSize() : 32)
                        .textColor(LithoCards.color(model.getValueTextColor(), Color.BLACK)))
                .child(meter.marginDip(YogaEdge.VERTICAL, 8));
        if (model.getNameText() != null) {
            column.child(Text.create(c).text(model.getNameText())
                    .textSizeDip(model.getNameTextSize() > 0 ? model.getNameTextSize() : 14)
                    .textColor(LithoCards.color(model.getNameTextColor(), Color.BLACK)));
        }
        if (model.getScoreDateText() != null) {
            column.child(Text.create(c).text(model.getScoreDateText())
                    .textSizeDip(model.getScoreDateTextSize() > 0 ? model.getScoreDateTextSize() : 12)
                    .textColor(LithoCards.color(model.getScoreDateTextColor(), Color.GRAY)));
        }
        return column.build();
    }
}
