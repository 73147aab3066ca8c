/*
 * Runs the Aadhaar entry screen: the user types a 12-digit number in three 4-character blocks plus
 * a security code, and proceed unlocks only when both are complete. Text watchers and paste
 * listeners write block lengths and the security-code flag into public fields here, then call
 * updateProceedButton. Results reach the screen through AadhaarViewModel's LiveData, set by
 * CaptchaCallback and AadhaarErrorHandler. The observer fields turn them into error views, a
 * captcha reload or a switch to AadhaarOtpFragment. A global layout listener, added in onStart and
 * removed in onStop, shrinks the layout while the soft keyboard is open.
 */
package app.theme.host;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.kyc.aadhaar.AadhaarOtpFragment;
import app.kyc.ui.KycBottomSheetFragment;
import app.sqlutil.TextHelper;
import app.theme.host.listeners.LoadErrorObserver;
import app.theme.host.listeners.LoadingObserver;
import app.theme.host.listeners.ProceedClickListener;
import app.theme.host.listeners.RefreshCaptchaClickListener;
import app.theme.host.listeners.SecurityCodeErrorObserver;

import api.response.AadhaarOtp;
import api.response.Captcha;
import api.response.KycConfig;

import co.belrabex.hyperokyc.HVOKYCManager;
import co.belrabex.hyperokyc.view.HVPasteHandleEditText;

import in.rebase.app.R;


import remote.KycService;
import remote.TransactionContractImpl;

import input.BackspaceKeyListener;

import java.util.ArrayList;

public class AadhaarEntryFragment extends Fragment {

    /**
     * Zero threshold and offset: resetOTPView resizes only for a keyboard height above it, and
     * decodeCaptcha decodes bytes from this offset.
     */
    public static final int defaultValue = 0;

    /**
     * sessionObserver casts host to KycBottomSheetFragment, so host must hold one by the time a
     * session value arrives.
     */
    public interface Host {}

    public ProgressBar progressBar;
    public ImageView captchaImageView, refreshCaptchaView;
    public Button proceedButton;
    public EditText securityCodeEditText;
    public TextView consentDesc1, consentDesc2, consentDesc3, aadhaarErrorView, shareCodeErrorView;
    public HVPasteHandleEditText aadhaarBlock1, aadhaarBlock2, aadhaarBlock3;
    public Host host;
    public Captcha captcha;
    public KycConfig okycConfig;

    public AadhaarViewModel viewModel;
    public boolean keyboardVisible;

    public ClipboardManager clipboardManager;

    /**
     * Current character counts of the three blocks, kept by the block watchers and summed by
     * updateProceedButton.
     */
    public int firstBlockLength, secondBlockLength, thirdBlockLength;
    /**
     * True while the security-code field holds at least one character; kept by
     * SecurityCodeWatcher.
     */
    public boolean securityCodeFilled;

    public View aadhaarLayout;
    public NestedScrollView scrollView;
    /**
     * -1 means not yet measured: initialLayoutHeight is the hidden height without a keyboard,
     * keyboardHeight the extra amount hidden once one opens.
     */
    public int initialLayoutHeight = -1, keyboardHeight = -1;

    /**
     * Proceed is enabled only when the block lengths sum to exactly 12, as with 4 + 4 + 4, and a
     * security code is present; the text color switches with the enabled state.
     */
    public static void updateProceedButton(AadhaarEntryFragment fragment) {

        if (fragment.firstBlockLength + fragment.secondBlockLength + fragment.thirdBlockLength == 12 && fragment.securityCodeFilled) {
            fragment.proceedButton.setEnabled(true);
            fragment.proceedButton.setTextColor(fragment.getResources().getColor(R.color.hv_button_enabled_text_color));
        } else {
            fragment.proceedButton.setEnabled(false);
            fragment.proceedButton.setTextColor(fragment.getResources().getColor(R.color.hv_button_disabled_text_color));
        }
    }

    /**
     * A missing clip, an empty clip or an item without text counts as an empty string and gets the
     * toast. Example: "123456789012" splits into "1234", "5678" and "9012"; each setText fires
     * that block's watcher, which moves focus and updates proceed.
     */
    public static void fillFromClipboard(AadhaarEntryFragment fragment) {
        ClipData cd = fragment.clipboardManager.getPrimaryClip();
        CharSequence clipText = cd == null || cd.getItemCount() == 0 ? null : cd.getItemAt(0).getText();
        String s = clipText == null ? "" : clipText.toString();
        if (s.length() == 12 && TextUtils.isDigitsOnly(s)) {

            int chunkSize = 4;

            ArrayList<String> items = new ArrayList<>((s.length() + chunkSize - 1) / chunkSize);

            for (int i = 0; i < s.length(); i += chunkSize) {
                items.add(s.substring(i, Math.min(s.length(), i + chunkSize)));
            }

            fragment.aadhaarBlock1.setText(items.get(0));
            fragment.aadhaarBlock2.setText(items.get(1));
            fragment.aadhaarBlock3.setText(items.get(2));
        } else {
            Toast.makeText(fragment.getContext(), "Please enter valid Aadhaar number", Toast.LENGTH_LONG).show();
        }
    }

    // Height of the window area hidden by the soft keyboard and system bars.
    private int keyboardProbe(View scrollView) {
        Rect r = new Rect();
        aadhaarLayout.getWindowVisibleDisplayFrame(r);
        return scrollView.getRootView().getHeight() - r.height();
    }

    /**
     * The smallest hidden height seen is the no-keyboard baseline; a larger reading means the
     * keyboard is open, and its height is the difference. Example: baseline 120 and a reading of
     * 900 give keyboardHeight 780, so with renderHeight 1600 the layout becomes 820 tall. A
     * reading at or below the baseline lowers it and marks the keyboard hidden, which restores
     * MATCH_PARENT. The first call only records the baseline. A Bundle without "renderHeight"
     * yields 0.
     */
    private void resetOTPView(AadhaarEntryFragment fragment) {
        int viewHeight = keyboardProbe(aadhaarLayout);
        if (initialLayoutHeight == -1) {
            initialLayoutHeight = viewHeight;
        } else if (viewHeight <= initialLayoutHeight) {
            initialLayoutHeight = viewHeight;
            keyboardVisible = false;
        } else if (viewHeight > initialLayoutHeight) {
            keyboardHeight = viewHeight - initialLayoutHeight;
            keyboardVisible = true;
        }

        if (keyboardVisible && keyboardHeight > defaultValue) {
            // Set only on a change: new layout params relayout the view, which calls this again.
            if (aadhaarLayout.getLayoutParams().height != fragment.getArguments().getInt("renderHeight") - keyboardHeight)
            aadhaarLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, fragment.getArguments().getInt("renderHeight") - keyboardHeight));
        } else {
            if (aadhaarLayout.getLayoutParams().height != FrameLayout.LayoutParams.MATCH_PARENT)
            aadhaarLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Registered while the fragment is started, so it resizes the layout as the keyboard appears or
     * hides.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> resetOTPView(AadhaarEntryFragment.this);

    public final Observer<Boolean> loadingObserver = new LoadingObserver(this);

    /**
     * Re-enables the controls submitObserver disabled and keeps the captcha, because
     * sessionObserver later reads its sessionId. Any typed code is cleared because it belonged to
     * the old image; clearing fires SecurityCodeWatcher, which disables proceed. After a rejected
     * number, AadhaarErrorHandler has set submitLiveData to true, so the Aadhaar error is shown
     * once the fresh captcha is in place.
     */
    public final Observer<Captcha> captchaObserver = response -> {
        refreshCaptchaView.setEnabled(true);
        shareCodeErrorView.setEnabled(true);
        captcha = response;
        if (!TextUtils.isEmpty(securityCodeEditText.getText().toString())) {
            securityCodeEditText.setText("");
        }
        captchaImageView.setImageBitmap(decodeCaptcha(captcha.captchaImage));
        // getValue stays null until something sets submitLiveData, hence the check before
        // unboxing.
        if (viewModel.submitLiveData.getValue() != null && viewModel.submitLiveData.getValue()) {
            AadhaarEntryFragment.this.showAadhaarError();
        }
    };

    public final Observer<String> securityCodeErrorObserver = new SecurityCodeErrorObserver(this);
    public final Observer<String> loadErrorObserver = new LoadErrorObserver(this);

    /**
     * resetFields runs first because it disables proceed; after a connection failure the button is
     * enabled again so the user can retry without editing.
     */
    public final Observer<String> errorObserver = errorMessage -> {
        resetFields();
        if (errorMessage.contains("Failed to connect to")) {
            proceedButton.setEnabled(true);
        }
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    };

    // Reloads the captcha after a rejected submission.
    public final Observer<Boolean> submitObserver = shouldSubmit -> {
        // Only true starts a fetch. Refresh and the share-code error view stay disabled until
        // captchaObserver re-enables them, and CaptchaCallback posts the captcha or the load
        // error. The cast holds because AadhaarViewModel sets repository to
        // TransactionContractImpl.instance.
        if (shouldSubmit) {
            refreshCaptchaView.setEnabled(false);
            shareCodeErrorView.setEnabled(false);
            ((TransactionContractImpl) viewModel.repository).fetchTransactionStatus(KycService.CAPTCHA_PATH, HVOKYCManager.getInstance().config.transactionId, new CaptchaCallback(viewModel));
        }
    };

    /**
     * Set by AadhaarErrorHandler for a rejected security code; the message stays until
     * SecurityCodeWatcher hides it when the user types.
     */
    public final Observer<Boolean> shareCodeErrorObserver = show -> {
        if (show) {
            resetFields();
            securityCodeEditText.setBackground(getResources().getDrawable(R.drawable.hv_edit_text_error_background));
            shareCodeErrorView.setVisibility(View.VISIBLE);
        }
    };

    public final Observer<String> aadhaarErrorObserver = error -> {
        aadhaarErrorView.setText(error);
    };

    /**
     * The AadhaarOtp value itself is not read. The session id comes from the current captcha and
     * the render height from the sheet, passed under the same "renderHeight" key this fragment
     * reads. The new fragment replaces whatever sheet_frame_layout holds.
     */
    public final Observer<AadhaarOtp> sessionObserver = aadhaarOtp -> {
        Host currentHost = host;
        String sessionId = captcha.sessionId;
        KycBottomSheetFragment sheet = (KycBottomSheetFragment) currentHost;
        FragmentManager childFragmentManager = sheet.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        KycConfig config = sheet.sheetHelper;
        int renderHeight = sheet.sheetHeight;
        Fragment fragment = new AadhaarOtpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putInt("renderHeight", renderHeight);
        bundle.putSerializable("okycConfig", config);
        fragment.setArguments(bundle);
        transaction.replace(R.id.sheet_frame_layout, fragment);
        transaction.commit();
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to container.
        View fragmentLayout = inflater.inflate(R.layout.fragment_hv_enter_aadhaar, container, false);
        return fragmentLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = view.findViewById(R.id.enter_aadhaar_scroll_view);
        captchaImageView = view.findViewById(R.id.captcha_image_view);
        securityCodeEditText = view.findViewById(R.id.security_code_edit_text);
        proceedButton = view.findViewById(R.id.agree_proceed_button);
        consentDesc1 = view.findViewById(R.id.consent_desc_1);
        consentDesc2 = view.findViewById(R.id.consent_desc_2);
        consentDesc3 = view.findViewById(R.id.consent_desc_3);
        aadhaarBlock1 = view.findViewById(R.id.aadhaar_number_1);
        aadhaarBlock2 = view.findViewById(R.id.aadhaar_number_2);
        aadhaarBlock3 = view.findViewById(R.id.aadhaar_number_3);
        refreshCaptchaView = view.findViewById(R.id.refresh_captcha_image_view);
        progressBar = view.findViewById(R.id.agree_proceed_button_progress_bar);
        aadhaarLayout = view.findViewById(R.id.enter_aadhaar_layout);
        aadhaarErrorView = view.findViewById(R.id.aadhaar_error_text_view);
        shareCodeErrorView = view.findViewById(R.id.share_code_error_text_view);

        SpannableString d1 = new SpannableString("I agree and acknowledge that I am downloading my Aadhaar zip file for the completion of Aadhaar offline verification.");
        d1.setSpan(new BulletSpan(20, getResources().getColor(R.color.hv_secondary)), 0, d1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        consentDesc1.setText(d1);
        SpannableString d2 = new SpannableString("I understand that this page is generated strictly for my ease of use to input details for the corresponding fields in the presently loaded UIDAI Offline KYC website.");
        d2.setSpan(new BulletSpan(20, getResources().getColor(R.color.hv_secondary)), 0, d2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        consentDesc2.setText(d2);
        SpannableString d3 = new SpannableString("I understand that my Aadhaar number shall not be used or stored outside of the UIDAI website for any other purpose.");
        d3.setSpan(new BulletSpan(20, getResources().getColor(R.color.hv_secondary)), 0, d3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        consentDesc3.setText(d3);

        // Block 1 has no predecessor, so only blocks 2 and 3 get a key listener, each paired with
        // the block before it.
        aadhaarBlock2.setOnKeyListener(new BackspaceKeyListener(aadhaarBlock2, aadhaarBlock1, 0));
        aadhaarBlock3.setOnKeyListener(new BackspaceKeyListener(aadhaarBlock3, aadhaarBlock2, 0));

        aadhaarBlock1.addTextChangedListener(new FirstBlockWatcher(this));
        aadhaarBlock2.addTextChangedListener(new SecondBlockWatcher(this));
        aadhaarBlock3.addTextChangedListener(new ThirdBlockWatcher(this));
        securityCodeEditText.addTextChangedListener(new SecurityCodeWatcher(this));

        // All three paste handlers call fillFromClipboard, so pasting into any block fills the
        // whole number.
        aadhaarBlock1.setOnCutCopyPasteListener(new FirstBlockPasteListener(this));
        aadhaarBlock2.setOnCutCopyPasteListener(new SecondBlockPasteListener(this));
        aadhaarBlock3.setOnCutCopyPasteListener(new ThirdBlockPasteListener(this));

        // Arguments must carry a non-null captcha, whose image is decoded at once, and the KYC
        // config.
        captcha = (Captcha) getArguments().getSerializable("captcha");
        okycConfig = (KycConfig) getArguments().getSerializable("okycConfig");
        scrollView.setVisibility(View.VISIBLE);
        proceedButton.setVisibility(View.VISIBLE);
        captchaImageView.setImageBitmap(decodeCaptcha(captcha.captchaImage));

        // Scoped to this fragment, so the ViewModel and its LiveData outlive a recreated view.
        viewModel = ViewModelProviders.of(this).get(AadhaarViewModel.class);

        // Each channel first drops observers registered with the activity as owner, then observes
        // with the view's lifecycle, so observers detach when the view is destroyed. LiveData
        // hands a newly active observer the latest value, so a recreated view replays the last
        // state.
        viewModel.loadingLiveData.removeObservers(requireActivity());
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), loadingObserver);

        viewModel.captchaLiveData.removeObservers(requireActivity());
        viewModel.captchaLiveData.observe(getViewLifecycleOwner(), captchaObserver);

        viewModel.securityCodeErrorLiveData.removeObservers(requireActivity());
        viewModel.securityCodeErrorLiveData.observe(getViewLifecycleOwner(), securityCodeErrorObserver);

        viewModel.loadErrorLiveData.removeObservers(requireActivity());
        viewModel.loadErrorLiveData.observe(getViewLifecycleOwner(), loadErrorObserver);

        viewModel.errorLiveData.removeObservers(requireActivity());
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), errorObserver);

        viewModel.submitLiveData.removeObservers(requireActivity());
        viewModel.submitLiveData.observe(getViewLifecycleOwner(), submitObserver);

        viewModel.shareCodeErrorLiveData.removeObservers(requireActivity());
        viewModel.shareCodeErrorLiveData.observe(getViewLifecycleOwner(), shareCodeErrorObserver);

        viewModel.aadhaarErrorLiveData.removeObservers(requireActivity());
        viewModel.aadhaarErrorLiveData.observe(getViewLifecycleOwner(), aadhaarErrorObserver);
        viewModel.sessionLiveData.observe(getViewLifecycleOwner(), sessionObserver);

        refreshCaptchaView.setOnClickListener(new RefreshCaptchaClickListener(this));
        proceedButton.setOnClickListener(new ProceedClickListener(this));

        clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void onStart() {
        super.onStart();
        aadhaarLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Removed here, while the layout is still attached: by onDestroyView it is detached, and its
     * observer is no longer the window's.
     */
    @Override
    public void onStop() {
        aadhaarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onStop();
    }

    /**
     * Returns null if Base64 decoding or image decoding throws. BitmapFactory itself returns null
     * for bytes it cannot read, which leaves the image view empty.
     */
    public final Bitmap decodeCaptcha(String encodedCaptcha) {
        try {
            byte[] decodedString = Base64.decode(encodedCaptcha, Base64.NO_PADDING);
            return BitmapFactory.decodeByteArray(decodedString, defaultValue, decodedString.length);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                e.getMessage();
            }
        }
        return null;
    }

    /**
     * Returns the form to an idle, editable state. Proceed is disabled whatever the fields hold,
     * so it unlocks again only when a watcher calls updateProceedButton on the next edit.
     */
    public final void resetFields() {
        aadhaarBlock1.setEnabled(true);
        aadhaarBlock2.setEnabled(true);
        aadhaarBlock3.setEnabled(true);
        securityCodeEditText.setEnabled(true);
        refreshCaptchaView.setEnabled(true);
        proceedButton.setEnabled(false);
        proceedButton.setTextColor(getResources().getColor(R.color.hv_button_disabled_text_color));
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Any block edit that leaves that block at a length other than 4 restores the normal
     * backgrounds and hides this message again.
     */
    public final void showAadhaarError() {
        resetFields();
        TextHelper.setBackgroundFromThemedContext(this, R.drawable.hv_edit_text_error_background, aadhaarBlock1);
        TextHelper.setBackgroundFromThemedContext(this, R.drawable.hv_edit_text_error_background, aadhaarBlock2);
        TextHelper.setBackgroundFromThemedContext(this, R.drawable.hv_edit_text_error_background, aadhaarBlock3);
        aadhaarErrorView.setVisibility(View.VISIBLE);
    }
}
