package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for LottieAnimationSpec: a looping animation from a URL.
 */
public final class LottieAnimation extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String animationUrl;

    private LottieAnimation() {
        super("LottieAnimation");
    }

    public static LottieAnimation.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static LottieAnimation.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        LottieAnimation.Builder builder = new LottieAnimation.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new LottieAnimation());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return LottieAnimationSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        LottieAnimationSpec.onMount(context, (com.airbnb.lottie.LottieAnimationView) content, animationUrl);
    }

    public static final class Builder extends Component.Builder<LottieAnimation.Builder> {
        public ComponentContext mContext;
        public LottieAnimation mLottieAnimation;
        private final String[] REQUIRED_PROPS_NAMES = {"animationUrl"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, LottieAnimation component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mLottieAnimation = component;
            mContext = context;
            mRequired.clear();
        }

        public LottieAnimation.Builder animationUrl(String animationUrl) {
            mLottieAnimation.animationUrl = animationUrl;
            mRequired.set(0);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mLottieAnimation = (LottieAnimation) component;
        }

        @Override
        public LottieAnimation build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mLottieAnimation;
        }

        @Override
        public LottieAnimation.Builder getThis() {
            return this;
        }
    }
}
