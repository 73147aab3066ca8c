package com.brarilix.app.ui.specs;

import com.brarilix.app.data.ButtonData;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for ShimmerButtonSpec: a server-driven button under a shimmer.
 */
public final class ShimmerButton extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public ButtonData buttonData;

    private ShimmerButton() {
        super("ShimmerButton");
    }

    public static ShimmerButton.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static ShimmerButton.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        ShimmerButton.Builder builder = new ShimmerButton.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new ShimmerButton());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return ShimmerButtonSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        ShimmerButtonSpec.onMount(context, (com.facebook.shimmer.ShimmerFrameLayout) content, buttonData);
    }

    public static final class Builder extends Component.Builder<ShimmerButton.Builder> {
        public ComponentContext mContext;
        public ShimmerButton mShimmerButton;
        private final String[] REQUIRED_PROPS_NAMES = {"buttonData"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, ShimmerButton component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mShimmerButton = component;
            mContext = context;
            mRequired.clear();
        }

        public ShimmerButton.Builder buttonData(ButtonData buttonData) {
            mShimmerButton.buttonData = buttonData;
            mRequired.set(0);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mShimmerButton = (ShimmerButton) component;
        }

        @Override
        public ShimmerButton build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mShimmerButton;
        }

        @Override
        public ShimmerButton.Builder getThis() {
            return this;
        }
    }
}
