package app.theme.host.listeners;

import android.view.View;

import app.theme.host.AadhaarEntryFragment;
import app.theme.host.CaptchaCallback;
import co.belrabex.hyperokyc.HVOKYCManager;
import remote.KycService;
import remote.TransactionContractImpl;

/** Loads a new captcha; the refresh control stays off until it arrives. */
public class RefreshCaptchaClickListener implements View.OnClickListener {

    public final AadhaarEntryFragment fragment;

    public RefreshCaptchaClickListener(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewModel.loadingLiveData.setValue(true);
        ((TransactionContractImpl) fragment.viewModel.repository).fetchTransactionStatus(KycService.CAPTCHA_PATH,
                HVOKYCManager.getInstance().config.transactionId, new CaptchaCallback(fragment.viewModel));
    }
}
