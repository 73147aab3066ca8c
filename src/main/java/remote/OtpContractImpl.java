package remote;

import callbacks.OtpContract;

public class OtpContractImpl implements OtpContract {

    /**
     * Static field with no initializer here, so it is null until assigned.
     */
    public static OtpContractImpl instance;

    /** Fetches the offline-KYC configuration; the answer reaches the callback's view model. */
    public void fetchConfig(String transactionId, OtpCallback callback) {
        KycService.api().fetchDocument(KycService.CONFIG_PATH, KycService.headers(transactionId))
                .enqueue(new OtpResponseHandler(this, callback));
    }
}
