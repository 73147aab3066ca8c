package com.brarilix.app.ui.specs;

import android.widget.CompoundButton;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for SimpleCheckBoxSpec: a bare check box.
 */
public final class SimpleCheckBox extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public boolean isChecked;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private SimpleCheckBox() {
        super("SimpleCheckBox");
    }

    public static SimpleCheckBox.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static SimpleCheckBox.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        SimpleCheckBox.Builder builder = new SimpleCheckBox.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new SimpleCheckBox());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return SimpleCheckBoxSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        SimpleCheckBoxSpec.onMount(context, (android.widget.CheckBox) content, isChecked, checkedChangeListener);
    }

    public static final class Builder extends Component.Builder<SimpleCheckBox.Builder> {
        public ComponentContext mContext;
        public SimpleCheckBox mSimpleCheckBox;
        private final String[] REQUIRED_PROPS_NAMES = {};
        private final int REQUIRED_PROPS_COUNT = 0;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, SimpleCheckBox component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mSimpleCheckBox = component;
            mContext = context;
            mRequired.clear();
        }

        public SimpleCheckBox.Builder isChecked(boolean isChecked) {
            mSimpleCheckBox.isChecked = isChecked;
            return this;
        }

        public SimpleCheckBox.Builder checkedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
            mSimpleCheckBox.checkedChangeListener = checkedChangeListener;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mSimpleCheckBox = (SimpleCheckBox) component;
        }

        @Override
        public SimpleCheckBox build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mSimpleCheckBox;
        }

        @Override
        public SimpleCheckBox.Builder getThis() {
            return this;
        }
    }
}
