/*
 * Carries the inputs for a buy-gold flow. Quantity, locked price, expiry and amount are kept as
 * strings, and gst is a double. It also holds three popup URIs, source and component tags, a block
 * id, an animation URL and optional minimum and maximum amounts. Only the domain setter returns
 * the instance for chaining; the rest are plain accessors.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class BuyGoldData  extends ViewData{
    /**
     * Quantity, price and amount are held as text, so any arithmetic needs a parse by the caller.
     */
    private String goldQuantity;
    private String goldLockPrice;
    private String expiryTime;
    private String domainUrii;
    private String amount;
    private String userGoalId;
    /**
     * A primitive, so it reads 0.0 until set, with no way to tell an unset value from zero.
     */
    private double gst;
    private String popupBaseUri;
    private String popupDataUri;
    private String popupUri;
    private String uiSource;
    private String componentType;
    private String blockId;
    private String animationUrl;
    /**
     * Boxed and null until set. Callers that compare against an int must check for null first,
     * since auto-unboxing null throws NullPointerException.
     */
    private Integer buyGoldMinAmount;
    private Integer buyGoldMaxAmount;

    public String getGoldQuantity() {
        return goldQuantity;
    }

    public void setGoldQuantity(String goldQuantity) {
        this.goldQuantity = goldQuantity;
    }

    public String getGoldLockPrice() {
        return goldLockPrice;
    }

    public void setGoldLockPrice(String goldLockPrice) {
        this.goldLockPrice = goldLockPrice;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getDomainUrii() {
        return domainUrii;
    }

    /**
     * Returns this so a further call can follow on the result. The other setters return void, so
     * any of them can only end such a chain.
     */
    public BuyGoldData setDomainUrii(String domainUrii) {
        this.domainUrii = domainUrii;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUserGoalId() {
        return userGoalId;
    }

    public void setUserGoalId(String userGoalId) {
        this.userGoalId = userGoalId;
    }

    public double getGst() {
        return gst;
    }

    public void setGst(double gst) {
        this.gst = gst;
    }

    public String getPopupBaseUri() {
        return popupBaseUri;
    }

    public void setPopupBaseUri(String popupBaseUri) {
        this.popupBaseUri = popupBaseUri;
    }

    public String getPopupDataUri() {
        return popupDataUri;
    }

    public void setPopupDataUri(String popupDataUri) {
        this.popupDataUri = popupDataUri;
    }

    public String getPopupUri() {
        return popupUri;
    }

    public void setPopupUri(String popupUri) {
        this.popupUri = popupUri;
    }

    public String getUiSource() {
        return uiSource;
    }

    public void setUiSource(String uiSource) {
        this.uiSource = uiSource;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public Integer getBuyGoldMinAmount() {
        return buyGoldMinAmount;
    }

    public void setBuyGoldMinAmount(Integer buyGoldMinAmount) {
        this.buyGoldMinAmount = buyGoldMinAmount;
    }

    public Integer getBuyGoldMaxAmount() {
        return buyGoldMaxAmount;
    }

    public void setBuyGoldMaxAmount(Integer buyGoldMaxAmount) {
        this.buyGoldMaxAmount = buyGoldMaxAmount;
    }
}
