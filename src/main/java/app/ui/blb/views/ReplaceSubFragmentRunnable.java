/*
 * A task that, when run, replaces the current sub fragment of the upload button's tab activity
 * with the dynamic reward layout. It passes along the bundle captured at construction.
 */
package app.ui.blb.views;

import android.os.Bundle;

import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;

import in.rebase.app.R;

public final class ReplaceSubFragmentRunnable implements Runnable {
    public final DynamicUploadButton uploadButton;
    public final Bundle bundle;

    public ReplaceSubFragmentRunnable(DynamicUploadButton uploadButton, Bundle bundle) {
        this.uploadButton = uploadButton;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // mTabActivity is read when the task runs, not when it is built.
        uploadButton.mTabActivity.replaceCurrentSubFragment(R.layout.dynamic_reward, this.bundle);
    }
}
