package com.brarilix.app.data;

/**
 * A header card: a main text over a sub text.
 */
public class HeaderCardData implements GenericData {
    private BasicText mainText;
    private BasicText subText;

    public BasicText getMainText() {
        return mainText;
    }

    public void setMainText(BasicText mainText) {
        this.mainText = mainText;
    }

    public BasicText getSubText() {
        return subText;
    }

    public void setSubText(BasicText subText) {
        this.subText = subText;
    }

    @Override
    public LithoDataType getDataType() {
        return LithoDataType.HEADER_CARD;
    }
}
