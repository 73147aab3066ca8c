/*
 * Ways money can move for a payment, plus helpers that map short type codes onto them and classify
 * reversal modes by name prefix.
 */
package com.brarilix.common;

public enum PaymentMode {

    ECS,
    DEBIT_CARD,
    NEFT,
    UPI,
    BIL,
    MMT,
    IMPS,
    ATM,
    ECOLLECT,
    OTHER,
    NACH,
    ENACH,
    EMANDATE,
    INF,
    REV_NEFT,
    REV_UPI,
    WALLET,
    NET_BANKING,
    BANK_TRANSFER,
    RAZOR_PAY,
    FORCE_SETTLE,
    LOAN_REVERT_REPAYMENT,
    DREV_NEFT,
    DREV_CMS,
    DREV_IMPS,
    INCRED_TRANCHE,
    OFFLINE,
    UPSIDE;

    public static PaymentMode getPaymentMode(String type) {
        // Switching on a null type throws NullPointerException. Every unmatched code falls back to
        // BANK_TRANSFER, so "BT" and an unknown "XYZ" both give BANK_TRANSFER.
        switch (type) {
            case "NB":
                return PaymentMode.NET_BANKING;
            case "BT":
                return PaymentMode.BANK_TRANSFER;
            case "UPI":
            case "U":
                return PaymentMode.UPI;
            case "E":
            case "EU":
                return PaymentMode.EMANDATE;
            case "CARD":
            case "C":
                return PaymentMode.DEBIT_CARD;
            case "W":
                return WALLET;
            default:
                return PaymentMode.BANK_TRANSFER;
        }
    }

    /**
     * True for DREV_NEFT, DREV_CMS and DREV_IMPS. These do not start with "REV_", so isReversal
     * returns false for them and the two checks never both hold.
     */
    public boolean isDisbursalReversal() {
        return name().startsWith("DREV_");
    }

    public boolean isReversal() {
        return name().startsWith("REV_");
    }

}
