/*
 * A click listener that dismisses the given header dialog and then replaces the fragment's current
 * sub fragment with the my-reference layout, passing no bundle.
 */
package app.ui.fragments.clicks;

import android.view.View;

import com.brarilix.app.ui.fragment.AddReferenceFragment;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

public final class AddReferenceDismissClickListener implements View.OnClickListener {
    public final AddReferenceFragment fragment;
    public final HeaderDialog dialog;

    public AddReferenceDismissClickListener(AddReferenceFragment fragment, HeaderDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The tab activity is read from the fragment at click time, after the dialog is gone.
        fragment.mTabActivity.replaceCurrentSubFragment(R.layout.my_reference, null);
    }
}
