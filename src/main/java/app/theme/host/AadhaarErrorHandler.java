package app.theme.host;

import androidx.fragment.R$animator;

import api.response.ApiResponse;
import callbacks.TransactionContract;

import com.brarilix.app.ui.viewprocessor.HVDocUploadHelper$4;

public class AadhaarErrorHandler implements TransactionContract.TransactionCallback {

    public final AadhaarViewModel viewModel;

    public AadhaarErrorHandler(AadhaarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleStatus(ApiResponse apiResponse) {
        if (apiResponse.statusCode == 11103) {
            // The helper is used only when present, and the cast assumes R$animator.a() returns an
            // HVDocUploadHelper$4.
            if (R$animator.a() != null) {
                HVDocUploadHelper$4 $this = (HVDocUploadHelper$4) R$animator.a();
                $this.this$0.blbFileInputField.dismissDialog();

                $this.this$0.openAadhaarDelayed("KYC Registration is an essential step towards availing any loans on the LendWise platform.", 2);
            }
            viewModel.aadhaarErrorLiveData.setValue("Please enter a valid Aadhaar number");
            viewModel.submitLiveData.setValue(true);
        } else if (apiResponse.statusCode == 11105) {
            if (R$animator.a() != null) {
                HVDocUploadHelper$4 $this = (HVDocUploadHelper$4) R$animator.a();
                $this.this$0.blbFileInputField.dismissDialog();

                $this.this$0.openAadhaarDelayed("KYC Registration is an essential step towards availing any loans on the LendWise platform.", 2);
            }
            viewModel.aadhaarErrorLiveData.setValue(apiResponse.message);
            viewModel.submitLiveData.setValue(true);
        } else if (apiResponse.statusCode == 11104) {
            if (R$animator.a() != null) {
                HVDocUploadHelper$4 $this = (HVDocUploadHelper$4) R$animator.a();
                $this.this$0.blbFileInputField.dismissDialog();

                $this.this$0.openAadhaarDelayed("KYC Registration is an essential step towards availing any loans on the LendWise platform.", 2);
            }
            viewModel.shareCodeErrorLiveData.setValue(true);
        } else {
            viewModel.errorLiveData.setValue(apiResponse.message);
        }
    }
}
