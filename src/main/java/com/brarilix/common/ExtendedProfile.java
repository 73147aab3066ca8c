package com.brarilix.common;

public class ExtendedProfile {

    private String aadhaarName;
    private String aadhaarNumber;
    private String bankAccountNumber;
    private String bankIFSCCode;
    private String bankName;
    private String ecollectAcNo;
    private String idReqId;
    private String idReqName;
    private String idReqNumber;
    private KycStatus kycStatus;
    // unique id for aadhaar reference
    private String uidRef;

    public String getAadhaarName() {
        return aadhaarName;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankIFSCCode() {
        return bankIFSCCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getEcollectAcNo() {
        return ecollectAcNo;
    }

    public String getIdReqId() {
        return idReqId;
    }

    public String getIdReqName() {
        return idReqName;
    }

    public String getIdReqNumber() {
        return idReqNumber;
    }

    public KycStatus getKycStatus() {
        return kycStatus;
    }

    public String getOAadhaarNumber() {
        return Utils.obfuscate(getAadhaarNumber(), 4);
    }

    public String getUidRef() {
        return uidRef;
    }

    /**
     * True only when both name and number are non-null; an empty string still counts as present.
     */
    public boolean hasAadhaar() {
        return aadhaarName != null && aadhaarNumber != null;
    }

    /**
     * Needs all three bank fields non-null; for example an account number and IFSC code without a
     * bank name gives false.
     */
    public boolean hasBank() {
        return bankAccountNumber != null && bankIFSCCode != null && bankName != null;
    }

    /**
     * uidRef and the idReq fields survive this reset, and hasAadhaar returns false until both
     * aadhaar setters run again.
     */
    public void onAadhaarChange() {
        // whenever a new aadhaar detail is provided, kyc gets
        // reset and state goes to processing
        kycStatus = KycStatus.PROCESSING;
        // clear other details
        aadhaarName = null;
        aadhaarNumber = null;
    }

    /**
     * Unlike onAadhaarChange, leaves kycStatus and ecollectAcNo untouched, so hasBank turns false
     * while the KYC state stays as it was.
     */
    public void onBankChange() {
        // clear up other details
        bankAccountNumber = null;
        bankIFSCCode = null;
        bankName = null;
    }

    public void setAadhaarName(String aadhaarName) {
        this.aadhaarName = aadhaarName;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankIFSCCode(String bankIFSCCode) {
        this.bankIFSCCode = bankIFSCCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setEcollectAcNo(String ecollectAcNo) {
        this.ecollectAcNo = ecollectAcNo;
    }

    public void setIdReqId(String idReqId) {
        this.idReqId = idReqId;
    }

    public void setIdReqName(String idReqName) {
        this.idReqName = idReqName;
    }

    public void setIdReqNumber(String idReqNumber) {
        this.idReqNumber = idReqNumber;
    }

    public void setKycStatus(KycStatus kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setUidRef(String uidRef) {
        this.uidRef = uidRef;
    }

}
