package com.brarilix.app.paymentRequestHandler;

import com.brarilix.app.encryption.web.AESEncryption;
import com.brarilix.app.interactor.LenderRecord;
import com.brarilix.app.util.Config;
import com.brarilix.app.util.LocalPropertiesReader;
import com.brarilix.common.LenderDto;

/**
 * What the Razorpay checkout shows and uses for a lender: merchant id, API key, display name,
 * description and logo. A lender's own value wins (the e-mandate ones when asked for an
 * e-mandate); otherwise the app's defaults, read from the settings, are used. Lender API keys
 * arrive encrypted and are decrypted with aesEncryption.
 */
public class PaymentMetadataProvider {

    public static final String DEFAULT_LOGO_URL = "https://cdn.payments.example/images/logo.png";

    public AESEncryption aesEncryption;
    private final LocalPropertiesReader settings = new LocalPropertiesReader();

    public PaymentMetadataProvider(AESEncryption aesEncryption) {
        this.aesEncryption = aesEncryption;
    }

    public String getMidFromLenderOrDefault(LenderRecord lender, boolean isEmandate) {
        String mid = lender == null ? null : (isEmandate ? lender.getEmandateMid() : lender.getMid());
        return orDefault(mid, settings.getProperty("razorpay_mid", ""));
    }

    public String getMidFromLenderOrDefault(LenderDto lender) {
        return orDefault(lender == null ? null : lender.getMid(), settings.getProperty("razorpay_mid", ""));
    }

    public String getDisplayNameFromLenderOrDefault(LenderRecord lender, boolean isEmandate) {
        String name = lender == null ? null
                : (isEmandate ? lender.getEmandatePaymentPageDisplayName() : lender.getPaymentPageDisplayName());
        return orDefault(name, Config.appName);
    }

    public String getDisplayNameFromLenderOrDefault(LenderDto lender) {
        return orDefault(lender == null ? null : lender.getPaymentPageDisplayName(), Config.appName);
    }

    public String getDescriptionFromLenderOrDefault(LenderRecord lender, boolean isEmandate) {
        String description = lender == null ? null
                : (isEmandate ? lender.getEmandateDescription() : lender.getDescription());
        return orDefault(description, "");
    }

    public String getDescriptionFromLenderOrDefault(LenderDto lender) {
        return orDefault(lender == null ? null : lender.getDescription(), "");
    }

    public String getLogoUrlFromLenderOrDefault(LenderRecord lender, boolean isEmandate) {
        String logo = lender == null ? null
                : (isEmandate ? lender.getEmandatePaymentPageLogoImgUrl() : lender.getPaymentPageLogoImgUrl());
        return orDefault(logo, DEFAULT_LOGO_URL);
    }

    public String getLogoUrlFromLenderOrDefault(LenderDto lender) {
        return orDefault(lender == null ? null : lender.getPaymentPageLogoImgUrl(), DEFAULT_LOGO_URL);
    }

    public String getApiKeyFromLenderOrDefault(LenderRecord lender, boolean isEmandate) {
        String key = lender == null ? null : (isEmandate ? lender.getEmandateApiKey() : lender.getApiKey());
        return isEmpty(key) ? settings.getProperty("razorpay_key_id", "") : aesEncryption.decrypt(key);
    }

    public String getApiKeyFromLenderOrDefault(LenderDto lender) {
        String key = lender == null ? null : lender.getApiKey();
        return isEmpty(key) ? settings.getProperty("razorpay_key_id", "") : aesEncryption.decrypt(key);
    }

    private static String orDefault(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
