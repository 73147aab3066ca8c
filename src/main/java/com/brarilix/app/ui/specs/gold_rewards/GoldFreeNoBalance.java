/*
 * Litho component carrying three string props, imageUrl, text and title, which it passes to
 * GoldFreeNoBalanceSpec to build its layout. Callers start with create, set each prop through the
 * Builder and then call build. Each setter writes into the one GoldFreeNoBalance instance the
 * builder was given and marks a bit in a three-bit BitSet. build checks that all three bits are
 * set before returning that instance, and the component holds no other state, so its look depends
 * only on these three values.
 */
package com.brarilix.app.ui.specs.gold_rewards;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;

import java.util.BitSet;

/*
 * Column with a title, an image and a centered message below the image
 */
public final class GoldFreeNoBalance extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String imageUrl;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String text;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String title;

    private GoldFreeNoBalance() {
        super("GoldFreeNoBalance");
    }

    public static GoldFreeNoBalance.Builder create(ComponentContext context) {
        // Passes 0 for both style arguments.
        return create(context, 0, 0);
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        // The spec takes title, text, imageUrl in that order, unlike the field order; all three
        // are Strings, so a swap here would still compile.
        return GoldFreeNoBalanceSpec.onCreateLayout(context, title, text, imageUrl);
    }

    public static GoldFreeNoBalance.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldFreeNoBalance.Builder builder = new GoldFreeNoBalance.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldFreeNoBalance());
        return builder;
    }

    public static final class Builder extends Component.Builder<GoldFreeNoBalance.Builder> {
        public ComponentContext mContext;
        public GoldFreeNoBalance mGoldFreeNoBalance;
        /**
         * Index matches bit: imageUrl 0, text 1, title 2, as set by the setters below.
         */
        private final String[] REQUIRED_PROPS_NAMES = {"imageUrl", "text", "title"};
        private final int REQUIRED_PROPS_COUNT;
        private final BitSet mRequired;

        public Builder() {
            REQUIRED_PROPS_COUNT = 3;
            mRequired = new BitSet(REQUIRED_PROPS_COUNT);
        }

        private void init(ComponentContext mContext, int defStyleAttr, int defStyleRes, GoldFreeNoBalance mGoldFreeNoBalance) {
            super.init(mContext, defStyleAttr, defStyleRes, mGoldFreeNoBalance);
            this.mGoldFreeNoBalance = mGoldFreeNoBalance;
            this.mContext = mContext;
            // A new builder begins with none of the three props marked.
            mRequired.clear();
        }

        public GoldFreeNoBalance.Builder imageUrl(String imageUrl) {
            mGoldFreeNoBalance.imageUrl = imageUrl;
            mRequired.set(0);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            // Later setters and build act on the given component.
            mGoldFreeNoBalance = (GoldFreeNoBalance) component;
        }

        public GoldFreeNoBalance.Builder text(String text) {
            mGoldFreeNoBalance.text = text;
            mRequired.set(1);
            return this;
        }

        public GoldFreeNoBalance.Builder title(String title) {
            mGoldFreeNoBalance.title = title;
            mRequired.set(2);
            return this;
        }

        @Override
        public GoldFreeNoBalance build() {
            // Example: setting title and text but not imageUrl leaves bit 0 clear, so this fails
            // and names imageUrl, rather than returning a component whose spec would call contains
            // on a null URL.
            Component.Builder.checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldFreeNoBalance;
        }

        @Override
        public GoldFreeNoBalance.Builder getThis() {
            return this;
        }
    }
}
