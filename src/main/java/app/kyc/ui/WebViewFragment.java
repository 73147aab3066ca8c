package app.kyc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import in.rebase.app.R;


public class WebViewFragment extends Fragment {

    public WebView webView;
    public final WebChromeClient chromeClient = new WebChromeClient();
    public final WebViewClient webViewClient = new SilentWebViewClient();

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_hv_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = view.findViewById(R.id.aadhaar_web_view);
        WebSettings settings = webView.getSettings();
        // Force dark is turned off only when the feature is reported.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF);
        }
        // Scripts stay off for the loaded page.
        settings.setJavaScriptEnabled(false);
        webView.loadUrl("https://resident.uidai.gov.in/offline-kyc");
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        // The clients are set after loadUrl. The reload loads the page again with them attached.
        webView.reload();

        // Each view creation shows a new non-cancelable sheet. Nothing is shown when there is no
        // fragment manager.
        final KycBottomSheetFragment kycBottomSheetFragment = new KycBottomSheetFragment();
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            kycBottomSheetFragment.show(fm, kycBottomSheetFragment.getTag());
            kycBottomSheetFragment.setCancelable(false);
        }

    }

}
