/*
 * Builds a centered card that announces a gold feature as not yet available: a grey bold title, a
 * 180dip image and an orange "Coming Soon!" line. The isRedeem prop chooses both the title text
 * and which of two fixed image URLs is loaded, so title and picture always match.
 */
package com.brarilix.app.ui.specs.gold_rewards;

import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.fresco.FrescoImage;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;

import in.rebase.app.R;

public class GoldComingSoonCardSpec {

    public static Component onCreateLayout(ComponentContext context, @Prop boolean isRedeem) {

        String url_gold_redeem = "https://assets.example/images/app/LithoGoldImages/gold_coming_soon_redeem.png";
        String url_gold_buy = "https://assets.example/images/app/LithoGoldImages/gold_coming_soon_buy.png";
        // Both controllers are built on every layout pass; only the one chosen below is attached
        // to the image.
        AbstractDraweeController redeemController = Fresco.newDraweeControllerBuilder().setUri(url_gold_redeem).build();
        AbstractDraweeController buyController = Fresco.newDraweeControllerBuilder().setUri(url_gold_buy).build();

        // one image slot that shows the redeem or the buy picture
        FrescoImage.Builder imageBuilder = FrescoImage.create(context)
                .heightDip(180).marginDip(YogaEdge.TOP, 16).marginDip(YogaEdge.BOTTOM, 24);
        // Example: isRedeem false picks buyController here and the title "Buy Gold" below; true
        // picks the redeem picture and "Redeem Gold".
        imageBuilder.controller(isRedeem ? redeemController : buyController);


        // Padding is 32dip at the sides, 16dip on top and 24dip at the bottom; the image adds its
        // own 16dip top and 24dip bottom margins between the two text lines.
        return Column.create(context)

                .child(Text.create(context).text(isRedeem ?"Redeem Gold" :"Buy Gold")
                        .textColor(Color.parseColor("#666666"))
                        .textSizeDip(18)
                        .typeface(ResourcesCompat.getFont(context.getAndroidContext(), R.font.notosans_bold))
                        .lineHeightDip(18)
                        .build()

                )
                .child(imageBuilder.build())
                .child(Text.create(context).text("Coming Soon!")
                        .textColor(Color.parseColor("#FE9F00"))
                        .textSizeDip(18)
                        .typeface(ResourcesCompat.getFont(context.getAndroidContext(), R.font.notosans_bold))
                        .lineHeightDip(20)
                        .build()

                )
                .paddingDip(YogaEdge.HORIZONTAL, 32)
                .paddingDip(YogaEdge.TOP, 16)
                .paddingDip(YogaEdge.BOTTOM, 24)
                .alignItems(YogaAlign.CENTER)
                .build();
    }


}
