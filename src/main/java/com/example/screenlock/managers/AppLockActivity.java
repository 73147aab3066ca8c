package com.example.screenlock.managers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A PIN screen. The intent's "type" extra picks the step: {@link #TYPE_ENABLE} asks for a new
 * PIN, then {@link #TYPE_CONFIRM} asks for it again and stores it; {@link #TYPE_UNLOCK} checks the
 * stored PIN. The subclass hears of success and of each failed attempt, and shows the
 * "forgot PIN" help.
 */
public abstract class AppLockActivity extends AppCompatActivity {

    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_ENABLE = 0;
    public static final int TYPE_CONFIRM = 3;
    public static final int TYPE_UNLOCK = 4;

    public int mType = TYPE_UNLOCK;
    public String mPinCode = "";
    public String mOldPinCode = "";
    /** Failed attempts so far, counting the one being reported. */
    public int mAttempts = 1;

    public TextView mStepTextView;
    public TextView mPinCodeView;
    public TextView mForgotTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_UNLOCK);
        setContentView(buildContentView());
        setStepText();
        setForgotTextVisibility();
        setPinCode("");
    }

    private View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 96, 48, 48);

        mStepTextView = new TextView(this);
        mStepTextView.setTextSize(18);
        mStepTextView.setGravity(Gravity.CENTER);
        root.addView(mStepTextView);

        mPinCodeView = new TextView(this);
        mPinCodeView.setTextSize(32);
        mPinCodeView.setGravity(Gravity.CENTER);
        mPinCodeView.setPadding(0, 32, 0, 32);
        root.addView(mPinCodeView);

        GridLayout keypad = new GridLayout(this);
        keypad.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
        for (final String key : keys) {
            Button button = new Button(this);
            button.setText(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            keypad.addView(button);
        }
        root.addView(keypad);

        mForgotTextView = new TextView(this);
        mForgotTextView.setText("Forgot PIN?");
        mForgotTextView.setPadding(0, 32, 0, 0);
        mForgotTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgotDialog();
            }
        });
        root.addView(mForgotTextView);
        return root;
    }

    private void onKey(String key) {
        if ("\u232B".equals(key)) {
            if (!mPinCode.isEmpty()) {
                setPinCode(mPinCode.substring(0, mPinCode.length() - 1));
            }
        } else if (mPinCode.length() < getPinLength()) {
            setPinCode(mPinCode + key);
        }
    }

    /**
     * Shows the entered digits as dots; a full PIN is taken at once.
     */
    public void setPinCode(String pinCode) {
        mPinCode = pinCode;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < getPinLength(); i++) {
            dots.append(i < pinCode.length() ? '\u25CF' : '\u25CB');
        }
        if (mPinCodeView != null) {
            mPinCodeView.setText(dots);
        }
        if (pinCode.length() == getPinLength()) {
            onPinCodeInputed();
        }
    }

    protected void onPinCodeInputed() {
        String pin = mPinCode;
        switch (mType) {
            case TYPE_ENABLE:
                mOldPinCode = pin;
                mType = TYPE_CONFIRM;
                setStepText();
                setForgotTextVisibility();
                setPinCode("");
                break;
            case TYPE_CONFIRM:
                if (pin.equals(mOldPinCode)) {
                    LockManager.getInstance().setPasscode(this, pin);
                    setResult(RESULT_OK);
                    onPinSuccess(mAttempts);
                    mAttempts = 1;
                } else {
                    mOldPinCode = "";
                    mType = TYPE_ENABLE;
                    setStepText();
                    setForgotTextVisibility();
                    setPinCode("");
                    onPinCodeError();
                }
                break;
            case TYPE_UNLOCK:
            default:
                if (LockManager.getInstance().checkPasscode(this, pin)) {
                    setResult(RESULT_OK);
                    onPinSuccess(mAttempts);
                    mAttempts = 1;
                } else {
                    onPinFailure(mAttempts++);
                    setPinCode("");
                    onPinCodeError();
                }
                break;
        }
    }

    public void setStepText() {
        if (mStepTextView == null) {
            return;
        }
        switch (mType) {
            case TYPE_ENABLE:
                mStepTextView.setText("Create your PIN");
                break;
            case TYPE_CONFIRM:
                mStepTextView.setText("Confirm your PIN");
                break;
            default:
                mStepTextView.setText("Enter your PIN");
                break;
        }
    }

    /**
     * The "forgot PIN" link only shows while an existing PIN is asked for.
     */
    public void setForgotTextVisibility() {
        if (mForgotTextView != null) {
            mForgotTextView.setVisibility(mType == TYPE_UNLOCK ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Marks a wrong or mismatched PIN.
     */
    public void onPinCodeError() {
        if (mPinCodeView != null) {
            mPinCodeView.setTextColor(Color.RED);
        }
    }

    public int getPinLength() {
        return 4;
    }

    public abstract void showForgotDialog();

    public abstract void onPinFailure(int attempts);

    public abstract void onPinSuccess(int attempts);
}
