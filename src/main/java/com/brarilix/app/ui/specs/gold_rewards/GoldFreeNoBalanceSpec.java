/*
 * Builds a 300dip column of a bold title, an image and a centered message whose styling depends on
 * which image is shown. The image URL is matched against substrings in turn: a
 * "gold_convert_coins" image is drawn at 80% width, a "gold_celebration" image gets an
 * orange-yellow highlight colour, and a "gold_after_subscribe" image is stretched with FIT_XY. The
 * chosen colour goes to LithoHelper.getSpannableString together with the message, and a plain
 * SpannableString is used when that returns null.
 */
package com.brarilix.app.ui.specs.gold_rewards;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.fresco.FrescoImage;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.LithoHelper;

import in.rebase.app.R;

public class GoldFreeNoBalanceSpec {
    public static Component onCreateLayout(ComponentContext context, @Prop String title, @Prop String text, @Prop String imageUrl){

        FrescoImage.Builder imageBuilder = FrescoImage.create(context).
                controller(Fresco.newDraweeControllerBuilder().setUri(imageUrl)
                        .build()).heightDip(170)
                .marginDip(YogaEdge.VERTICAL, 12);

        // image size and message highlight colour depend on which image is shown
        String textColor;
        // Branches are tested in order, so a URL containing both "gold_convert_coins" and
        // "gold_celebration" takes this first branch; imageUrl must be non-null because contains
        // is called on it.
        if (imageUrl.contains("gold_convert_coins")) {
            textColor = "#666666";

            imageBuilder.widthPercent(80);

        } else if (imageUrl.contains("gold_celebration")) {
            textColor = "#FFB93E";

        } else {
            // Only this fallback branch changes the scale type; images matched above keep
            // FrescoImage's default.
            if (imageUrl.contains("gold_after_subscribe")) {
                imageBuilder.actualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            }
            textColor = "#666666";
        }


        Component image2 = imageBuilder.build();
        SpannableString spannableComplete = new SpannableString(text);
        spannableComplete = new LithoHelper().getSpannableString(text, textColor, 16, 16);
        // Falls back to the unstyled message, so the Text still gets content when LithoHelper
        // returns null.
        if (spannableComplete == null) {
            spannableComplete = new SpannableString(text);
        }

        Text builder =
                Text.create(context)
                        .text(title)
                        .textSizeDip(18)
                        .textColor(Color.parseColor("#666666"))
                        .typeface(ResourcesCompat.getFont(context.getAndroidContext(), R.font.notosans_bold)).lineHeightDip(18)


                        .build();
        // The message is 16dip with a 24dip line height and centered, with an 8dip bottom margin.
        Text builder1 =
                Text.create(context)
                        .text(spannableComplete)
                        .textSizeDip(16)
                        .textColor(Color.parseColor("#666666"))
                        .typeface(ResourcesCompat.getFont(context.getAndroidContext(), R.font.notosans_regular)).lineHeightDip(24)
                        .alignment(Layout.Alignment.ALIGN_CENTER)
                        .marginDip(YogaEdge.BOTTOM, 8)

                        .build();


        // Fixed 300dip height with 16dip vertical padding: the image takes 194dip including its
        // 12dip margins, leaving 74dip for the title, the message and its 8dip margin.
        return Column.create(context)
                .heightDip(300)

                .child(builder)
                .child(image2).child(builder1)
                .paddingDip(YogaEdge.VERTICAL, 16)
                .alignItems(YogaAlign.CENTER)

                .build();
    }

}
