/*
 * Builds a bold section title TextView from the given placeholder text. Margins come from
 * BlbConfig spacing values scaled by screen density. The font and text color are chosen by
 * dynamicViewHelper.isOlyvApp().
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.BlbConfig;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import app.sqlutil.TextHelper;

public class SectionTitleComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String placeHolder, DynamicViewHelper dynamicViewHelper) {
        // spacing_large in dp is multiplied by density to get a raw size before being passed to
        // TextHelper.dimensionToPixels.
        float scaleSpacingLarge =  (BlbConfig.spacing_large.intValue()*(context.getResources().getDisplayMetrics().density));
        int leftAndRightMargin = TextHelper.dimensionToPixels(context, 0, scaleSpacingLarge);

        float scaleSpacingTop =  (BlbConfig.spacing_med.intValue()*(context.getResources().getDisplayMetrics().density));
        int topMargin = TextHelper.dimensionToPixels(context, 0, scaleSpacingTop);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Large spacing is used on both sides and medium spacing on top, with no bottom margin.
        param.setMargins(leftAndRightMargin, topMargin, leftAndRightMargin, 0);

        Typeface notoSansBoldTypeface = ResourcesCompat.getFont(context, dynamicViewHelper.isOlyvApp()?R.font.poppins_bold:R.font.notosans_bold);
        Typeface textViewTypeFace = notoSansBoldTypeface;
        // On API 28 and up, Typeface.create takes an explicit weight, so the regular font is drawn
        // at weight 600. Older versions keep the bold font file loaded above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface poppins = ResourcesCompat.getFont(context, dynamicViewHelper.isOlyvApp()?R.font.poppins_regular:R.font.notosans_regular);
            textViewTypeFace = Typeface.create(poppins, 600, false);
        }

        TextView textView = new TextView(context);
        textView.setText(placeHolder);
        // 14 goes through convertDPtoSP first, and setTextSize treats the result as sp.
        textView.setTextSize(DynamicViewHelper.convertDPtoSP((float) 14));
        textView.setTypeface(textViewTypeFace);
        textView.setLayoutParams(param);
        textView.setTextColor(context.getResources().getColor(dynamicViewHelper.isOlyvApp()?R.color.olyv_title_dark:R.color.section_title_color));
        return textView;
    }
}
