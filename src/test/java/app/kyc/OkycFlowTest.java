package app.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.KycCaptureStartTest;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.kyc.aadhaar.AadhaarOtpFragment;
import app.kyc.ui.KycBottomSheetFragment;
import app.theme.host.AadhaarEntryFragment;
import co.belrabex.hyperokyc.HVOKYCConfig;
import co.belrabex.hyperokyc.HVOKYCError;
import co.belrabex.hyperokyc.HVOKYCManager;
import co.belrabex.hyperokyc.OKYCActivity;
import in.rebase.app.R;
import remote.KycService;

/** The offline-KYC flow as the app starts it, against a KYC service on this machine. */
@RunWith(RobolectricTestRunner.class)
public class OkycFlowTest {

    private HttpServer server;
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private final List<String> bodies = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        answers.put("/okyc/config", "{\"data\":{\"offlineAadhaar\":{\"askShareCode\":false}}}");
        answers.put("/okyc/captcha", "{\"sessionId\":\"s-9\",\"captchaImage\":\"aGk\"}");
        answers.put("/okyc/otp", "{\"message\":\"OTP sent\"}");
        answers.put("/okyc/details", "{\"details\":{\"name\":{\"value\":\"Asha\"}},\"fileUrl\":\"http://localhost/k.zip\"}");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = answers.get(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(codes.getOrDefault(exchange.getRequestURI().getPath(), 200), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        KycService.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        HVOKYCManager.getInstance().config = new HVOKYCConfig("app-id", "app-key", "1000", "txn-1");
        HVOKYCManager.getInstance().listener = new HVOKYCManager.HVOKYCListener() {
            public void onError(HVOKYCError error) { errors.add(error.code); }
            public void onFallbackToUpload(String popupText) { }
            public void onResult(JSONObject details) { }
        };
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static KycBottomSheetFragment sheet(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KycBottomSheetFragment) return (KycBottomSheetFragment) fragment;
        }
        return null;
    }

    private static <T> T screen(FragmentActivity activity, Class<T> type) {
        KycBottomSheetFragment sheet = sheet(activity);
        Fragment shown = sheet == null ? null : sheet.getChildFragmentManager().findFragmentById(R.id.sheet_frame_layout);
        return type.isInstance(shown) ? type.cast(shown) : null;
    }

    private AadhaarEntryFragment openEntryScreen(FragmentActivity activity) throws InterruptedException {
        return await(() -> screen(activity, AadhaarEntryFragment.class));
    }

    /** Types the six digits of the OTP, as the user would. */
    private static void typeOtp(AadhaarOtpFragment otp, String code) {
        otp.otpField1.setText(code.substring(0, 1));
        otp.otpField2.setText(code.substring(1, 2));
        otp.otpField3.setText(code.substring(2, 3));
        otp.otpField4.setText(code.substring(3, 4));
        otp.otpField5.setText(code.substring(4, 5));
        otp.otpField6.setText(code.substring(5));
    }

    private static void fill(AadhaarEntryFragment entry, String code) {
        entry.aadhaarBlock1.setText("1234");
        entry.aadhaarBlock2.setText("5678");
        entry.aadhaarBlock3.setText("9012");
        entry.securityCodeEditText.setText(code);
    }

    @Test
    public void theUidaiPageOpensTheSheetWithTheAadhaarEntryScreen() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OKYCActivity.class).setup().get();
        AadhaarEntryFragment entry = openEntryScreen(activity);
        assertEquals("s-9", entry.captcha.sessionId);
        assertTrue(sheet(activity).getDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the details are sent as they are, not taken for a picture
    public void theAadhaarDetailsFetchedWithTheNumberCodeAndOtpAreSent() throws Exception {
        File sent = new File("target/backend-uploads/4711/aadhaar_xml.xml");
        sent.delete();
        try (SignedInShell shell = new SignedInShell()) {
            KycService.baseUrl = shell.backend.url() + "/";
            FragmentActivity activity = startFromAadhaarField(shell);
            AadhaarEntryFragment entry = openEntryScreen(activity);
            String[] session = shell.backend.kycSessions.get(entry.captcha.sessionId);
            fill(entry, session[0]); // the code the captcha shows
            SignedInShell.touch(entry.proceedButton);
            AadhaarOtpFragment otp = await(() -> screen(activity, AadhaarOtpFragment.class));
            typeOtp(otp, session[2]); // the OTP the SMS brings
            SignedInShell.touch(otp.submitButton);
            assertTrue(KycCaptureStartTest.retakeShown(shell, "kyc_aadhaar_xml") && activity.isFinishing());
            assertTrue(new String(Files.readAllBytes(sent.toPath()), StandardCharsets.UTF_8).contains("XXXXXXXX9012"));
        }
    }

    @Test
    public void aSecondSessionsQuitClosesThatSessionOnly() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            ActivityController<OKYCActivity> first = Robolectric.buildActivity(OKYCActivity.class,
                    KycCaptureStartTest.tapField(shell, "kyc_aadhaar_xml")).setup();
            AadhaarEntryFragment entry = openEntryScreen(first.get());
            fill(entry, "ab12");
            SignedInShell.touch(entry.proceedButton);
            AadhaarOtpFragment otp = await(() -> screen(first.get(), AadhaarOtpFragment.class));
            typeOtp(otp, "123456");
            SignedInShell.touch(otp.submitButton);
            assertTrue(KycCaptureStartTest.retakeShown(shell, "kyc_aadhaar_xml") && first.get().isFinishing());
            first.pause().stop().destroy(); // as the system ends a finished activity

            BlbFileInputField field = (BlbFileInputField) shell.view("kyc_aadhaar_xml");
            SignedInShell.touch(field.getReTakeButton());
            FragmentActivity second = Robolectric.buildActivity(OKYCActivity.class, shadowOf(shell.tab).getNextStartedActivity()).setup().get();
            openEntryScreen(second);
            back(second);
            SignedInShell.touch(sheet(second).closeDialog.findViewById(R.id.cancel_button));
            back(second);
            SignedInShell.touch(sheet(second).closeDialog.findViewById(R.id.quit_button));
            assertTrue(second.isFinishing() && SignedInShell.await(() -> !field.hvWaitDialog.isShowing()));
        }
    }

    /** The Back key, as the sheet's window gets it. */
    private static void back(FragmentActivity activity) {
        View window = sheet(activity).getDialog().getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWrongSecurityCodeIsToldInWords() throws Exception {
        answers.put("/okyc/otp", "{\"code\":400,\"statusCode\":11104,\"message\":\"Invalid captcha\"}");
        codes.put("/okyc/otp", 400);
        FragmentActivity activity = Robolectric.buildActivity(OKYCActivity.class).setup().get();
        AadhaarEntryFragment entry = openEntryScreen(activity);
        fill(entry, "zz99");
        entry.proceedButton.performClick();

        await(() -> entry.shareCodeErrorView.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(activity.getString(R.string.hv_security_code_error), entry.shareCodeErrorView.getText().toString());
    }

    @Test
    public void aCaptchaAnsweredWithAGatewayPageFailsTheFlowOnce() throws Exception {
        answers.put("/okyc/captcha", "<html>Bad Gateway</html>");
        codes.put("/okyc/captcha", 502);
        Robolectric.buildActivity(OKYCActivity.class).setup();
        await(() -> errors.isEmpty() ? null : true);
        assertEquals(1, errors.size());
    }

    @Test
    public void anOtpRequestAnsweredWithAGatewayPageShowsOneMessage() throws Exception {
        answers.put("/okyc/otp", "<html>Bad Gateway</html>");
        codes.put("/okyc/otp", 502);
        FragmentActivity activity = Robolectric.buildActivity(OKYCActivity.class).setup().get();
        AadhaarEntryFragment entry = openEntryScreen(activity);
        fill(entry, "ab12");
        entry.proceedButton.performClick();
        await(() -> ShadowToast.shownToastCount() == 0 ? null : true);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** A link (no text) on the clipboard, as a browser's "copy link" leaves it. */
    private static void copyLink(FragmentActivity activity) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com/aadhaar")));
    }

    @Test
    public void aPasteOfALinkIntoTheOtpLeavesItsBoxesEmpty() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OKYCActivity.class).setup().get();
        AadhaarEntryFragment entry = openEntryScreen(activity);
        fill(entry, "ab12");
        entry.proceedButton.performClick();
        AadhaarOtpFragment otp = await(() -> screen(activity, AadhaarOtpFragment.class));
        copyLink(activity);
        otp.otpField1.onTextContextMenuItem(android.R.id.paste);
        assertEquals("", otp.otpField1.getText().toString());
    }

    @Test
    public void aPasteOfALinkIntoTheNumberLeavesItsBoxesEmpty() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OKYCActivity.class).setup().get();
        AadhaarEntryFragment entry = openEntryScreen(activity);
        copyLink(activity);
        entry.aadhaarBlock1.onTextContextMenuItem(android.R.id.paste);
        assertEquals("", entry.aadhaarBlock1.getText().toString());
    }

    /** Reached from the signed-in start: the KYC page's Aadhaar by OTP field opens the offline-KYC flow. */
    private static FragmentActivity startFromAadhaarField(SignedInShell shell) {
        return Robolectric.buildActivity(OKYCActivity.class, KycCaptureStartTest.tapField(shell, "kyc_aadhaar_xml")).setup().get();
    }

    @Test
    public void proceedAndSubmitTouchedBeforeTheirFieldsAreFilledSendNothing() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            FragmentActivity activity = startFromAadhaarField(shell);
            AadhaarEntryFragment entry = openEntryScreen(activity);

            // Proceed touched before the number and the code are typed asks for no OTP
            SignedInShell.touch(entry.proceedButton);
            fill(entry, "ab12");
            SignedInShell.touch(entry.proceedButton);
            AadhaarOtpFragment otp = await(() -> screen(activity, AadhaarOtpFragment.class));
            assertTrue(bodies.get(2).contains("\"aadhaar\":\"123456789012\""));

            // Submit touched before the OTP is typed asks for no details
            SignedInShell.touch(otp.submitButton);
            typeOtp(otp, "123456");
            SignedInShell.touch(otp.submitButton);
            assertTrue(KycCaptureStartTest.retakeShown(shell, "kyc_aadhaar_xml") && activity.isFinishing());
            assertTrue(bodies.get(3).contains("\"otp\":\"123456\""));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFailedKycLoadEndsInTheServersFailureDialogOnItsPanel() throws Exception {
        codes.put("/okyc/config", 500);
        try (SignedInShell shell = new SignedInShell()) {
            startFromAadhaarField(shell);
            // the server's dialog once it shows (the field's wait dialog, a dynamic dialog too, shows first)
            Supplier<TextView> failure = () -> shell.tab.getDynamicDialog() == null || !shell.tab.getDynamicDialog().isShowing() ? null
                    : SignedInShell.find(shell.tab.getDynamicDialog().getWindow().getDecorView(), "could not fetch your Aadhaar");
            assertTrue(SignedInShell.await(() -> failure.get() != null));
            assertTrue(SignedInShell.onPanel(failure.get()));
        }
    }
}
