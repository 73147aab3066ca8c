package com.brarilix.app.ui.specs;

import android.graphics.Color;
import android.text.SpannableString;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.fresco.FrescoImage;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.BasicImage;
import com.brarilix.app.data.BasicText;
import com.brarilix.app.data.LithoHelper;

import in.rebase.app.R;

import java.util.List;

/**
 * Pieces the server-driven Litho cards share: a text from a BasicText (with its highlighted span,
 * as CreditHealthTipsCardSpec draws it), an image from a BasicImage, and a titled column of cards.
 */
public final class LithoCards {

    private LithoCards() {
    }

    public static int color(String color, int fallback) {
        return color == null || color.isEmpty() ? fallback : Color.parseColor(color);
    }

    public static Text.Builder text(ComponentContext c, BasicText basicText) {
        CharSequence text = basicText.getText() == null ? "" : basicText.getText();
        String spanText = basicText.getSpanText();
        if (spanText != null && !spanText.trim().isEmpty()) {
            SpannableString spannable = new LithoHelper().getSpannableString(spanText, basicText.getSpanTextColor(),
                    basicText.getSpanTextSize(), basicText.getTextSize());
            text = spannable != null ? spannable : spanText;
        }
        return Text.create(c)
                .text(text)
                .textSizeDip(basicText.getTextSize())
                .textColor(color(basicText.getTextColor(), Color.BLACK))
                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_regular));
    }

    public static FrescoImage.Builder image(ComponentContext c, BasicImage image) {
        return FrescoImage.create(c)
                .controller(Fresco.newDraweeControllerBuilder().setUri(image.getImageUrl()).build());
    }

    /** A heading (skipped when blank) above the given cards. */
    public static Component titled(ComponentContext c, String title, List<? extends Component> cards) {
        Column.Builder column = Column.create(c).paddingDip(YogaEdge.HORIZONTAL, 16).paddingDip(YogaEdge.VERTICAL, 8);
        if (title != null && !title.trim().isEmpty()) {
            column.child(Text.create(c)
                    .text(title)
                    .textSizeDip(16)
                    .textColor(Color.parseColor("#333333"))
                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_bold))
                    .marginDip(YogaEdge.BOTTOM, 8));
        }
        for (Component card : cards) {
            column.child(card);
        }
        return column.build();
    }
}
