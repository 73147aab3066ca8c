package com.brarilix.app.ui.specs;

import com.brarilix.app.data.OTPEditData;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for OTPInputFieldSpec: the OTP boxes with the resend countdown.
 */
public final class OTPInputField extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public OTPInputFieldSpec.OtpWatcher otpWatcher;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public Boolean firstInit;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public Boolean otpError;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String profilePhoneNumber;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public OTPEditData otpEditData;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public OTPInputFieldSpec.TextWatcherProvider textWatcherProvider;

    private OTPInputField() {
        super("OTPInputField");
    }

    public static OTPInputField.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static OTPInputField.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        OTPInputField.Builder builder = new OTPInputField.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new OTPInputField());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return OTPInputFieldSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        OTPInputFieldSpec.onMount(context, (android.widget.LinearLayout) content, otpWatcher, firstInit, otpError, profilePhoneNumber, otpEditData, textWatcherProvider);
    }

    public static final class Builder extends Component.Builder<OTPInputField.Builder> {
        public ComponentContext mContext;
        public OTPInputField mOTPInputField;
        private final String[] REQUIRED_PROPS_NAMES = {"otpWatcher"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, OTPInputField component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mOTPInputField = component;
            mContext = context;
            mRequired.clear();
        }

        public OTPInputField.Builder otpWatcher(OTPInputFieldSpec.OtpWatcher otpWatcher) {
            mOTPInputField.otpWatcher = otpWatcher;
            mRequired.set(0);
            return this;
        }

        public OTPInputField.Builder firstInit(Boolean firstInit) {
            mOTPInputField.firstInit = firstInit;
            return this;
        }

        public OTPInputField.Builder otpError(Boolean otpError) {
            mOTPInputField.otpError = otpError;
            return this;
        }

        public OTPInputField.Builder profilePhoneNumber(String profilePhoneNumber) {
            mOTPInputField.profilePhoneNumber = profilePhoneNumber;
            return this;
        }

        public OTPInputField.Builder otpEditData(OTPEditData otpEditData) {
            mOTPInputField.otpEditData = otpEditData;
            return this;
        }

        public OTPInputField.Builder textWatcherProvider(OTPInputFieldSpec.TextWatcherProvider textWatcherProvider) {
            mOTPInputField.textWatcherProvider = textWatcherProvider;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mOTPInputField = (OTPInputField) component;
        }

        @Override
        public OTPInputField build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mOTPInputField;
        }

        @Override
        public OTPInputField.Builder getThis() {
            return this;
        }
    }
}
