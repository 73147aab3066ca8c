package app.kyc.config;

import callbacks.OtpContract;

/**
 * Receives the configuration call's outcome for OtpResponseHandler, which writes the success
 * values into viewModel itself.
 */
public class ConfigResultCallback implements OtpContract.OtpCallback {

    public final KycConfigViewModel viewModel;

    public ConfigResultCallback(KycConfigViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Called from the network thread, hence postValue. */
    public void onError() {
        viewModel.configError.postValue(true);
    }
}
