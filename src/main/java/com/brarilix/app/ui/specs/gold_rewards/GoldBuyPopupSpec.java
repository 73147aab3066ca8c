/*
 * Lays out the popup body as a centered column: the title in 20dip bold dark text above a
 * full-width image that is stretched to 120dip high with FIT_XY, so the picture's aspect ratio is
 * not kept.
 */
package com.brarilix.app.ui.specs.gold_rewards;

import android.graphics.Color;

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

import in.rebase.app.R;

public class GoldBuyPopupSpec {

    /**
     * Props come in title-then-imageUrl order, matching the call in GoldBuyPopup.
     */
    public static Component onCreateLayout(ComponentContext context, @Prop String title, @Prop String imageUrl) {


        // The fixed 200dip height holds 16dip top padding and 152dip for the image with its two
        // 16dip margins, which leaves 32dip for the title line.
        return Column.create(context)
                .child(Text.create(context).text(title).
                        textSizeDip(20).
                        textColor(Color.parseColor("#212121")).
                        typeface(ResourcesCompat.getFont(context.getAndroidContext(), R.font.notosans_bold))
                        .build())
                .child(FrescoImage.create(context)

                        .widthPercent(100)
                        .heightDip(120)
                        .marginDip(YogaEdge.VERTICAL, 16)
                        .actualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .controller(Fresco.newDraweeControllerBuilder().setUri(imageUrl)
                                .build())
                        .build()
                )

                .heightDip(200)
                .paddingDip(YogaEdge.TOP, 16)
                .alignItems(YogaAlign.CENTER)
                .build();
    }


}
