package com.brarilix.app.data;

import android.view.View;

import java.util.List;

/**
 * The content of the loan-unlock education sheet: heading, sub heading, main image, the explaining
 * texts, the bottom image, and what its apply button does.
 */
public class BottomSheetData {
    private TextData heading;
    private TextData subHeading;
    private ImageData mainImage;
    private List<TextData> mainText;
    private ImageData bottomImage;
    private View.OnClickListener protoButtonListener;

    public TextData getHeading() {
        return heading;
    }

    public void setHeading(TextData heading) {
        this.heading = heading;
    }

    public TextData getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(TextData subHeading) {
        this.subHeading = subHeading;
    }

    public ImageData getMainImage() {
        return mainImage;
    }

    public void setMainImage(ImageData mainImage) {
        this.mainImage = mainImage;
    }

    public List<TextData> getMainText() {
        return mainText;
    }

    public void setMainText(List<TextData> mainText) {
        this.mainText = mainText;
    }

    public ImageData getBottomImage() {
        return bottomImage;
    }

    public void setBottomImage(ImageData bottomImage) {
        this.bottomImage = bottomImage;
    }

    public View.OnClickListener getProtoButtonListener() {
        return protoButtonListener;
    }

    public void setProtoButtonListener(View.OnClickListener protoButtonListener) {
        this.protoButtonListener = protoButtonListener;
    }
}
