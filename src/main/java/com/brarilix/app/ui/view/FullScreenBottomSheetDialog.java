/*
 * Bottom sheet dialog fragment sized to the full display height. onCreateDialog inflates a fixed
 * layout and empties its container. It then lets a subclass fill that container through
 * inflateView, stretches the sheet to the display height, and expands it. Subclasses override
 * inflateView and add their views to linearLayout.
 */
package com.brarilix.app.ui.view;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brarilix.app.ui.activity.TabActivity;

import in.rebase.app.R;

public class FullScreenBottomSheetDialog extends BottomSheetDialogFragment {
    public BottomSheetBehavior bottomSheetBehavior;
    public TabActivity tabActivity;
    public View root;
    public LinearLayout linearLayout;

    public FullScreenBottomSheetDialog() {
        super();
    }

    /**
     * The activity passed here is kept. The no-argument constructor leaves tabActivity null until
     * onCreateDialog takes it from the host activity.
     */
    public FullScreenBottomSheetDialog(TabActivity tabActivity) {
        super();
        this.tabActivity = tabActivity;
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Needs a non-null tabActivity, from the constructor or the host activity.
        tabActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    /**
     * Perform some extra transformations on the dialog and content to make it appear full screen.
     */
    private void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getWindowHeight();
        // Only existing layout params get the full height. The expanded state is set either way.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Falls back to the host activity only when none was passed in. A host that is not a
        // TabActivity leaves the field unset.
        if (tabActivity == null && getActivity() instanceof TabActivity) {
            tabActivity = (TabActivity) getActivity();
        }
        //the content
        root = View.inflate(getContext(), R.layout.loan_unlock_education_popup, null);
        linearLayout = root.findViewById(R.id.layout);
        // The layout's own children are removed so the container holds only what inflateView adds.
        linearLayout.removeAllViews();
        dialog.setContentView(root);
        // Called after setContentView, so root is already attached and linearLayout is ready for
        // the subclass.
        inflateView();
        // The sheet is root's parent, which exists only after setContentView has placed root in
        // the dialog. That is why the behavior is looked up after that call.
        bottomSheetBehavior = BottomSheetBehavior.from((View) root.getParent());
        setupFullHeight((View) root.getParent());
        return dialog;
    }

    public void inflateView() {
    }
}
