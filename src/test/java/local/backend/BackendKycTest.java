package local.backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.request.AadhaarContentRequestBody;
import api.request.AadhaarOtpRequestBody;
import app.kyc.aadhaar.AadhaarOtpViewModel;
import app.kyc.aadhaar.OtpResultCallback;
import app.theme.host.AadhaarErrorHandler;
import app.theme.host.AadhaarViewModel;
import app.theme.host.CaptchaCallback;
import co.belrabex.hyperokyc.HVOKYCConfig;
import co.belrabex.hyperokyc.HVOKYCManager;
import remote.AadhaarContractImpl;
import remote.KycService;
import remote.TransactionContractImpl;
import remote.TransactionErrorContractImpl;

/** The offline-KYC flow (captcha, Aadhaar OTP, details) against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendKycTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        KycService.baseUrl = backend.url() + "/";
        HVOKYCManager.a().b = new HVOKYCConfig("app-id", "app-key", null, "txn-1");
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            public void postToMainThread(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
            public boolean isMainThread() { return true; }
        });
    }

    @After
    public void tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null);
        backend.close();
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void captchaThenAadhaarOtpThenDetails() throws Exception {
        AadhaarViewModel viewModel = new AadhaarViewModel();
        new TransactionContractImpl().fetchTransactionStatus(KycService.CAPTCHA_PATH, "txn-1", new CaptchaCallback(viewModel));
        String session = await(viewModel.captchaLiveData).sessionId;
        String captcha = backend.kycSessions.get(session)[0];

        new TransactionErrorContractImpl().requestOtp("txn-1", new AadhaarOtpRequestBody(session, "123412345678", captcha),
                new AadhaarErrorHandler(viewModel));
        await(viewModel.sessionLiveData);
        String otp = backend.kycSessions.get(session)[2];

        AadhaarOtpViewModel otpModel = new AadhaarOtpViewModel();
        new AadhaarContractImpl().fetchDetails("txn-1",
                new AadhaarContentRequestBody(session, otp, "txn-1", "1000", false, null, null), new OtpResultCallback(otpModel));
        assertEquals("XXXXXXXX5678", await(otpModel.otpResult).details.maskedAadhaarNumber);
    }
}
