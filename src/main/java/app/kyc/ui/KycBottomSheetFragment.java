package app.kyc.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.belrabex.hyperokyc.HVOKYCError;
import co.belrabex.hyperokyc.HVOKYCManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import api.response.KycConfig;

import app.kyc.aadhaar.AadhaarOtpFragment;
import app.kyc.child.ChildFragment;
import app.kyc.listeners.CancelClickListener;
import app.kyc.listeners.QuitClickListener;
import app.theme.host.AadhaarEntryFragment;

import in.rebase.app.R;

/**
 * Bottom sheet that hosts the KYC child screens. It makes itself the host of each supported child
 * as it attaches, and it owns the quit/cancel confirmation dialog.
 */
public class KycBottomSheetFragment extends BottomSheetDialogFragment
        implements ChildFragment.HostListener, AadhaarOtpFragment.OtpHost, AadhaarEntryFragment.Host {

    public int sheetHeight;
    public ChildFragment webFragment;
    public KycConfig sheetHelper;
    public Dialog closeDialog;

    /**
     * Only 45 and 85 give a nonzero height, and both are measured against the full display height,
     * not the window. For example, 45 on a display 2000 pixels tall gives 900. Any other value
     * sets the height to 0. The dialog must already be built so that design_bottom_sheet can be
     * found.
     */
    public final void setSheetHeightPercent(int percent) {
        final BottomSheetDialog mBottomSheetDialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = (FrameLayout) mBottomSheetDialog
                .findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior<View> mBehavior = BottomSheetBehavior.from(bottomSheet);
        switch (percent) {
            case 45:
                sheetHeight = (int) ((float) percent * Resources.getSystem().
                    getDisplayMetrics().heightPixels / 100.0F);
                break;
            case 85:
                sheetHeight = (int) ((float) percent * Resources.getSystem().
                    getDisplayMetrics().heightPixels / 100.0F);
                break;
            default:
                sheetHeight = 0;
        }
        // The layout params and the behavior get the same height before the sheet is expanded.
        bottomSheet.getLayoutParams().height = sheetHeight;
        mBehavior.setPeekHeight(bottomSheet.getLayoutParams().height);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // The host is set on every attach, so a child that the fragment manager recreates is wired
        // up again. Other child types get no host.
        if (childFragment instanceof ChildFragment) {
            ((ChildFragment) childFragment).host = this;
        } else if (childFragment instanceof AadhaarEntryFragment) {
            ((AadhaarEntryFragment) childFragment).host = this;
        } else if (childFragment instanceof AadhaarOtpFragment) {
            ((AadhaarOtpFragment) childFragment).host = this;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_hv_bottomsheet, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window fills the screen, so only the sheet height limits what is visible.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webFragment = new ChildFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.sheet_frame_layout, webFragment);
        fragmentTransaction.commit();
        // Only broadcasts sent through LocalBroadcastManager in this process reach this receiver.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(closeReceiver, new IntentFilter("HV_OKYC_FLOW_CLOSE_ACTION"));
        // Returning true consumes the back key, so the sheet is not dismissed. The confirmation
        // dialog appears instead. Any other key falls through to the default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog.show();
                    closeDialog.getWindow().setBackgroundDrawableResource(R.color.hv_close_dialog_background_color);
                    return true;

                } else
                    return false;
            }
        });


        // closeDialog is assigned after the key listener is set. This works because the listener
        // reads the field only when a key arrives.
        closeDialog = new Dialog(requireContext());
        closeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the quit and cancel buttons close it.
        closeDialog.setCancelable(false);
        closeDialog.setContentView(R.layout.layout_close_dialog);
        Button quit = (Button) closeDialog.findViewById(R.id.quit_button);
        Button cancel = (Button) closeDialog.findViewById(R.id.cancel_button);
        quit.setOnClickListener(new QuitClickListener(this));
        cancel.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(closeReceiver);
    }

    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("HV_OKYC_FLOW_CLOSE_ACTION")) {
                getActivity().finish();
                // The close broadcast is reported as an error only when a listener is present.
                if (HVOKYCManager.getInstance().listener != null) {
                    HVOKYCManager.HVOKYCListener listener = HVOKYCManager.getInstance().listener;
                    listener.onError(new HVOKYCError(11));
                }
            }
        }
    };

    @Override
    public void setupDialog(@NonNull Dialog customDialog, int style) {
        // This inflates the same layout as onCreateView, but directly into the dialog.
        View contentView =
                View.inflate(requireContext(), R.layout.fragment_hv_bottomsheet, null);
        customDialog.setContentView(contentView);
        customDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The height is applied on show, once the dialog's bottom sheet view exists.
                setSheetHeightPercent(45);
            }
        });


    }

}
