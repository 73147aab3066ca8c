package callbacks;

import api.response.ApiResponse;

/**
 * Contract whose nested StateHolder receives the service's error answers.
 */
public interface StateContract {

    /**
     * AadhaarContractImpl.reportError casts holders to OtpResultCallback, so other implementations
     * throw there.
     */
    interface StateHolder {
        void handleResult(ApiResponse response);
    }
}
