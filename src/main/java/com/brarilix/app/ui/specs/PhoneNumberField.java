package com.brarilix.app.ui.specs;

import android.text.TextWatcher;
import com.brarilix.app.data.PhoneNumberEditData;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for PhoneNumberFieldSpec: the new phone number entry.
 */
public final class PhoneNumberField extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public Boolean hideKeyBoard;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public Boolean numberError;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public Boolean isNewInit;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public PhoneNumberEditData phoneNumberEditData;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public TextWatcher textWatcher;

    private PhoneNumberField() {
        super("PhoneNumberField");
    }

    public static PhoneNumberField.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static PhoneNumberField.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        PhoneNumberField.Builder builder = new PhoneNumberField.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new PhoneNumberField());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return PhoneNumberFieldSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        PhoneNumberFieldSpec.onMount(context, (android.widget.LinearLayout) content, hideKeyBoard, numberError, isNewInit, phoneNumberEditData, textWatcher);
    }

    public static final class Builder extends Component.Builder<PhoneNumberField.Builder> {
        public ComponentContext mContext;
        public PhoneNumberField mPhoneNumberField;
        private final String[] REQUIRED_PROPS_NAMES = {};
        private final int REQUIRED_PROPS_COUNT = 0;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, PhoneNumberField component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mPhoneNumberField = component;
            mContext = context;
            mRequired.clear();
        }

        public PhoneNumberField.Builder hideKeyBoard(Boolean hideKeyBoard) {
            mPhoneNumberField.hideKeyBoard = hideKeyBoard;
            return this;
        }

        public PhoneNumberField.Builder numberError(Boolean numberError) {
            mPhoneNumberField.numberError = numberError;
            return this;
        }

        public PhoneNumberField.Builder isNewInit(Boolean isNewInit) {
            mPhoneNumberField.isNewInit = isNewInit;
            return this;
        }

        public PhoneNumberField.Builder phoneNumberEditData(PhoneNumberEditData phoneNumberEditData) {
            mPhoneNumberField.phoneNumberEditData = phoneNumberEditData;
            return this;
        }

        public PhoneNumberField.Builder textWatcher(TextWatcher textWatcher) {
            mPhoneNumberField.textWatcher = textWatcher;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mPhoneNumberField = (PhoneNumberField) component;
        }

        @Override
        public PhoneNumberField build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mPhoneNumberField;
        }

        @Override
        public PhoneNumberField.Builder getThis() {
            return this;
        }
    }
}
