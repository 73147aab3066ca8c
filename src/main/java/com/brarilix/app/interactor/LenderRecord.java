/*
 * A lender's payment settings. It holds display names, descriptions and logo URLs for the normal
 * and Emandate payment pages, a key and mid for each flow, the NBFC name, vpa, account and IFSC,
 * collection account details, a bank name and a redirect flag.
 */
package com.brarilix.app.interactor;

public interface LenderRecord extends SyncableDbRecord<Long> {
    String getName();
    String getDescription();
    String getPaymentPageDisplayName();
    String getPaymentPageLogoImgUrl();
    String getEmandatePaymentPageLogoImgUrl();
    String getApiKey();
    String getMid();
    String getNbfcName();
    Boolean getRedirectToWeb();
    String getVpa();
    String getAcNo();
    String getIfsc();
    String getEmandateApiKey();
    String getEmandateMid();
    String getEmandatePaymentPageDisplayName();
    String getEmandateDescription();
    String getBankName();
    String getEcollectAcNo();
    String getEcollectIfsc();
    String getRazorpayAccountId();
}
