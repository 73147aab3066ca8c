package callbacks;

import api.response.ApiResponse;

public interface TransactionContract {

    /**
     * Handlers cast it to AadhaarErrorHandler, which every implementer must be.
     */
    interface TransactionCallback {
        void handleStatus(ApiResponse apiResponse);
    }
}
