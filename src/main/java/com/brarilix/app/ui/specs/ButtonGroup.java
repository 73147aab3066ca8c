package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for ButtonGroupSpec: option buttons of which one is selected.
 */
public final class ButtonGroup extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<String> options;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public ButtonGroupSpec.SelectListener watcher;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String defaultValue;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String heading;

    private ButtonGroup() {
        super("ButtonGroup");
    }

    public static ButtonGroup.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static ButtonGroup.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        ButtonGroup.Builder builder = new ButtonGroup.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new ButtonGroup());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return ButtonGroupSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        ButtonGroupSpec.onMount(context, (android.widget.LinearLayout) content, options, watcher, defaultValue, heading);
    }

    public static final class Builder extends Component.Builder<ButtonGroup.Builder> {
        public ComponentContext mContext;
        public ButtonGroup mButtonGroup;
        private final String[] REQUIRED_PROPS_NAMES = {"options"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, ButtonGroup component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mButtonGroup = component;
            mContext = context;
            mRequired.clear();
        }

        public ButtonGroup.Builder options(List<String> options) {
            mButtonGroup.options = options;
            mRequired.set(0);
            return this;
        }

        public ButtonGroup.Builder watcher(ButtonGroupSpec.SelectListener watcher) {
            mButtonGroup.watcher = watcher;
            return this;
        }

        public ButtonGroup.Builder defaultValue(String defaultValue) {
            mButtonGroup.defaultValue = defaultValue;
            return this;
        }

        public ButtonGroup.Builder heading(String heading) {
            mButtonGroup.heading = heading;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mButtonGroup = (ButtonGroup) component;
        }

        @Override
        public ButtonGroup build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mButtonGroup;
        }

        @Override
        public ButtonGroup.Builder getThis() {
            return this;
        }
    }
}
