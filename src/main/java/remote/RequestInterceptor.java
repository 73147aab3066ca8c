package remote;

import java.io.IOException;

import co.belrabex.hyperokyc.HVOKYCConfig;
import co.belrabex.hyperokyc.HVOKYCManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's credentials from the running flow's configuration (appId and appKey headers) to
 * every KYC service request.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        HVOKYCConfig config = HVOKYCManager.getInstance().config;
        if (config != null) {
            if (config.appId != null) builder.header("appId", config.appId);
            if (config.appKey != null) builder.header("appKey", config.appKey);
        }
        return chain.proceed(builder.build());
    }
}
