/*
 * Volley success listener that keeps a group-expand listener and a string value and does nothing
 * when a response arrives.
 */
package app.ui.dynamic.listener;

import com.android.volley.Response;
import android.widget.ExpandableListView;

public final class ExpandableCardResponseListener implements Response.Listener {
    public final ExpandableListView.OnGroupExpandListener source;
    public final String value;
    public ExpandableCardResponseListener(ExpandableListView.OnGroupExpandListener source, String value) {
        this.source = source;
        this.value = value;
    }
    @Override
    public final void onResponse(Object response) {
        // The response is not used.
    }
}
