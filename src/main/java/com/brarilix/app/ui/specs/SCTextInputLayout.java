package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for SCTextInputLayoutSpec: a labelled text field.
 */
public final class SCTextInputLayout extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String text;
    @com.facebook.litho.annotations.Comparable(type = 3)
    @Prop(optional = true, resType = ResType.NONE)
    public int inputType;

    private SCTextInputLayout() {
        super("SCTextInputLayout");
    }

    public static SCTextInputLayout.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static SCTextInputLayout.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        SCTextInputLayout.Builder builder = new SCTextInputLayout.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new SCTextInputLayout());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return SCTextInputLayoutSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        SCTextInputLayoutSpec.onMount(context, (com.fenbelix.core.view.SCTextInputLayout) content, text, inputType);
    }

    public static final class Builder extends Component.Builder<SCTextInputLayout.Builder> {
        public ComponentContext mContext;
        public SCTextInputLayout mSCTextInputLayout;
        private final String[] REQUIRED_PROPS_NAMES = {"text"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, SCTextInputLayout component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mSCTextInputLayout = component;
            mContext = context;
            mRequired.clear();
        }

        public SCTextInputLayout.Builder text(String text) {
            mSCTextInputLayout.text = text;
            mRequired.set(0);
            return this;
        }

        public SCTextInputLayout.Builder inputType(int inputType) {
            mSCTextInputLayout.inputType = inputType;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mSCTextInputLayout = (SCTextInputLayout) component;
        }

        @Override
        public SCTextInputLayout build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mSCTextInputLayout;
        }

        @Override
        public SCTextInputLayout.Builder getThis() {
            return this;
        }
    }
}
