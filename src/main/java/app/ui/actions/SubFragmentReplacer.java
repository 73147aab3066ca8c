/*
 * Posted task that swaps the current sub fragment of the context's tab activity for the one
 * identified by the stored id, handing over the stored bundle.
 */
package app.ui.actions;

import android.content.Context;
import android.os.Bundle;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

public final class SubFragmentReplacer implements Runnable {

    public SubFragmentReplacer(final DynamicViewHelper helper, final Context context, final int fragmentId, final Bundle args) {
        this.helper = helper;
        this.context = context;
        this.fragmentId = fragmentId;
        this.args = args;
    }

    public final DynamicViewHelper helper;
    public final Context context;
    public final int fragmentId;
    public final Bundle args;

    @Override
    public final void run() {
        // The tab activity is looked up when the task runs, not when it is constructed.
        this.helper.getTabActivity(this.context).getSubFragmentManager().replaceCurrentSubFragment(this.fragmentId, this.args);
    }
}
