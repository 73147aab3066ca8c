/*
 * Posts the Aadhaar-number-and-captcha request and leaves its outcome to
 * TransactionResponseHandler. reportError wraps the fixed retry text in an ApiResponse whose first
 * two constructor arguments are 0, then passes it to handleStatus.
 */
package remote;

import api.request.AadhaarOtpRequestBody;
import api.response.ApiResponse;

import app.theme.host.AadhaarErrorHandler;

import callbacks.TransactionContract;

public class TransactionErrorContractImpl implements TransactionContract {

    public static TransactionErrorContractImpl instance;

    public static void reportError(TransactionErrorContractImpl contract, TransactionCallback callback) {
        ApiResponse errorResponse = new ApiResponse(0, 0, "Oops, we are seeing an unexpected issue from UIDAI. Please retry.");
        AadhaarErrorHandler kycResult = (AadhaarErrorHandler) callback;
        kycResult.handleStatus(errorResponse);
    }

    /** Sends the Aadhaar number and captcha code; UIDAI then texts the OTP. */
    public void requestOtp(String transactionId, AadhaarOtpRequestBody body, TransactionCallback callback) {
        // Returns at once; the handler gets this instance as fallback plus the same callback.
        KycService.api().submitDetails(KycService.OTP_PATH, KycService.headers(transactionId), body)
                .enqueue(new TransactionResponseHandler(this, callback));
    }
}
