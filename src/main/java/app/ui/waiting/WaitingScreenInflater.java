/*
 * Replaces everything in the fragment's main layout with a freshly inflated waiting screen.
 */
package app.ui.waiting;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;

import in.rebase.app.R;

public final class WaitingScreenInflater implements Runnable {

    public WaitingScreenInflater(final DynamicViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final DynamicViewFragment fragment;

    @Override
    public final void run() {
        final LayoutInflater inflater = LayoutInflater.from(this.fragment.getContext());
        // With a null parent, the layout root's own layout_ attributes are ignored, and addView
        // gives it the container's default layout parameters.
        final LinearLayout dynamicLayout = (LinearLayout) inflater.inflate(R.layout.blb_waiting_screen, null);
        // Old views are cleared first, so only the waiting screen remains.
        this.fragment.mMainLayout.removeAllViews();
        this.fragment.mMainLayout.addView(dynamicLayout);
    }
}
