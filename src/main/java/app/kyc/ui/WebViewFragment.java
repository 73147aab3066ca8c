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
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator$LAZY_COMPAT_CONVERTER_HOLDER;

import in.rebase.app.R;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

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
        // Force dark is turned off only when the feature is reported. The framework setting is
        // used first, then the WebView support-library path. If neither is supported, this throws.
        if (WebViewFeatureInternal.isSupported("FORCE_DARK")) {
            if (WebViewFeatureInternal.FORCE_DARK.isSupportedByFramework()) {
                settings.setForceDark(WebSettings.FORCE_DARK_OFF);
            } else if (WebViewFeatureInternal.FORCE_DARK.isSupportedByWebView()) {
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class, WebViewGlueCommunicator$LAZY_COMPAT_CONVERTER_HOLDER.a.a.convertSettings(settings)).setForceDark(WebSettings.FORCE_DARK_OFF);
            } else {
                throw WebViewFeatureInternal.getUnsupportedOperationException();
            }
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
