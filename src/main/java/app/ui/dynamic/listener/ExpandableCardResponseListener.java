package app.ui.dynamic.listener;

import com.android.volley.Response;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ExpandableCardListViewBuilder$1;

/**
 * Keeps the source and value given at creation. A response is accepted and dropped.
 */
public final class ExpandableCardResponseListener implements Response.Listener {
    public final ExpandableCardListViewBuilder$1 source;
    public final String value;
    public ExpandableCardResponseListener(ExpandableCardListViewBuilder$1 source, String value) {
        this.source = source;
        this.value = value;
    }
    @Override
    public final void onResponse(Object response) {
        // The response is not used.
    }
}
