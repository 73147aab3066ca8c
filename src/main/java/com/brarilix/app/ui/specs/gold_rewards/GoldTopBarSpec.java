package com.brarilix.app.ui.specs.gold_rewards;

import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Image;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.BasicImage;
import com.brarilix.app.ui.specs.LithoCards;

import in.rebase.app.R;

/**
 * The gold page's top bar: its image (a tap goes to the click callback), the page title, and the
 * help-chat entry (a tap goes to the chat callback).
 */
public class GoldTopBarSpec {

    public interface ClickCallback {
        void onTopBarClick();
    }

    public interface ChatCallback {
        void onChatClick();
    }

    public static Component onCreateLayout(ComponentContext c, @Prop BasicImage image, @Prop String mainTitle,
                                           @Prop ClickCallback callback, @Prop ChatCallback chatCallback) {
        return Row.create(c)
                .alignItems(YogaAlign.CENTER)
                .paddingDip(YogaEdge.ALL, 16)
                .backgroundColor(LithoCards.color(image.getBackGroundColor(), Color.TRANSPARENT))
                .child(LithoCards.image(c, image).widthDip(32).heightDip(32)
                        .clickHandler(GoldTopBar.onImageClick(c)))
                .child(Text.create(c)
                        .text(mainTitle)
                        .textSizeDip(18)
                        .textColor(Color.parseColor("#333333"))
                        .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_bold))
                        .flexGrow(1)
                        .marginDip(YogaEdge.HORIZONTAL, 12))
                .child(Image.create(c)
                        .drawableRes(R.drawable.ic_help_icon)
                        .widthDip(24)
                        .heightDip(24)
                        .clickHandler(GoldTopBar.onChatClick(c)))
                .build();
    }

    public static void onImageClick(ComponentContext c, @Prop ClickCallback callback) {
        if (callback != null) {
            callback.onTopBarClick();
        }
    }

    public static void onChatClick(ComponentContext c, @Prop ChatCallback chatCallback) {
        if (chatCallback != null) {
            chatCallback.onChatClick();
        }
    }
}
