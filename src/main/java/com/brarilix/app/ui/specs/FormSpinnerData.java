package com.brarilix.app.ui.specs;

/**
 * One row of a form spinner: a main text, an optional sub text under it, and whether the main text
 * is drawn bold (a heading or prompt row).
 */
public class FormSpinnerData {
    private final String mainText;
    private final String subText;
    private boolean mainTextBold;

    public FormSpinnerData(String mainText) {
        this(mainText, null);
    }

    public FormSpinnerData(String mainText, String subText) {
        this.mainText = mainText;
        this.subText = subText;
    }

    public String getMainText() {
        return mainText;
    }

    public String getSubText() {
        return subText;
    }

    public boolean isMainTextBold() {
        return mainTextBold;
    }

    public void setMainTextBold(boolean mainTextBold) {
        this.mainTextBold = mainTextBold;
    }

    @Override
    public String toString() {
        return mainText;
    }
}
