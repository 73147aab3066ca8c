/*
 * Posts the Aadhaar-details request and leaves its outcome to AadhaarResponseHandler. reportError
 * is the shared fallback: it writes the fixed retry message into the holder's view model
 * errorMessage.
 */
package remote;

import api.request.AadhaarContentRequestBody;

import app.kyc.aadhaar.OtpResultCallback;

import callbacks.StateContract;

public class AadhaarContractImpl implements StateContract {

    public static AadhaarContractImpl instance;

    /**
     * The contract argument is ignored; only the holder's view model is touched.
     */
    public static void reportError(AadhaarContractImpl contract, StateHolder callback) {
        ((OtpResultCallback) callback).viewModel.errorMessage.setValue("Oops, we are seeing an unexpected issue from UIDAI. Please retry.");
    }

    /** Sends the OTP and share code and downloads the Aadhaar details. */
    public void fetchDetails(String transactionId, AadhaarContentRequestBody body, StateHolder callback) {
        // Returns at once; the handler receives this instance and the same holder.
        KycService.api().submitRequest(KycService.DETAILS_PATH, KycService.headers(transactionId), body)
                .enqueue(new AadhaarResponseHandler(this, callback));
    }
}
