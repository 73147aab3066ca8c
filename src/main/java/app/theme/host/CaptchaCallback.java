/*
 * Delivers a captcha fetch result to AadhaarViewModel: loading is cleared first on both paths,
 * then either the captcha or the error message is set.
 */
package app.theme.host;

import api.response.Captcha;
import callbacks.AadhaarContract;

public class CaptchaCallback implements AadhaarContract.AadhaarCallback {

    public final AadhaarViewModel viewModel;

    public CaptchaCallback(AadhaarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(String errMsg) {
        viewModel.loadingLiveData.setValue(false);
        viewModel.loadErrorLiveData.setValue(errMsg);
    }

    @Override
    public void onSuccess(Captcha response) {
        viewModel.loadingLiveData.setValue(false);
        viewModel.captchaLiveData.setValue(response);
    }
}
