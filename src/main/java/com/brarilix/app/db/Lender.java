/*
 * Holds a lender's account and payment-page settings as a plain record implementing LenderRecord,
 * with no DAO session or relations. Identity rests on remoteId alone: getId returns it, and setId
 * stores nothing. Besides the account and IFSC fields, it keeps two parallel sets of merchant
 * settings, one plain and one prefixed emandate. Each set has a mid, an API key, a display name, a
 * logo URL and a description. It also carries a nullable redirect flag and a sync status.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.LenderRecord;

public class Lender implements LenderRecord {
    /**
     * This is the only key field. A Lender built with the no-argument constructor reports a null
     * id from both getId and getRemoteId until setRemoteId is called.
     */
    private Long remoteId;
    private String name;
    private String acNo;
    private String ifsc;
    private String bankName;
    private String vpa;
    /**
     * ecollectAcNo and ecollectIfsc form a second account and IFSC pair, kept apart from acNo and
     * ifsc. Each getter returns its field as stored, with no fallback from one pair to the other.
     */
    private String ecollectAcNo;
    private String ecollectIfsc;
    private String razorpayAccountId;
    private String nbfcName;
    /**
     * apiKey pairs with mid, and emandateApiKey pairs with emandateMid. Each getter returns only
     * its own field, so a null emandate value is never filled from the plain set.
     */
    private String apiKey;
    private String mid;
    private String emandateMid;
    private String emandateApiKey;
    private String paymentPageDisplayName;
    private String paymentPageLogoImgUrl;
    private String description;
    private String emandatePaymentPageDisplayName;
    private String emandatePaymentPageLogoImgUrl;
    private String emandateDescription;
    /**
     * This is a boxed Boolean, so it has three states: true, false and null. Unboxing a null into
     * a boolean throws NullPointerException, so callers must handle the unset case.
     */
    private Boolean redirectToWeb;
    private DataSyncStatus restStatus;

    public Lender() {
    }

    public Lender(Long remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * Arguments bind by position, and all but the first and the last two are Strings. Swapping two
     * of them compiles silently, so keep the call order in step with this parameter list.
     */
    public Lender(Long remoteId, String name, String acNo, String ifsc, String bankName, String vpa, String ecollectAcNo, String ecollectIfsc, String razorpayAccountId, String nbfcName, String apiKey, String mid, String emandateMid, String emandateApiKey, String paymentPageDisplayName, String paymentPageLogoImgUrl, String description, String emandatePaymentPageDisplayName, String emandatePaymentPageLogoImgUrl, String emandateDescription, Boolean redirectToWeb, DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.name = name;
        this.acNo = acNo;
        this.ifsc = ifsc;
        this.bankName = bankName;
        this.vpa = vpa;
        this.ecollectAcNo = ecollectAcNo;
        this.ecollectIfsc = ecollectIfsc;
        this.razorpayAccountId = razorpayAccountId;
        this.nbfcName = nbfcName;
        this.apiKey = apiKey;
        this.mid = mid;
        this.emandateMid = emandateMid;
        this.emandateApiKey = emandateApiKey;
        this.paymentPageDisplayName = paymentPageDisplayName;
        this.paymentPageLogoImgUrl = paymentPageLogoImgUrl;
        this.description = description;
        this.emandatePaymentPageDisplayName = emandatePaymentPageDisplayName;
        this.emandatePaymentPageLogoImgUrl = emandatePaymentPageLogoImgUrl;
        this.emandateDescription = emandateDescription;
        this.redirectToWeb = redirectToWeb;
        this.restStatus = restStatus;
    }

    @Override
    public Long getId() {
        // Returns remoteId itself, so getId and getRemoteId always report the same value.
        return remoteId;
    }

    /**
     * The id argument is discarded. To change what getId reports, call setRemoteId instead.
     */
    @Override
    public void setId(Long id) {
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAcNo() {
        return acNo;
    }

    public void setAcNo(String acNo) {
        this.acNo = acNo;
    }

    @Override
    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public String getVpa() {
        return vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    @Override
    public String getEcollectAcNo() {
        return ecollectAcNo;
    }

    public void setEcollectAcNo(String ecollectAcNo) {
        this.ecollectAcNo = ecollectAcNo;
    }

    @Override
    public String getEcollectIfsc() {
        return ecollectIfsc;
    }

    public void setEcollectIfsc(String ecollectIfsc) {
        this.ecollectIfsc = ecollectIfsc;
    }

    @Override
    public String getRazorpayAccountId() {
        return razorpayAccountId;
    }

    public void setRazorpayAccountId(String razorpayAccountId) {
        this.razorpayAccountId = razorpayAccountId;
    }

    @Override
    public String getNbfcName() {
        return nbfcName;
    }

    public void setNbfcName(String nbfcName) {
        this.nbfcName = nbfcName;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    @Override
    public String getEmandateMid() {
        return emandateMid;
    }

    public void setEmandateMid(String emandateMid) {
        this.emandateMid = emandateMid;
    }

    @Override
    public String getEmandateApiKey() {
        return emandateApiKey;
    }

    public void setEmandateApiKey(String emandateApiKey) {
        this.emandateApiKey = emandateApiKey;
    }

    @Override
    public String getPaymentPageDisplayName() {
        return paymentPageDisplayName;
    }

    public void setPaymentPageDisplayName(String paymentPageDisplayName) {
        this.paymentPageDisplayName = paymentPageDisplayName;
    }

    @Override
    public String getPaymentPageLogoImgUrl() {
        return paymentPageLogoImgUrl;
    }

    public void setPaymentPageLogoImgUrl(String paymentPageLogoImgUrl) {
        this.paymentPageLogoImgUrl = paymentPageLogoImgUrl;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getEmandatePaymentPageDisplayName() {
        return emandatePaymentPageDisplayName;
    }

    public void setEmandatePaymentPageDisplayName(String emandatePaymentPageDisplayName) {
        this.emandatePaymentPageDisplayName = emandatePaymentPageDisplayName;
    }

    @Override
    public String getEmandatePaymentPageLogoImgUrl() {
        return emandatePaymentPageLogoImgUrl;
    }

    public void setEmandatePaymentPageLogoImgUrl(String emandatePaymentPageLogoImgUrl) {
        this.emandatePaymentPageLogoImgUrl = emandatePaymentPageLogoImgUrl;
    }

    @Override
    public String getEmandateDescription() {
        return emandateDescription;
    }

    public void setEmandateDescription(String emandateDescription) {
        this.emandateDescription = emandateDescription;
    }

    @Override
    public Boolean getRedirectToWeb() {
        return redirectToWeb;
    }

    public void setRedirectToWeb(Boolean redirectToWeb) {
        this.redirectToWeb = redirectToWeb;
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    @Override
    public String getResourcePath() {
        // Every Lender returns this same fixed literal, independent of its remoteId or any other
        // field.
        return "/null/";
    }

}
