/*
 * Holds the display data for one loan offer. The amount, duration, interest rate, service charge,
 * GST charge and extra charges each come as ready-made label and value strings, with a matching
 * WithProduct set of the same strings for when a bundled product is included. Every field is
 * public, so callers can read or write it directly or through the matching getter and setter,
 * which add no checks. Only getProductDesc does more than pass a field through: it creates an
 * empty map when the field is null. interestRateSuffix and loanReasonLabel start with default
 * text; every other field starts as null, zero or false until set.
 */
package com.brarilix.app.data;

import com.fenbelix.core.extdata.AlertData;

import java.util.HashMap;
import java.util.Map;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled one field at a time.
 */
public class LoanOfferData {

    /**
     * The field is spelled alertdata, while its accessors use AlertData, so code that reads the
     * field directly must use the lower-case name.
     */
    public AlertData alertdata;
    /**
     * The numeric amount is stored apart from amountLabel and amountValue, and nothing here keeps
     * the number and its display string in step, so changing one leaves the other unchanged.
     */
    public Integer amount;
    public String amountLabel;
    public String amountValue;
    /**
     * Each amount, charge and rate has a plain label/value pair and a WithProduct pair; the class
     * stores them side by side and never checks whether they agree or differ.
     */
    public String amountYouGetLabel;
    public String amountYouGetValue;
    public String amountYouGetWithProductLabel;
    public String amountYouGetWithProductValue;
    public String amountYouPayLabel;
    /**
     * This suffix has no default, unlike interestRateSuffix, so it stays null until
     * setAmountYouPaySuffix is called.
     */
    public String amountYouPaySuffix;
    public String amountYouPayValue;
    public String amountYouPayWithProductLabel;
    public String amountYouPayWithProductValue;
    /**
     * Like amount, the month count is kept apart from durationValue, and setting one does not
     * update the other.
     */
    public Integer durationInMonths;
    public String durationLabel;
    public String durationValue;
    /**
     * Unlike productDesc, these two maps are returned exactly as stored, so getExtraCharges and
     * getExtraChargesWithProduct return null until a map has been set.
     */
    public Map<String, String> extraCharges;
    public Map<String, String> extraChargesWithProduct;
    public String gstChargeLabel;
    public String gstChargeValue;
    public String gstChargeWithProductLabel;
    public String gstChargeWithProductValue;
    public String interestRateLabel;
    /**
     * The default suffix applies until setInterestRateSuffix replaces it; passing null clears it,
     * because the setter does not fall back to the default.
     */
    public String interestRateSuffix = "per month";
    public String interestRateValue;
    public String interestRateWithProductLabel;
    public String interestRateWithProductValue;
    /**
     * Because the field is named isProductAdded, the accessors are isProductAdded() and
     * setProductAdded(boolean); both this flag and isProductOptional are false until set.
     */
    public boolean isProductAdded;
    public boolean isProductOptional;
    public String loanApplyUrl;
    /**
     * Default label text, kept until setLoanReasonLabel replaces it; a null passed to the setter
     * replaces the default as well.
     */
    public String loanReasonLabel = "why do you need this loan?";
    public String loanReasonUrl;
    /**
     * A boxed Long, so it is null until set, unlike the primitive booleans, which default to
     * false.
     */
    public Long productCharge;
    /**
     * The field is public, so reading it directly can still give null; only getProductDesc
     * guarantees a map.
     */
    public Map<String, String> productDesc;
    public String productInfoUrl;
    public String productTitle;
    public String serviceChargeLabel;
    public String serviceChargeValue;
    public String serviceChargeWithProductLabel;
    public String serviceChargeWithProductValue;
    /**
     * The field has no "is" prefix, but its getter is isShowCheckBox and its setter is
     * setShowCheckBox.
     */
    public boolean showCheckBox;
    /**
     * A boxed Long that stays null until setUserBundleProductId is called.
     */
    public Long userBundleProductId;

    public AlertData getAlertData() {
        return this.alertdata;
    }

    public Integer getAmount() {
        return this.amount;
    }

    public String getAmountLabel() {
        return this.amountLabel;
    }

    public String getAmountValue() {
        return this.amountValue;
    }

    public String getAmountYouGetLabel() {
        return this.amountYouGetLabel;
    }

    public String getAmountYouGetValue() {
        return this.amountYouGetValue;
    }

    public String getAmountYouGetWithProductLabel() {
        return this.amountYouGetWithProductLabel;
    }

    public String getAmountYouGetWithProductValue() {
        return this.amountYouGetWithProductValue;
    }

    public String getAmountYouPayLabel() {
        return this.amountYouPayLabel;
    }

    public String getAmountYouPaySuffix() {
        return this.amountYouPaySuffix;
    }

    public String getAmountYouPayValue() {
        return this.amountYouPayValue;
    }

    public String getAmountYouPayWithProductLabel() {
        return this.amountYouPayWithProductLabel;
    }

    public String getAmountYouPayWithProductValue() {
        return this.amountYouPayWithProductValue;
    }

    public Integer getDurationInMonths() {
        return this.durationInMonths;
    }

    public String getDurationLabel() {
        return this.durationLabel;
    }

    public String getDurationValue() {
        return this.durationValue;
    }

    public Map<String, String> getExtraCharges() {
        return this.extraCharges;
    }

    public Map<String, String> getExtraChargesWithProduct() {
        return this.extraChargesWithProduct;
    }

    public String getGstChargeLabel() {
        return this.gstChargeLabel;
    }

    public String getGstChargeValue() {
        return this.gstChargeValue;
    }

    public String getGstChargeWithProductLabel() {
        return this.gstChargeWithProductLabel;
    }

    public String getGstChargeWithProductValue() {
        return this.gstChargeWithProductValue;
    }

    public String getInterestRateLabel() {
        return this.interestRateLabel;
    }

    public String getInterestRateSuffix() {
        return this.interestRateSuffix;
    }

    public String getInterestRateValue() {
        return this.interestRateValue;
    }

    public String getInterestRateWithProductLabel() {
        return this.interestRateWithProductLabel;
    }

    public String getInterestRateWithProductValue() {
        return this.interestRateWithProductValue;
    }

    public String getLoanApplyUrl() {
        return this.loanApplyUrl;
    }

    public String getLoanReasonLabel() {
        return this.loanReasonLabel;
    }

    public String getLoanReasonUrl() {
        return this.loanReasonUrl;
    }

    public Long getProductCharge() {
        return this.productCharge;
    }

    /**
     * Creates and stores an empty HashMap when the field is null, so the result is never null and
     * later calls return that same map, keeping any entries added to it. After
     * setProductDesc(null), the next call creates a new empty map.
     */
    public Map<String, String> getProductDesc() {
        if (this.productDesc == null) {
            this.productDesc = new HashMap();
        }
        return this.productDesc;
    }

    public String getProductInfoUrl() {
        return this.productInfoUrl;
    }

    public String getProductTitle() {
        return this.productTitle;
    }

    public String getServiceChargeLabel() {
        return this.serviceChargeLabel;
    }

    public String getServiceChargeValue() {
        return this.serviceChargeValue;
    }

    public String getServiceChargeWithProductLabel() {
        return this.serviceChargeWithProductLabel;
    }

    public String getServiceChargeWithProductValue() {
        return this.serviceChargeWithProductValue;
    }

    public Long getUserBundleProductId() {
        return this.userBundleProductId;
    }

    /**
     * The method and the field share the name isProductAdded, which Java allows because methods
     * and fields are in separate namespaces.
     */
    public boolean isProductAdded() {
        return this.isProductAdded;
    }

    public boolean isProductOptional() {
        return this.isProductOptional;
    }

    public boolean isShowCheckBox() {
        return this.showCheckBox;
    }

    /**
     * Stores the given reference as it is; passing null clears the alert.
     */
    public void setAlertData(AlertData alertnewData) {
        this.alertdata = alertnewData;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAmountLabel(String amountLabel) {
        this.amountLabel = amountLabel;
    }

    public void setAmountValue(String amountValue) {
        this.amountValue = amountValue;
    }

    public void setAmountYouGetLabel(String amountYouGetLabel) {
        this.amountYouGetLabel = amountYouGetLabel;
    }

    public void setAmountYouGetValue(String amountYouGetValue) {
        this.amountYouGetValue = amountYouGetValue;
    }

    public void setAmountYouGetWithProductLabel(String amountYouGetWithProductLabel) {
        this.amountYouGetWithProductLabel = amountYouGetWithProductLabel;
    }

    public void setAmountYouGetWithProductValue(String amountYouGetWithProductValue) {
        this.amountYouGetWithProductValue = amountYouGetWithProductValue;
    }

    public void setAmountYouPayLabel(String amountYouPayLabel) {
        this.amountYouPayLabel = amountYouPayLabel;
    }

    public void setAmountYouPaySuffix(String amountYouPaySuffix) {
        this.amountYouPaySuffix = amountYouPaySuffix;
    }

    public void setAmountYouPayValue(String amountYouPayValue) {
        this.amountYouPayValue = amountYouPayValue;
    }

    public void setAmountYouPayWithProductLabel(String amountYouPayWithProductLabel) {
        this.amountYouPayWithProductLabel = amountYouPayWithProductLabel;
    }

    public void setAmountYouPayWithProductValue(String amountYouPayWithProductValue) {
        this.amountYouPayWithProductValue = amountYouPayWithProductValue;
    }

    public void setDurationInMonths(Integer durationInMonths) {
        this.durationInMonths = durationInMonths;
    }

    public void setDurationLabel(String durationLabel) {
        this.durationLabel = durationLabel;
    }

    public void setDurationValue(String durationValue) {
        this.durationValue = durationValue;
    }

    /**
     * Stores the caller's map reference, not a copy, so later changes to that map show through
     * getExtraCharges.
     */
    public void setExtraCharges(Map<String, String> extraCharges) {
        this.extraCharges = extraCharges;
    }

    public void setExtraChargesWithProduct(Map<String, String> extraChargesWithProduct) {
        this.extraChargesWithProduct = extraChargesWithProduct;
    }

    public void setGstChargeLabel(String gstChargeLabel) {
        this.gstChargeLabel = gstChargeLabel;
    }

    public void setGstChargeValue(String gstChargeValue) {
        this.gstChargeValue = gstChargeValue;
    }

    public void setGstChargeWithProductLabel(String gstChargeWithProductLabel) {
        this.gstChargeWithProductLabel = gstChargeWithProductLabel;
    }

    public void setGstChargeWithProductValue(String gstChargeWithProductValue) {
        this.gstChargeWithProductValue = gstChargeWithProductValue;
    }

    public void setInterestRateLabel(String interestRateLabel) {
        this.interestRateLabel = interestRateLabel;
    }

    public void setInterestRateSuffix(String interestRateSuffix) {
        this.interestRateSuffix = interestRateSuffix;
    }

    public void setInterestRateValue(String interestRateValue) {
        this.interestRateValue = interestRateValue;
    }

    public void setInterestRateWithProductLabel(String interestRateWithProductLabel) {
        this.interestRateWithProductLabel = interestRateWithProductLabel;
    }

    public void setInterestRateWithProductValue(String interestRateWithProductValue) {
        this.interestRateWithProductValue = interestRateWithProductValue;
    }

    public void setLoanApplyUrl(String loanApplyUrl) {
        this.loanApplyUrl = loanApplyUrl;
    }

    public void setLoanReasonLabel(String loanReasonLabel) {
        this.loanReasonLabel = loanReasonLabel;
    }

    public void setLoanReasonUrl(String loanReasonUrl) {
        this.loanReasonUrl = loanReasonUrl;
    }

    /**
     * The setter drops the "is" prefix, while the matching getter keeps it.
     */
    public void setProductAdded(boolean productAdded) {
        this.isProductAdded = productAdded;
    }

    public void setProductCharge(Long productCharge) {
        this.productCharge = productCharge;
    }

    /**
     * Accepts null; getProductDesc then puts a new empty map in its place the next time it is
     * called.
     */
    public void setProductDesc(Map<String, String> productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductInfoUrl(String productInfoUrl) {
        this.productInfoUrl = productInfoUrl;
    }

    public void setProductOptional(boolean productOptional) {
        this.isProductOptional = productOptional;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setServiceChargeLabel(String serviceChargeLabel) {
        this.serviceChargeLabel = serviceChargeLabel;
    }

    public void setServiceChargeValue(String serviceChargeValue) {
        this.serviceChargeValue = serviceChargeValue;
    }

    public void setServiceChargeWithProductLabel(String serviceChargeWithProductLabel) {
        this.serviceChargeWithProductLabel = serviceChargeWithProductLabel;
    }

    public void setServiceChargeWithProductValue(String serviceChargeWithProductValue) {
        this.serviceChargeWithProductValue = serviceChargeWithProductValue;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public void setUserBundleProductId(Long userBundleProductId) {
        this.userBundleProductId = userBundleProductId;
    }
}
