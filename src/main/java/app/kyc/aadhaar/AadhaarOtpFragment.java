/*
 * Runs the Aadhaar OTP screen: six one-digit fields and a four-character share code must be
 * complete before submit is enabled, and results come back through AadhaarOtpViewModel. Per-field
 * watchers keep the shared filledDigits count and move focus. Paste listeners fill all six fields
 * from the clipboard, and every change ends in updateSubmitButton. onViewCreated binds the views,
 * reads the okycConfig argument and subscribes the observers, so it must come before onStart. A
 * result is sent to the HVOKYCManager listener as JSON, then ContinueFragment is shown or the
 * activity is finished; an error re-enables input and highlights the fields.
 */
package app.kyc.aadhaar;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.kyc.ui.KycBottomSheetFragment;
import app.kyc.ui.SmsOtpReceiver;
import app.sqlutil.TextHelper;

import api.response.AadhaarContent;
import api.response.KycConfig;

import co.belrabex.hyperokyc.HVOKYCConfig;
import co.belrabex.hyperokyc.HVOKYCManager;
import co.belrabex.hyperokyc.view.HVPasteHandleEditText;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.rebase.app.R;


import java.security.SecureRandom;
import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONObject;

import success.ContinueFragment;
import input.BackspaceKeyListener;
import listeners.ShareCodeObserver;
import listeners.SubmitClickListener;

public class AadhaarOtpFragment extends Fragment implements SmsOtpReceiver.OtpListener {

    public interface OtpHost {}

    /**
     * Obtained through ViewModelProviders.of(this), so it is scoped to this fragment and outlives
     * configuration changes while the fragment does.
     */
    public AadhaarOtpViewModel viewModel;

    public Button submitButton;

    public HVPasteHandleEditText otpField1;
    public HVPasteHandleEditText otpField2;
    public HVPasteHandleEditText otpField3;
    public HVPasteHandleEditText otpField4;
    public HVPasteHandleEditText otpField5;
    public HVPasteHandleEditText otpField6;
    /**
     * Count of OTP fields holding one character. The field watchers raise and lower it, and
     * updateSubmitButton allows submission only at 6 or more.
     */
    public int filledDigits;
    public static final int INITIAL_DIGITS = 0;
    public EditText shareCodeInput;

    public ProgressBar progressBar;

    public View otpLayout;

    /**
     * Baseline gap between the root view height and the visible window frame while no keyboard is
     * counted. It stays -1 until the first layout pass records it.
     */
    public int lastWindowHeight = -1;
    public boolean keyboardVisible;
    /**
     * Last measured keyboard height in pixels, taken as the gap above the baseline. It stays -1
     * until a gap larger than the baseline is seen.
     */
    public int keyboardHeight = -1;

    public TextView errorText;
    /**
     * Cast to KycBottomSheetFragment when a result arrives, so by then it must be one or the cast
     * throws ClassCastException.
     */
    public OtpHost host;

    public HVOKYCConfig config;
    public KycConfig okycConfig;
    /**
     * True when the share code may be submitted. ShareCodeWatcher sets it on four characters, and
     * onViewCreated sets it directly for a generated or configured code.
     */
    public boolean shareCodeValid;
    public TextView shareCodeLabel;
    public TextView shareCodeHelp;

    public ClipboardManager clipboard;

    /**
     * Registered on the activity for SMS_RECEIVED broadcasts in onViewCreated and unregistered in
     * onDestroy; this fragment is its OtpListener.
     */
    public SmsOtpReceiver smsReceiver;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hv_aadhaar_otp, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered,
        // for example when registration failed earlier. Any exception is only logged, so
        // destruction continues.
        try {
            requireActivity().unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            Log.e("HVAadhaarOTPFrag", e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // otpLayout is assigned in onViewCreated, which runs before onStart, so it is set here.
        // Pairing with the removal in onStop keeps one registration while the fragment is started.
        otpLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Removed here, while the layout is still attached: by onDestroyView it is detached, and its
     * observer is no longer the window's.
     */
    @Override
    public void onStop() {
        otpLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires a Serializable KycConfig under the okycConfig argument; a missing bundle or key
        // ends in a NullPointerException at okycConfig.askShareCode below.
        okycConfig = (KycConfig) getArguments().getSerializable("okycConfig");
        config = HVOKYCManager.getInstance().config;

        submitButton = view.findViewById(R.id.submit_button);

        otpField1 = view.findViewById(R.id.otp_1);
        otpField2 = view.findViewById(R.id.otp_2);
        otpField3 = view.findViewById(R.id.otp_3);
        otpField4 = view.findViewById(R.id.otp_4);
        otpField5 = view.findViewById(R.id.otp_5);
        otpField6 = view.findViewById(R.id.otp_6);

        shareCodeInput = view.findViewById(R.id.share_code_edit_text);

        progressBar = view.findViewById(R.id.submit_button_progress_bar);
        otpLayout = view.findViewById(R.id.otp_layout_view);

        errorText = view.findViewById(R.id.otp_error_text_view);

        shareCodeLabel = view.findViewById(R.id.share_code_text_view);
        shareCodeHelp = view.findViewById(R.id.share_code_help_text);

        // When the user must type a share code, the inputs are shown and shareCodeValid stays
        // false until ShareCodeWatcher sees four characters.
        if (okycConfig.askShareCode) {
            shareCodeInput.setVisibility(View.VISIBLE);
            shareCodeHelp.setVisibility(View.VISIBLE);
            shareCodeLabel.setVisibility(View.VISIBLE);
        } else {
            // generated four-digit share code when the user is not asked for one
            int shareCode = new SecureRandom().nextInt(9000) + 1000;
            // nextInt(9000) returns 0 to 8999, so the code is 1000 to 9999, always four digits (0
            // gives 1000). ShareCodeWatcher is attached only later, so this setText does not reach
            // it and shareCodeValid is set by hand. INVISIBLE keeps the hidden views' space in the
            // layout.
            shareCodeInput.setText(String.valueOf(shareCode));
            shareCodeInput.setVisibility(View.INVISIBLE);
            shareCodeHelp.setVisibility(View.INVISIBLE);
            shareCodeLabel.setVisibility(View.INVISIBLE);
            shareCodeValid = true;
        }

        // A share code from the HVOKYCManager config replaces either value above. It is marked
        // valid directly because no watcher is attached yet; its length is not checked here.
        if (!TextUtils.isEmpty(HVOKYCManager.getInstance().config.shareCode)) {
            shareCodeInput.setText(HVOKYCManager.getInstance().config.shareCode);
            shareCodeValid = true;
        }

        // Fields 2 to 6 each get a BackspaceKeyListener with themselves and their predecessor;
        // field 1 has no predecessor and gets none.
        otpField2.setOnKeyListener(new BackspaceKeyListener(otpField2, otpField1, 0));

        otpField3.setOnKeyListener(new BackspaceKeyListener(otpField3, otpField2, 0));

        otpField4.setOnKeyListener(new BackspaceKeyListener(otpField4, otpField3, 0));

        otpField5.setOnKeyListener(new BackspaceKeyListener(otpField5, otpField4, 0));

        otpField6.setOnKeyListener(new BackspaceKeyListener(otpField6, otpField5, 0));

        // Each field's watcher updates filledDigits, moves focus forward when the field holds a
        // digit, and re-evaluates the submit button.
        otpField1.addTextChangedListener(new OtpFieldWatcher1(this));


        otpField2.addTextChangedListener(new OtpFieldWatcher2(this));

        otpField3.addTextChangedListener(new OtpFieldWatcher3(this));

        otpField4.addTextChangedListener(new OtpFieldWatcher4(this));
        
        otpField5.addTextChangedListener(new OtpFieldWatcher5(this));
        
        otpField6.addTextChangedListener(new OtpFieldWatcher6(this));

        // A paste in any of the six fields goes to pasteOtp, which fills all of them at once.
        otpField1.setOnCutCopyPasteListener(new OtpPasteListener1(this));
        otpField2.setOnCutCopyPasteListener(new OtpPasteListener2(this));
        otpField3.setOnCutCopyPasteListener(new OtpPasteListener3(this));
        otpField4.setOnCutCopyPasteListener(new OtpPasteListener4(this));
        otpField5.setOnCutCopyPasteListener(new OtpPasteListener5(this));
        otpField6.setOnCutCopyPasteListener(new OtpPasteListener6(this));


        // From here on, every edit of the share code recomputes shareCodeValid and the submit
        // button.
        shareCodeInput.addTextChangedListener(new ShareCodeWatcher(this));

        viewModel = ViewModelProviders.of(this).get(AadhaarOtpViewModel.class);
        LiveData<String> watcher1 = viewModel.errorMessage;
        // removeObservers(requireActivity()) drops observers registered with the activity as owner
        // before this view's observer is added. Observers tied to getViewLifecycleOwner() are
        // removed automatically when the view is destroyed.
        watcher1.removeObservers(requireActivity());
        watcher1.observe(getViewLifecycleOwner(), shareCodeObserver);


        LiveData<Boolean> watcher2 = viewModel.showError;
        watcher2.removeObservers(requireActivity());
        watcher2.observe(getViewLifecycleOwner(), errorObserver);
        viewModel.otpResult.observe(getViewLifecycleOwner(), resultObserver);


        submitButton.setOnClickListener(new SubmitClickListener(this));

        clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);

        // The receiver reports back to this fragment as its OtpListener. A registration failure is
        // only logged, and the fields can still be filled by typing or by paste.
        smsReceiver = new SmsOtpReceiver(this);
        try {
            requireActivity().registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        } catch (Exception e) {
            Log.e("HVAadhaarOTPFrag", e.getMessage());
        }
    }

    // Shrinks the layout by the keyboard height while the soft keyboard is shown. Registered while
    // the fragment is started.
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            final Rect rect = new Rect();
            // The gap between the root view height and the visible frame covers the system bars
            // when no keyboard is shown. It grows by the keyboard height while the keyboard is up.
            otpLayout.getWindowVisibleDisplayFrame(rect);

            int windowVisibleDisplayFrameHeight = rect.height();
            int mainRootViewHeight = otpLayout.getRootView().getHeight();
            int heightDifference = mainRootViewHeight - windowVisibleDisplayFrameHeight;
            int heightDifference2 = heightDifference;
            // Trace: a first pass with a gap of 150 sets the baseline to 150. A later gap of 950
            // exceeds it, so keyboardHeight becomes 800 and the baseline stays 150. A gap back at
            // 150 is not above it, so keyboardVisible turns false. A smaller gap lowers the
            // baseline.
            if (AadhaarOtpFragment.this.lastWindowHeight == -1) {
                AadhaarOtpFragment.this.lastWindowHeight = heightDifference2;
            } else if (heightDifference <= AadhaarOtpFragment.this.lastWindowHeight) {
                AadhaarOtpFragment.this.lastWindowHeight = heightDifference2;
                AadhaarOtpFragment.this.keyboardVisible = false;
            } else if (heightDifference > AadhaarOtpFragment.this.lastWindowHeight) {
                int atop = heightDifference - AadhaarOtpFragment.this.lastWindowHeight;
                AadhaarOtpFragment.this.keyboardHeight = atop;
                AadhaarOtpFragment.this.keyboardVisible = true;
            }
            if (!AadhaarOtpFragment.this.keyboardVisible || AadhaarOtpFragment.this.keyboardHeight <= 0) {
                // -1 is MATCH_PARENT for both width and height.
                // Set only on a change: new layout params relayout the view, which calls this again.
                if (otpLayout.getLayoutParams().height != -1)
                otpLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            } else {
                // renderHeight comes from the fragment arguments. With renderHeight 1600 and
                // keyboardHeight 800, the layout is limited to 800 pixels so the fields sit above
                // the keyboard.
                int keyboardRemovedHeight = AadhaarOtpFragment.this.getArguments().getInt("renderHeight") - AadhaarOtpFragment.this.keyboardHeight;
                if (otpLayout.getLayoutParams().height != keyboardRemovedHeight)
                otpLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, keyboardRemovedHeight));
            }
        }
    };

    public final Observer<String> shareCodeObserver = new ShareCodeObserver(this);

    public final Observer<AadhaarContent> resultObserver = new Observer<AadhaarContent>() {
        // @SneakyThrows lets a JSONException from the JSONObject constructor leave onChanged
        // unchecked. Without an HVOKYCManager listener nothing is reported, but the navigation
        // below still runs.
        @SneakyThrows
        @Override
        public void onChanged(AadhaarContent result) {
            if (null != HVOKYCManager.getInstance().listener) {
                Gson gsonLib = new GsonBuilder().create();
                // Gson turns result.details into JSON text, which is parsed back into a JSONObject
                // so that extra keys can be added with put.
                JSONObject jsonObject = new JSONObject(gsonLib.toJson(result.details));
                HVOKYCManager.HVOKYCListener listener = HVOKYCManager.getInstance().listener;

                String fileUrl = result.fileUrl;
                // The share code sent back is the field's current text, trimmed, whether it was
                // typed, generated or configured.
                String shareCode = shareCodeInput.getText().toString().trim();

                // Any exception from put is ignored, and the listener still receives the details
                // JSON.
                try {
                    jsonObject.put("zipFileUrl", fileUrl);
                    jsonObject.put("shareCode", shareCode);
                } catch (Exception e) {
                }
                listener.onResult(jsonObject);
            }
            // host must be a KycBottomSheetFragment; any other type makes this cast throw
            // ClassCastException.
            KycBottomSheetFragment sheetFragment = (KycBottomSheetFragment) host;
            // With showContinueScreen set, ContinueFragment replaces sheet_frame_layout in the
            // sheet's child fragment manager. Otherwise the sheet's activity is finished.
            if (sheetFragment.sheetHelper.showContinueScreen) {
                FragmentManager fragmentManager = sheetFragment.getChildFragmentManager();
                FragmentTransaction backstackRecord = fragmentManager.beginTransaction();
                backstackRecord.replace(R.id.sheet_frame_layout, new ContinueFragment());
                backstackRecord.commit();
            } else {
                Activity activity = sheetFragment.getActivity();
                activity.finish();
            }
        }
    };

    /**
     * Only true acts; false leaves the screen unchanged. Input is re-enabled first so the user can
     * correct the OTP. Then all six fields get the error background and errorText is shown, and a
     * field watcher clears both when a field loses its digit.
     */
    public final Observer<Boolean> errorObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean error) {
            if (error) {
                enableInputs();
                TextHelper.setBackgroundFromUiContext(AadhaarOtpFragment.this, R.drawable.hv_edit_text_error_background, otpField1);
                TextHelper.setBackgroundFromUiContext(AadhaarOtpFragment.this, R.drawable.hv_edit_text_error_background, otpField2);
                TextHelper.setBackgroundFromUiContext(AadhaarOtpFragment.this, R.drawable.hv_edit_text_error_background, otpField3);
                TextHelper.setBackgroundFromUiContext(AadhaarOtpFragment.this, R.drawable.hv_edit_text_error_background, otpField4);
                TextHelper.setBackgroundFromUiContext(AadhaarOtpFragment.this, R.drawable.hv_edit_text_error_background, otpField5);
                TextHelper.setBackgroundFromUiContext(AadhaarOtpFragment.this, R.drawable.hv_edit_text_error_background, otpField6);
                errorText.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Re-enables every field, hides the progress bar and enables submit with the enabled text
     * colour, whatever filledDigits is. updateSubmitButton recomputes the button on the next edit.
     */
    public final void enableInputs() {
        otpField1.setEnabled(true);
        otpField2.setEnabled(true);
        otpField3.setEnabled(true);
        otpField4.setEnabled(true);
        otpField5.setEnabled(true);
        otpField6.setEnabled(true);
        shareCodeInput.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        submitButton.setEnabled(true); submitButton.setTextColor(getResources().getColor(R.color.hv_button_enabled_text_color));
    }

    /**
     * Submit is enabled only when filledDigits is at least 6 and shareCodeValid holds. For
     * example, five digits with a valid code keep it disabled with the disabled text colour. Every
     * field watcher and ShareCodeWatcher call this.
     */
    public static void updateSubmitButton(AadhaarOtpFragment aadhaarOtpFragment) {
        if (aadhaarOtpFragment.filledDigits < 6 || !aadhaarOtpFragment.shareCodeValid) {
            aadhaarOtpFragment.submitButton.setEnabled(false);
            aadhaarOtpFragment.submitButton.setTextColor(aadhaarOtpFragment.getResources().getColor(R.color.hv_button_disabled_text_color));
        } else {
            aadhaarOtpFragment.submitButton.setEnabled(true);
            aadhaarOtpFragment.submitButton.setTextColor(aadhaarOtpFragment.getResources().getColor(R.color.hv_button_enabled_text_color));
        }
    }

    public static void pasteOtp(AadhaarOtpFragment aadhaarOtpFragment) {
        ClipData clip = aadhaarOtpFragment.clipboard.getPrimaryClip();
        // A null clip, an empty clip or a non-text first item gives an empty string, which fails
        // the check below.
        CharSequence clipText = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        String data = clipText == null ? "" : clipText.toString();
        // Only exactly six digits are accepted. Anything else, such as 48291 or 48a915, shows a
        // toast and changes no field.
        if (data.length() == 6 && TextUtils.isDigitsOnly(data)) {
            // Splits into one-character strings, e.g. 482915 into 4, 8, 2, 9, 1, 5.
            ArrayList<String> splitList = new ArrayList<String>( (data.length() + 1 - 1) / 1); for (int i = 0; i < data.length(); i+=1) splitList.add( data.substring( i, Math.min( data.length(), i + 1 ) ) );

            // Each setText fires that field's watcher, which updates filledDigits, moves focus and
            // re-evaluates the submit button.
            aadhaarOtpFragment.otpField1.setText(splitList.get(0));
            aadhaarOtpFragment.otpField2.setText(splitList.get(1));
            aadhaarOtpFragment.otpField3.setText(splitList.get(2));
            aadhaarOtpFragment.otpField4.setText(splitList.get(3));
            aadhaarOtpFragment.otpField5.setText(splitList.get(4));
            aadhaarOtpFragment.otpField6.setText(splitList.get(5));
        }   else {
            Toast.makeText(aadhaarOtpFragment.getContext(), "Please enter valid OTP", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Post-increment returns the count before the change, e.g. 3 when it becomes 4; the shown
     * callers ignore the return value.
     */
    public static int incrementFilledDigits(AadhaarOtpFragment aadhaarOtpFragment) {
        return aadhaarOtpFragment.filledDigits++;
    }

    /**
     * Post-decrement likewise returns the count before the change, e.g. 4 when it becomes 3.
     */
    public static int decrementFilledDigits(AadhaarOtpFragment aadhaarOtpFragment) {
        return aadhaarOtpFragment.filledDigits--;
    }

}
