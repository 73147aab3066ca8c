package com.brarilix.app.ui.specs;

import android.graphics.Color;
import android.graphics.Typeface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.fresco.FrescoImage;
import com.facebook.litho.widget.Text;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.brarilix.app.data.BottomSheetData;
import com.brarilix.app.data.ImageData;
import com.brarilix.app.data.TextData;

/**
 * The loan-unlock education sheet: heading, sub heading, the main image (above the texts when
 * aboveAnimation, else below them), the explaining texts, and the bottom image.
 */
public class LoanUnlockSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop boolean aboveAnimation, @Prop BottomSheetData bottomSheetData) {
        Column.Builder column = Column.create(c).paddingDip(YogaEdge.HORIZONTAL, 16).paddingDip(YogaEdge.VERTICAL, 8);
        addText(c, column, bottomSheetData.getHeading());
        addText(c, column, bottomSheetData.getSubHeading());
        if (aboveAnimation) {
            addImage(c, column, bottomSheetData.getMainImage());
        }
        if (bottomSheetData.getMainText() != null) {
            for (TextData text : bottomSheetData.getMainText()) {
                addText(c, column, text);
            }
        }
        if (!aboveAnimation) {
            addImage(c, column, bottomSheetData.getMainImage());
        }
        addImage(c, column, bottomSheetData.getBottomImage());
        return column.build();
    }

    static void addText(ComponentContext c, Column.Builder column, TextData data) {
        if (data == null || data.getText() == null) {
            return;
        }
        Text.Builder text = Text.create(c)
                .text(data.getText())
                .textSizeDip(data.getTextSize() > 0 ? data.getTextSize() : 14)
                .textColor(LithoCards.color(data.getTextColor(), Color.BLACK))
                .typeface(Typeface.defaultFromStyle(data.getStyle()))
                .marginDip(YogaEdge.BOTTOM, data.getBottomMargin());
        if (data.getAlignment() == YogaAlign.CENTER) {
            text.textAlignment(TextAlignment.CENTER);
        }
        column.child(text);
    }

    static void addImage(ComponentContext c, Column.Builder column, ImageData data) {
        if (data == null || data.getImageUrl() == null) {
            return;
        }
        FrescoImage.Builder image = FrescoImage.create(c)
                .controller(Fresco.newDraweeControllerBuilder().setUri(data.getImageUrl()).build())
                .marginDip(YogaEdge.BOTTOM, data.getBottomMargin());
        if (data.getHeight() > 0) {
            image.heightDip(data.getHeight());
        }
        if (data.getWidth() > 0) {
            image.widthDip(data.getWidth());
        }
        if (data.getYogaAlign() != null) {
            image.alignSelf(data.getYogaAlign());
        }
        column.child(image);
    }
}
