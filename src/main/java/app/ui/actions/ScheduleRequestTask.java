/*
 * Runs one scheduled step for a section item. When a redirect target is given, it opens that
 * target only if the current sub fragment is still the one that scheduled the step. Otherwise it
 * issues a GET request and passes the response back to ActionUtilities.onScheduledRequestResponse,
 * together with the section, item, layout and initial time.
 */
package app.ui.actions;

import android.widget.LinearLayout;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.fenbelix.core.fragment.SubFragment;

public final class ScheduleRequestTask implements Runnable {

    public ScheduleRequestTask(final ActionUtilities actionUtilities, final String baseUri, final Long initTime, final UrlRedirectionParam redirectParam, final SubFragment subFragment, final LinearLayout layout, final int sectionIndex, final int itemIndex) {
        this.actionUtilities = actionUtilities;
        this.baseUri = baseUri;
        this.initTime = initTime;
        this.redirectParam = redirectParam;
        this.subFragment = subFragment;
        this.layout = layout;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
    }

    public final ActionUtilities actionUtilities;
    public final String baseUri;
    public final Long initTime;
    public final UrlRedirectionParam redirectParam;
    public final SubFragment subFragment;
    public final LinearLayout layout;
    public final int sectionIndex;
    public final int itemIndex;

    @Override
    public final void run() {
        final ActionUtilities actions = this.actionUtilities;
        final String uri = this.baseUri;
        final Long time = this.initTime;
        final UrlRedirectionParam param = this.redirectParam;
        final SubFragment fragment = this.subFragment;
        final LinearLayout container = this.layout;
        final int section = this.sectionIndex;
        final int item = this.itemIndex;
        final ClientConfigurationActiveRecord clientConfig = actions.mClientConfig;
        // The timeout is the configured VOLLEY_TIMEOUT_IN_MS value, or 180000 ms (three minutes)
        // when no client configuration is loaded.
        final CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(clientConfig == null ? 180000 : clientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());
        // A present initial time is sent as an initTime query parameter; for example, "/poll" and
        // 1700 give "/poll?initTime=1700". A null time leaves the URI unchanged.
        request.uri = time != null ? uri + "?initTime=" + time : uri;
        if (param != null) {
            if (actions.isSubFragSame(fragment)) {
                actions.dynamicViewHelper.urlRedirection(actions.context, param);
            }
        } else {
            // The lambda captures the local copies, so the handler sees the values this task was
            // built with; the redirect parameter it passes is always null on this branch.
            actions.customRequestHandler.scheduleGetRequest(request, response -> actions.onScheduledRequestResponse(fragment, container, section, uri, time, param, item, response), QuietErrorListener.INSTANCE);
        }
    }
}
