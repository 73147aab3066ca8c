package app.kyc.child;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import api.response.Captcha;
import api.response.KycConfig;
import app.kyc.config.ConfigResultCallback;
import app.kyc.config.KycConfigViewModel;
import app.kyc.ui.KycBottomSheetFragment;
import app.theme.host.AadhaarEntryFragment;
import callbacks.AadhaarContract;
import co.belrabex.hyperokyc.HVOKYCError;
import co.belrabex.hyperokyc.HVOKYCManager;
import in.rebase.app.R;
import remote.KycService;
import remote.OtpContractImpl;
import remote.TransactionContractImpl;

/**
 * First screen of the KYC sheet: a spinner while the offline-KYC configuration and the first
 * captcha load, then the Aadhaar entry screen. A failed load ends the flow with error 3.
 */
public class ChildFragment extends Fragment {

    public interface HostListener {}

    public HostListener host;
    public KycConfigViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.addView(new ProgressBar(inflater.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(KycConfigViewModel.class);
        viewModel.kycConfig.observe(getViewLifecycleOwner(), this::loadCaptcha);
        viewModel.configError.observe(getViewLifecycleOwner(), error -> fail("Oops, we are seeing an unexpected issue from UIDAI. Please retry."));
        if (OtpContractImpl.instance == null) {
            OtpContractImpl.instance = new OtpContractImpl();
        }
        OtpContractImpl.instance.fetchConfig(HVOKYCManager.getInstance().config.transactionId, new ConfigResultCallback(viewModel));
    }

    private void loadCaptcha(KycConfig config) {
        KycBottomSheetFragment sheet = (KycBottomSheetFragment) host;
        sheet.sheetHelper = config;
        if (TransactionContractImpl.instance == null) {
            TransactionContractImpl.instance = new TransactionContractImpl();
        }
        TransactionContractImpl.instance.fetchTransactionStatus(KycService.CAPTCHA_PATH, HVOKYCManager.getInstance().config.transactionId,
                new AadhaarContract.AadhaarCallback() {
                    @Override
                    public void onError(String errorMessage) {
                        fail(errorMessage);
                    }

                    @Override
                    public void onSuccess(Captcha captcha) {
                        showEntry(sheet, config, captcha);
                    }
                });
    }

    private void showEntry(KycBottomSheetFragment sheet, KycConfig config, Captcha captcha) {
        if (!isAdded()) return;
        AadhaarEntryFragment entry = new AadhaarEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("captcha", captcha);
        bundle.putSerializable("okycConfig", config);
        bundle.putInt("renderHeight", sheet.sheetHeight);
        entry.setArguments(bundle);
        sheet.getChildFragmentManager().beginTransaction().replace(R.id.sheet_frame_layout, entry).commit();
    }

    private void fail(String message) {
        if (!isAdded()) return;
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        requireActivity().finish();
        if (HVOKYCManager.getInstance().listener != null) {
            HVOKYCManager.getInstance().listener.onError(new HVOKYCError(3));
        }
    }
}
