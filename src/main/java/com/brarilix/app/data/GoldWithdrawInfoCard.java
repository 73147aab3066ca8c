package com.brarilix.app.data;

/**
 * The texts of the gold sell page's information card (GOLD_WITHDRAW_INFO_CARD): header, bank
 * details line, the tooltip's highlighted text, and the upper and lower main and sub texts.
 */
public class GoldWithdrawInfoCard {
    private BasicText headerText;
    private BasicText bankDetailsText;
    private BasicText toolTipText;
    private BasicText upperMainText;
    private BasicText upperSubText;
    private BasicText lowerMainText;
    private BasicText lowerSubText;

    public BasicText getHeaderText() {
        return headerText;
    }

    public BasicText getBankDetailsText() {
        return bankDetailsText;
    }

    public BasicText getToolTipText() {
        return toolTipText;
    }

    public BasicText getUpperMainText() {
        return upperMainText;
    }

    public BasicText getUpperSubText() {
        return upperSubText;
    }

    public BasicText getLowerMainText() {
        return lowerMainText;
    }

    public BasicText getLowerSubText() {
        return lowerSubText;
    }
}
