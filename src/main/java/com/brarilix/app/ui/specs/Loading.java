package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for LoadingSpec: a page-loading spinner.
 */
public final class Loading extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public boolean transparent;

    private Loading() {
        super("Loading");
    }

    public static Loading.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static Loading.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        Loading.Builder builder = new Loading.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new Loading());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return LoadingSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        LoadingSpec.onMount(context, (android.widget.FrameLayout) content, transparent);
    }

    public static final class Builder extends Component.Builder<Loading.Builder> {
        public ComponentContext mContext;
        public Loading mLoading;
        private final String[] REQUIRED_PROPS_NAMES = {};
        private final int REQUIRED_PROPS_COUNT = 0;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, Loading component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mLoading = component;
            mContext = context;
            mRequired.clear();
        }

        public Loading.Builder transparent(boolean transparent) {
            mLoading.transparent = transparent;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mLoading = (Loading) component;
        }

        @Override
        public Loading build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mLoading;
        }

        @Override
        public Loading.Builder getThis() {
            return this;
        }
    }
}
