package remote;

import api.response.ApiResponse;

import app.theme.host.AadhaarErrorHandler;

import callbacks.TransactionContract;

public class TransactionErrorContractImpl implements TransactionContract {

    public static TransactionErrorContractImpl instance;

    /**
     * Builds a status of 0, 0 and the retry message; callback must be an AadhaarErrorHandler or
     * the cast throws.
     */
    public static void reportError(TransactionErrorContractImpl contract, TransactionCallback callback) {
        ApiResponse errorResponse = new ApiResponse(0, 0, "Oops, we are seeing an unexpected issue from UIDAI. Please retry.");
        AadhaarErrorHandler kycResult = (AadhaarErrorHandler) callback;
        kycResult.handleStatus(errorResponse);
    }
}
