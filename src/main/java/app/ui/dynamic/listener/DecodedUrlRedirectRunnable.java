/*
 * Runnable that takes a URI-encoded JSON string, decodes it, and reads it as a URL redirection
 * request. It then hands that request to the web interface's helper with the interface's context.
 */
package app.ui.dynamic.listener;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.WebAppInterface;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public final class DecodedUrlRedirectRunnable implements Runnable {
    public final WebAppInterface webInterface;
    public final String encodedParam;
    
    public DecodedUrlRedirectRunnable(WebAppInterface webInterface, String encodedParam) {
        this.webInterface = webInterface;
        this.encodedParam = encodedParam;
    }

    @Override
    public final void run() {
        WebAppInterface webInterface = this.webInterface;
        String url = this.encodedParam;
        // A null interface fails here, outside the try block, so the exception is not swallowed.
        Objects.requireNonNull(webInterface);
        
        try {
            url = WebAppInterface.decodeURIComponent(url);
            // Empty decoded text is skipped without parsing.
            if (StringUtils.isNotEmpty(url)) {
                UrlRedirectionParam urlRedirectionParam = SerializerUtility.fromJson(url, UrlRedirectionParam.class);
                // A null parse result is dropped, so nothing is redirected.
                if (urlRedirectionParam != null) {
                    webInterface.dynamicViewHelper.urlRedirection(webInterface.mContext, urlRedirectionParam);
                }
            }
        } catch (Exception e) {
            // Malformed input is ignored.
        }
    }
}
