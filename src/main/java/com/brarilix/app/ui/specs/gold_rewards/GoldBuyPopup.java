/*
 * Litho component that carries a title and an image URL as props and hands them to
 * GoldBuyPopupSpec for its layout. A Builder from create writes each prop straight into one new
 * GoldBuyPopup and records it in a BitSet. build then checks that both were set and returns that
 * same instance, so a popup is only produced once title and imageUrl have both been given.
 */
package com.brarilix.app.ui.specs.gold_rewards;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;

import java.util.BitSet;

public final class GoldBuyPopup extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String imageUrl;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String title;

    private GoldBuyPopup() {
        super("GoldBuyPopup");
    }

    public static GoldBuyPopup.Builder create(ComponentContext context) {
        // Passes 0 for both style arguments of the three-argument create.
        return create(context, 0, 0);
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        // Arguments follow the spec's order, title before imageUrl, which is the reverse of the
        // field order; both are Strings, so a swap here would still compile but show the URL as
        // the title.
        return GoldBuyPopupSpec.onCreateLayout(context, title, imageUrl);
    }

    public static GoldBuyPopup.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldBuyPopup.Builder builder = new GoldBuyPopup.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldBuyPopup());
        return builder;
    }

    public static final class Builder extends Component.Builder<GoldBuyPopup.Builder> {
        public ComponentContext mContext;
        public GoldBuyPopup mGoldBuyPopup;
        /**
         * Each name's index is the bit its setter marks (imageUrl bit 0, title bit 1), so
         * checkArgs can name whichever prop is missing.
         */
        private final String[] REQUIRED_PROPS_NAMES = {"imageUrl", "title"};
        private final int REQUIRED_PROPS_COUNT;
        private final BitSet mRequired;

        public Builder() {
            REQUIRED_PROPS_COUNT = 2;
            mRequired = new BitSet(REQUIRED_PROPS_COUNT);
        }

        private void init(ComponentContext mContext, int defStyleAttr, int defStyleRes, GoldBuyPopup mGoldBuyPopup) {
            super.init(mContext, defStyleAttr, defStyleRes, mGoldBuyPopup);
            this.mGoldBuyPopup = mGoldBuyPopup;
            this.mContext = mContext;
            // The new builder starts with neither prop recorded as set.
            mRequired.clear();
        }

        public GoldBuyPopup.Builder imageUrl(String imageUrl) {
            mGoldBuyPopup.imageUrl = imageUrl;
            mRequired.set(0);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            // Later setter calls and build act on the given component instead of the one made in
            // create.
            mGoldBuyPopup = (GoldBuyPopup) component;
        }

        public GoldBuyPopup.Builder title(String title) {
            mGoldBuyPopup.title = title;
            mRequired.set(1);
            return this;
        }

        @Override
        public GoldBuyPopup build() {
            // Fails when either bit is still clear, for example when only title(...) was called,
            // instead of returning a popup with a null imageUrl.
            Component.Builder.checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldBuyPopup;
        }

        @Override
        public GoldBuyPopup.Builder getThis() {
            return this;
        }
    }
}
