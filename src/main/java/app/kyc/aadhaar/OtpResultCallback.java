/*
 * Routes API responses for the OTP step into AadhaarOtpViewModel. For code 11203 it calls
 * onFallbackToUpload on the HVOKYCManager listener and then flags showError, which the fragment
 * shows as highlighted fields. Any other code publishes the response message through errorMessage,
 * which the fragment's shareCodeObserver receives.
 */
package app.kyc.aadhaar;


import co.belrabex.hyperokyc.HVOKYCManager;

import api.response.ApiResponse;

import callbacks.StateContract;

public class OtpResultCallback implements StateContract.StateHolder {

    public final AadhaarOtpViewModel viewModel;

    public OtpResultCallback(AadhaarOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * showError is set for code 11203 whether or not an app listener is set.
     * LiveData.setValue requires the main thread.
     */
    @Override
    public void handleResult(ApiResponse response) {
        if (response.code == 11203) {
            if (HVOKYCManager.getInstance().listener != null) {
                HVOKYCManager.HVOKYCListener listener = HVOKYCManager.getInstance().listener;
                listener.onFallbackToUpload("KYC Registration is an essential step towards availing any loans on the Lendwise platform.");
            }
            viewModel.showError.setValue(true);
        } else {
            viewModel.errorMessage.setValue(response.message);
        }
    }

}
