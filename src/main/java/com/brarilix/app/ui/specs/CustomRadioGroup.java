package com.brarilix.app.ui.specs;

import android.widget.RadioGroup;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for CustomRadioGroupSpec: a radio button per value.
 */
public final class CustomRadioGroup extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<String> values;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public RadioGroup.OnCheckedChangeListener watcher;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String defaultValue;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String heading;

    private CustomRadioGroup() {
        super("CustomRadioGroup");
    }

    public static CustomRadioGroup.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CustomRadioGroup.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CustomRadioGroup.Builder builder = new CustomRadioGroup.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CustomRadioGroup());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return CustomRadioGroupSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        CustomRadioGroupSpec.onMount(context, (android.widget.LinearLayout) content, values, watcher, defaultValue, heading);
    }

    public static final class Builder extends Component.Builder<CustomRadioGroup.Builder> {
        public ComponentContext mContext;
        public CustomRadioGroup mCustomRadioGroup;
        private final String[] REQUIRED_PROPS_NAMES = {"values"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CustomRadioGroup component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCustomRadioGroup = component;
            mContext = context;
            mRequired.clear();
        }

        public CustomRadioGroup.Builder values(List<String> values) {
            mCustomRadioGroup.values = values;
            mRequired.set(0);
            return this;
        }

        public CustomRadioGroup.Builder watcher(RadioGroup.OnCheckedChangeListener watcher) {
            mCustomRadioGroup.watcher = watcher;
            return this;
        }

        public CustomRadioGroup.Builder defaultValue(String defaultValue) {
            mCustomRadioGroup.defaultValue = defaultValue;
            return this;
        }

        public CustomRadioGroup.Builder heading(String heading) {
            mCustomRadioGroup.heading = heading;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCustomRadioGroup = (CustomRadioGroup) component;
        }

        @Override
        public CustomRadioGroup build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCustomRadioGroup;
        }

        @Override
        public CustomRadioGroup.Builder getThis() {
            return this;
        }
    }
}
