package com.brarilix.app.ui.specs;

import android.widget.CompoundButton;
import com.brarilix.app.ui.view.FormHandler;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for FormCheckBoxSpec: a check box the form requires ticked.
 */
public final class FormCheckBox extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public FormHandler formHandler;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public boolean isChecked;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String message;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String errorMessage;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String spannableTextData;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private FormCheckBox() {
        super("FormCheckBox");
    }

    public static FormCheckBox.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static FormCheckBox.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        FormCheckBox.Builder builder = new FormCheckBox.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new FormCheckBox());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return FormCheckBoxSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        FormCheckBoxSpec.onMount(context, (android.widget.CheckBox) content, formHandler, isChecked, message, errorMessage, spannableTextData, checkedChangeListener);
    }

    public static final class Builder extends Component.Builder<FormCheckBox.Builder> {
        public ComponentContext mContext;
        public FormCheckBox mFormCheckBox;
        private final String[] REQUIRED_PROPS_NAMES = {};
        private final int REQUIRED_PROPS_COUNT = 0;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, FormCheckBox component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mFormCheckBox = component;
            mContext = context;
            mRequired.clear();
        }

        public FormCheckBox.Builder formHandler(FormHandler formHandler) {
            mFormCheckBox.formHandler = formHandler;
            return this;
        }

        public FormCheckBox.Builder isChecked(boolean isChecked) {
            mFormCheckBox.isChecked = isChecked;
            return this;
        }

        public FormCheckBox.Builder message(String message) {
            mFormCheckBox.message = message;
            return this;
        }

        public FormCheckBox.Builder errorMessage(String errorMessage) {
            mFormCheckBox.errorMessage = errorMessage;
            return this;
        }

        public FormCheckBox.Builder spannableTextData(String spannableTextData) {
            mFormCheckBox.spannableTextData = spannableTextData;
            return this;
        }

        public FormCheckBox.Builder checkedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
            mFormCheckBox.checkedChangeListener = checkedChangeListener;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mFormCheckBox = (FormCheckBox) component;
        }

        @Override
        public FormCheckBox build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mFormCheckBox;
        }

        @Override
        public FormCheckBox.Builder getThis() {
            return this;
        }
    }
}
