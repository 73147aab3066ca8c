/*
 * Holds a url and data URI so a redirect can be queued as a Runnable and carried out later. When
 * it runs, all five trailing redirect arguments are passed as null.
 */
package app.ui.actions;

import com.brarilix.app.ui.android_blb.utillities.ClickUtilities;

public final class ClickRedirectTask implements Runnable {

    public ClickRedirectTask(final ClickUtilities clickListener, final String url, final String dataUri) {
        super();
        this.clickListener = clickListener;
        this.url = url;
        this.dataUri = dataUri;
    }

    public final ClickUtilities clickListener;
    public final String url;
    public final String dataUri;

    @Override
    public final void run() {
        // The ClickUtilities' helper and context redirect to url with dataUri.
        final ClickUtilities utilities = this.clickListener;
        utilities.dynamicViewHelper.urlRedirection(utilities.context, this.url, this.dataUri, null, null, null, null, null);
    }
}
