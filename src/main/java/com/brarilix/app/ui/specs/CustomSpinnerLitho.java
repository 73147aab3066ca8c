package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import com.fenbelix.core.view.CustomSpinner;
import java.util.BitSet;
import java.util.List;

/**
 * Component for CustomSpinnerLithoSpec: a dropdown of fixed values.
 */
public final class CustomSpinnerLitho extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<String> values;

    private CustomSpinnerLitho() {
        super("CustomSpinnerLitho");
    }

    public static CustomSpinnerLitho.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CustomSpinnerLitho.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CustomSpinnerLitho.Builder builder = new CustomSpinnerLitho.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CustomSpinnerLitho());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return CustomSpinnerLithoSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        CustomSpinnerLithoSpec.onMount(context, (CustomSpinner) content, values);
    }

    public static final class Builder extends Component.Builder<CustomSpinnerLitho.Builder> {
        public ComponentContext mContext;
        public CustomSpinnerLitho mCustomSpinnerLitho;
        private final String[] REQUIRED_PROPS_NAMES = {"values"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CustomSpinnerLitho component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCustomSpinnerLitho = component;
            mContext = context;
            mRequired.clear();
        }

        public CustomSpinnerLitho.Builder values(List<String> values) {
            mCustomSpinnerLitho.values = values;
            mRequired.set(0);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCustomSpinnerLitho = (CustomSpinnerLitho) component;
        }

        @Override
        public CustomSpinnerLitho build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCustomSpinnerLitho;
        }

        @Override
        public CustomSpinnerLitho.Builder getThis() {
            return this;
        }
    }
}
