package app.kyc.aadhaar;

import androidx.fragment.R$animator;

import com.brarilix.app.ui.viewprocessor.HVDocUploadHelper$4;

import api.response.ApiResponse;

import callbacks.StateContract;

/**
 * Routes an API response into the view model. Code 11203 raises the error flag, and any other code
 * surfaces the server message.
 */
public class OtpResultCallback implements StateContract.StateHolder {

    public final AadhaarOtpViewModel viewModel;

    public OtpResultCallback(AadhaarOtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * showError is set for code 11203 whether or not R$animator.a() returns a value.
     * LiveData.setValue requires the main thread.
     */
    @Override
    public void handleResult(ApiResponse response) {
        if (response.code == 11203) {
            if (R$animator.a() != null) {
                // The dialog is dismissed before the delayed open is requested.
                HVDocUploadHelper$4 listener = (HVDocUploadHelper$4) R$animator.a();
                listener.this$0.blbFileInputField.dismissDialog();
                listener.this$0.openAadhaarDelayed("KYC Registration is an essential step towards availing any loans on the Lendwise platform.",
                        2);
            }
            viewModel.showError.setValue(true);
        } else {
            viewModel.errorMessage.setValue(response.message);
        }
    }

}
