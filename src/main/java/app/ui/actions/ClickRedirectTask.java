package app.ui.actions;

import com.brarilix.app.ui.android_blb.utillities.ClickUtilities;
import com.brarilix.app.ui.android_blb.utillities.ClickUtilities$1;

public final class ClickRedirectTask implements Runnable {

    public ClickRedirectTask(final ClickUtilities$1 clickListener, final String url, final String dataUri) {
        super();
        this.clickListener = clickListener;
        this.url = url;
        this.dataUri = dataUri;
    }

    public final ClickUtilities$1 clickListener;
    public final String url;
    public final String dataUri;

    @Override
    public final void run() {
        // The listener's this$0 field supplies the ClickUtilities whose helper and context
        // redirect to url with dataUri.
        final ClickUtilities utilities = this.clickListener.this$0;
        utilities.dynamicViewHelper.urlRedirection(utilities.context, this.url, this.dataUri, null, null, null, null, null);
    }
}
