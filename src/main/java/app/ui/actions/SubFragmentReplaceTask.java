/*
 * Defers replacing the current sub fragment. When run, it looks up the tab activity for the stored
 * context and asks that activity's sub-fragment manager to replace the current sub fragment with
 * the one identified by the stored index. The stored bundle is passed along as its arguments.
 */
package app.ui.actions;

import android.content.Context;
import android.os.Bundle;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

public final class SubFragmentReplaceTask implements Runnable {

    public SubFragmentReplaceTask(final DynamicViewHelper parentAction, final Context mcontext, final int fragmentIndex, final Bundle data) {
        this.parentAction = parentAction;
        this.mcontext = mcontext;
        this.fragmentIndex = fragmentIndex;
        this.data = data;
    }

    public final DynamicViewHelper parentAction;
    public final Context mcontext;
    public final int fragmentIndex;
    public final Bundle data;

    @Override
    public final void run() {
        final DynamicViewHelper helper = this.parentAction;
        final Context context = this.mcontext;
        final int index = this.fragmentIndex;
        final Bundle args = this.data;
        helper.getTabActivity(context).getSubFragmentManager().replaceCurrentSubFragment(index, args);
    }
}
