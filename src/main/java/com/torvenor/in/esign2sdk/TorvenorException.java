/*
 * A checked exception built from an error-code enum. Each code carries a numeric id and a default
 * message.
 */
package com.torvenor.in.esign2sdk;

public final class TorvenorException extends Exception {

    /**
     * The exception's message is msg exactly as given.
     */
    public TorvenorException(TorvenorSdkErrorCode sdkErrorCode, String msg) {
        super(msg);
    }

    /**
     * The message comes from the code, so INVALID_INPUT gives "Invalid Input".
     */
    public TorvenorException(TorvenorSdkErrorCode sdkErrorCode) {
        super(sdkErrorCode.getMessage());
    }

    public enum TorvenorSdkErrorCode {
        /**
         * Codes run from 1001 to 1004 in declaration order.
         */
        INVALID_INPUT(1001, "Invalid Input"),
        INIT_NOT_CALLED(1002, "Init not called yet."),
        TORVENOR_INTERNAL_ERROR(1003, "Torvenor internal error"),
        UNAUTHORIZED_ACCESS(1004, "Unauthorized access.");

        private int errorCode;
        private String message;

        TorvenorSdkErrorCode(int errorCode, String msg) {
            this.message = msg;
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getMessage() {
            return message;
        }
    }
}
