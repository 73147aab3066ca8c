package com.brarilix.app.ui.specs;

import android.view.View;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for ButtonSpec: the action button of the phone-number edit flow.
 */
public final class Button extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String text;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public Boolean disabled;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public View.OnClickListener clickListener;

    private Button() {
        super("Button");
    }

    public static Button.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static Button.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        Button.Builder builder = new Button.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new Button());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return ButtonSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        ButtonSpec.onMount(context, (android.widget.Button) content, text, disabled, clickListener);
    }

    public static final class Builder extends Component.Builder<Button.Builder> {
        public ComponentContext mContext;
        public Button mButton;
        private final String[] REQUIRED_PROPS_NAMES = {"text"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, Button component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mButton = component;
            mContext = context;
            mRequired.clear();
        }

        public Button.Builder text(String text) {
            mButton.text = text;
            mRequired.set(0);
            return this;
        }

        public Button.Builder disabled(Boolean disabled) {
            mButton.disabled = disabled;
            return this;
        }

        public Button.Builder clickListener(View.OnClickListener clickListener) {
            mButton.clickListener = clickListener;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mButton = (Button) component;
        }

        @Override
        public Button build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mButton;
        }

        @Override
        public Button.Builder getThis() {
            return this;
        }
    }
}
