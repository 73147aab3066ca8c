package remote;

import static org.junit.Assert.assertEquals;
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
import co.belrabex.hyperokyc.HVOKYCConfig;
import co.belrabex.hyperokyc.HVOKYCError;
import co.belrabex.hyperokyc.HVOKYCManager;

/** Error answers of the KYC service: a rejected Aadhaar number (11103), a gateway page in place of JSON. */
@RunWith(RobolectricTestRunner.class)
public class KycServiceTest {

    private HttpServer server;
    private final List<String> fallbacks = new ArrayList<>();
    private String answer = "{\"code\":400,\"statusCode\":11103,\"message\":\"Invalid Aadhaar\"}";
    private int status = 400;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        KycService.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        HVOKYCManager.getInstance().config = new HVOKYCConfig("app-id", "app-key", null, "txn-1");
        HVOKYCManager.getInstance().listener = new HVOKYCManager.HVOKYCListener() {
            public void onError(HVOKYCError error) { }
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
    public void anInvalidAadhaarNumberReloadsTheCaptchaAndOffersTheUpload() throws Exception {
        AadhaarViewModel viewModel = new AadhaarViewModel();
        new TransactionErrorContractImpl().requestOtp("txn-1", new AadhaarOtpRequestBody("s2", "1", "ab12"),
                new AadhaarErrorHandler(viewModel));
        assertEquals("Please enter a valid Aadhaar number", await(viewModel.aadhaarErrorLiveData));
        assertEquals(Boolean.TRUE, viewModel.submitLiveData.getValue());
        assertEquals(1, fallbacks.size());
    }

    @Test
    public void aGatewayPageInPlaceOfTheDetailsShowsTheRetryMessageOnce() throws Exception {
        answer = "<html>Bad Gateway</html>";
        status = 502;
        AadhaarOtpViewModel viewModel = new AadhaarOtpViewModel();
        List<String> shown = new ArrayList<>();
        viewModel.errorMessage.observeForever(shown::add);
        new AadhaarContractImpl().fetchDetails("txn-1", new AadhaarContentRequestBody("s2", "123456", "1", null, false, null, null),
                new OtpResultCallback(viewModel));
        await(viewModel.errorMessage);
        assertEquals(1, shown.size());
    }

    @Test
    public void aGatewayPageInPlaceOfTheConfigReportsTheFailureOnce() throws Exception {
        answer = "<html>Bad Gateway</html>";
        status = 502;
        KycConfigViewModel viewModel = new KycConfigViewModel();
        int[] errors = {0};
        new OtpContractImpl().fetchConfig("txn-1", new ConfigResultCallback(viewModel) {
            @Override
            public void onError() {
                errors[0]++;
                super.onError();
            }
        });
        await(viewModel.configError);
        assertEquals(1, errors[0]);
    }
}
