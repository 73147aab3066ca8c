/*
 * Classifies an SMS by whether its text starts with a type name.
 */
package com.brarilix.common;

public enum SmsTxnType {
    CREDIT,
    DEBIT,
    BILL,
    SERVICE,
    PREPAID,
    OTP,
    PROMOTIONAL_NON_BANK,
    OTHER;

    public static SmsTxnType getSmsTxnType(String message) {
        if (message != null) {
            // Case-insensitive prefix match in declaration order: "Credit of Rs 500" gives CREDIT.
            // Null or unmatched text gives OTHER.
            for (SmsTxnType smsTxnType : SmsTxnType.values()) {
                if (message.toLowerCase().startsWith(smsTxnType.name().toLowerCase())) {
                    return smsTxnType;
                }
            }
        }
        return OTHER;
    }

    public String category() {
        return name().toLowerCase();
    }
}
