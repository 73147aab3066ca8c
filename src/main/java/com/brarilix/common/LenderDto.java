/*
 * Carries a lender's descriptive and payment-page fields as plain strings. Every setter returns
 * this, so a caller can fill an instance in one chained expression such as new
 * LenderDto().setMid(m).setApiKey(k). No field is validated or required, and getters return
 * whatever was last set, including null.
 */
package com.brarilix.common;

public class LenderDto {

    private String apiKey;
    private String description;
    private String mid;
    private String paymentPageDisplayName;
    private String paymentPageLogoImgUrl;

    public String getApiKey() {
        return apiKey;
    }

    public String getDescription() {
        return description;
    }

    public String getMid() {
        return mid;
    }

    public String getPaymentPageDisplayName() {
        return paymentPageDisplayName;
    }

    public String getPaymentPageLogoImgUrl() {
        return paymentPageLogoImgUrl;
    }

    public LenderDto setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public LenderDto setDescription(String description) {
        this.description = description;
        return this;
    }

    public LenderDto setMid(String mid) {
        this.mid = mid;
        return this;
    }

    public LenderDto setPaymentPageDisplayName(String paymentPageDisplayName) {
        this.paymentPageDisplayName = paymentPageDisplayName;
        return this;
    }

    public LenderDto setPaymentPageLogoImgUrl(String paymentPageLogoImgUrl) {
        this.paymentPageLogoImgUrl = paymentPageLogoImgUrl;
        return this;
    }

    @Override
    public String toString() {
        return new StringBuilder("{")
                .append("paymentPageDisplayName='").append(paymentPageDisplayName).append('\'').append(", ")
                .append("paymentPageLogoImgUrl='").append(paymentPageLogoImgUrl).append('\'').append(", ")
                .append("description='").append(description).append('\'').append(", ")
                .append("apiKey='").append(apiKey).append('\'').append(", ")
                .append("mid='").append(mid).append('\'')
                .append("}")
                .toString();
    }
}
