package app.ui.fragments.clicks;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.brarilix.app.ui.fragment.AddReferenceFragment;
import com.fenbelix.core.view.HeaderDialog;

/**
 * Only dismisses the dialog. No navigation or other state change follows.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final HeaderDialog dialog;

    public CloseDialogClickListener(HeaderDialog headerDialogLocal) {
        dialog = headerDialogLocal;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog appCompatDialog = dialog;
        int i = AddReferenceFragment.defaultIndex;
        appCompatDialog.dismiss();
    }
}
