package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.request.AadhaarContentRequestBody;
import api.request.AadhaarOtpRequestBody;
import app.kyc.aadhaar.AadhaarOtpViewModel;
import app.kyc.aadhaar.OtpResultCallback;
import app.kyc.config.ConfigResultCallback;
import app.kyc.config.KycConfigViewModel;
import app.theme.host.AadhaarErrorHandler;
import app.theme.host.AadhaarViewModel;
import app.theme.host.CaptchaCallback;
import co.belrabex.hyperokyc.HVOKYCConfig;
import co.belrabex.hyperokyc.HVOKYCError;
import co.belrabex.hyperokyc.HVOKYCManager;

/** The offline-KYC service calls against a KYC service on this machine. */
@RunWith(RobolectricTestRunner.class)
public class KycServiceTest {

    private HttpServer server;
    private int status = 200;
    private String answer = "{}";
    private final List<String> requests = new ArrayList<>();
    private final List<String> fallbacks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("transactionId")
                    + " " + exchange.getRequestHeaders().getFirst("appId") + " " + body);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        KycService.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        HVOKYCManager.a().b = new HVOKYCConfig("app-id", "app-key", null, "txn-1");
        HVOKYCManager.a().c = new HVOKYCManager.HVOKYCListener() {
            public void a(HVOKYCError error) { }
            public void onFallbackToUpload(String popupText) { fallbacks.add(popupText); }
            public void onResult(org.json.JSONObject details) { }
        };
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void fetchesTheOfflineKycConfiguration() throws Exception {
        answer = "{\"data\":{\"appId\":\"a\",\"offlineAadhaar\":{\"sessionId\":\"s1\",\"askShareCode\":true}}}";
        KycConfigViewModel viewModel = new KycConfigViewModel();
        new OtpContractImpl().fetchConfig("txn-1", new ConfigResultCallback(viewModel));
        assertTrue(await(viewModel.kycConfig).askShareCode);
        assertEquals(Boolean.TRUE, viewModel.configLoaded.getValue());
        assertEquals("/okyc/config txn-1 app-id ", requests.get(0));
    }

    @Test
    public void loadsTheCaptcha() throws Exception {
        answer = "{\"sessionId\":\"s2\",\"captchaImage\":\"aGk=\"}";
        AadhaarViewModel viewModel = new AadhaarViewModel();
        new TransactionContractImpl().fetchTransactionStatus(KycService.CAPTCHA_PATH, "txn-1", new CaptchaCallback(viewModel));
        assertEquals("s2", await(viewModel.captchaLiveData).sessionId);
        assertEquals(Boolean.FALSE, viewModel.loadingLiveData.getValue());
    }

    @Test
    public void requestsAnOtpAndOpensTheSession() throws Exception {
        answer = "{\"message\":\"OTP sent\"}";
        AadhaarViewModel viewModel = new AadhaarViewModel();
        new TransactionErrorContractImpl().requestOtp("txn-1", new AadhaarOtpRequestBody("s2", "123412341234", "ab12"),
                new AadhaarErrorHandler(viewModel));
        assertEquals("OTP sent", await(viewModel.sessionLiveData).message);
        assertTrue(requests.get(0).endsWith("{\"sessionId\":\"s2\",\"aadhaar\":\"123412341234\",\"securityCode\":\"ab12\"}"));
    }

    @Test
    public void anInvalidAadhaarNumberReloadsTheCaptchaAndOffersTheUpload() throws Exception {
        status = 400;
        answer = "{\"code\":400,\"statusCode\":11103,\"message\":\"Invalid Aadhaar\"}";
        AadhaarViewModel viewModel = new AadhaarViewModel();
        new TransactionErrorContractImpl().requestOtp("txn-1", new AadhaarOtpRequestBody("s2", "1", "ab12"),
                new AadhaarErrorHandler(viewModel));
        assertEquals("Please enter a valid Aadhaar number", await(viewModel.aadhaarErrorLiveData));
        assertEquals(Boolean.TRUE, viewModel.submitLiveData.getValue());
        assertEquals(1, fallbacks.size());
    }

    @Test
    public void downloadsTheAadhaarDetailsWithTheOtp() throws Exception {
        answer = "{\"details\":{\"name\":{\"value\":\"Asha\"}},\"fileUrl\":\"http://localhost/kyc.zip\"}";
        AadhaarOtpViewModel viewModel = new AadhaarOtpViewModel();
        new AadhaarContractImpl().fetchDetails("txn-1",
                new AadhaarContentRequestBody("s2", "123456", "txn-1", "1000", true, null, null), new OtpResultCallback(viewModel));
        assertEquals("Asha", await(viewModel.otpResult).details.name.value);
        assertTrue(requests.get(0).contains("\"otp\":\"123456\""));
    }
}
