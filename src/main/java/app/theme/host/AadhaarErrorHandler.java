/*
 * Turns an API status into screen state by writing to AadhaarViewModel's LiveData, which
 * AadhaarEntryFragment observes. Statuses 11103, 11105 and 11104 also call onFallbackToUpload on
 * the manager's listener. 11103 and 11105 report an Aadhaar error and set submitLiveData so the
 * captcha is reloaded, and 11104 flags the security code. Any other status passes its message to
 * errorLiveData.
 */
package app.theme.host;


import api.response.ApiResponse;
import callbacks.TransactionContract;

import co.belrabex.hyperokyc.HVOKYCManager;

public class AadhaarErrorHandler implements TransactionContract.TransactionCallback {

    public final AadhaarViewModel viewModel;

    public AadhaarErrorHandler(AadhaarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleStatus(ApiResponse apiResponse) {
        // setValue works only on the main thread, so handleStatus must be called there.
        if (apiResponse.statusCode == 11103) {
            // The app's listener is told only when one is set.
            if (HVOKYCManager.getInstance().listener != null) {
                HVOKYCManager.HVOKYCListener listener = HVOKYCManager.getInstance().listener;
                listener.onFallbackToUpload("KYC Registration is an essential step towards availing any loans on the LendWise platform.");
            }
            // 11103 uses this fixed text; 11105 shows the server's message instead.
            viewModel.aadhaarErrorLiveData.setValue("Please enter a valid Aadhaar number");
            viewModel.submitLiveData.setValue(true);
        } else if (apiResponse.statusCode == 11105) {
            if (HVOKYCManager.getInstance().listener != null) {
                HVOKYCManager.HVOKYCListener listener = HVOKYCManager.getInstance().listener;
                listener.onFallbackToUpload("KYC Registration is an essential step towards availing any loans on the LendWise platform.");
            }
            viewModel.aadhaarErrorLiveData.setValue(apiResponse.message);
            viewModel.submitLiveData.setValue(true);
        } else if (apiResponse.statusCode == 11104) {
            if (HVOKYCManager.getInstance().listener != null) {
                HVOKYCManager.HVOKYCListener listener = HVOKYCManager.getInstance().listener;
                listener.onFallbackToUpload("KYC Registration is an essential step towards availing any loans on the LendWise platform.");
            }
            viewModel.shareCodeErrorLiveData.setValue(true);
        } else {
            viewModel.errorLiveData.setValue(apiResponse.message);
        }
    }
}
