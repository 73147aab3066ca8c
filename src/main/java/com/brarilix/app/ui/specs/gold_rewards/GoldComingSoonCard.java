/*
 * Litho component with one required boolean, isRedeem, which GoldComingSoonCardSpec uses to pick
 * between its redeem and buy versions. create returns a Builder tied to a fresh
 * GoldComingSoonCard. isRedeem(...) writes the value and marks bit 0 of a one-bit BitSet, and
 * build checks that bit before handing back the same instance. Because the field is a primitive,
 * an unset value would quietly read as false, so the required check is what makes callers choose.
 */
package com.brarilix.app.ui.specs.gold_rewards;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;

import java.util.BitSet;

public final class GoldComingSoonCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 3)
    @Prop(resType = ResType.NONE)
    public boolean isRedeem;

    private GoldComingSoonCard() {
        super("GoldComingSoonCard");
    }

    public static GoldComingSoonCard.Builder create(ComponentContext context) {
        // Passes 0 for both style arguments.
        return create(context, 0, 0);
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        // Only isRedeem is forwarded; the spec decides everything else about the card.
        return GoldComingSoonCardSpec.onCreateLayout(context, isRedeem);
    }

    public static GoldComingSoonCard.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldComingSoonCard.Builder builder = new GoldComingSoonCard.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldComingSoonCard());
        return builder;
    }

    public static final class Builder extends Component.Builder<GoldComingSoonCard.Builder> {
        public ComponentContext mContext;
        public GoldComingSoonCard mGoldComingSoonCard;
        /**
         * The single entry at index 0 is the bit that isRedeem(...) sets.
         */
        private final String[] REQUIRED_PROPS_NAMES = {"isRedeem"};
        private final int REQUIRED_PROPS_COUNT;
        private final BitSet mRequired;

        public Builder() {
            REQUIRED_PROPS_COUNT = 1;
            mRequired = new BitSet(REQUIRED_PROPS_COUNT);
        }

        private void init(ComponentContext mContext, int defStyleAttr, int defStyleRes, GoldComingSoonCard mGoldComingSoonCard) {
            super.init(mContext, defStyleAttr, defStyleRes, mGoldComingSoonCard);
            this.mGoldComingSoonCard = mGoldComingSoonCard;
            this.mContext = mContext;
            // Starts with isRedeem recorded as unset, even though the field itself already holds
            // false.
            mRequired.clear();
        }

        public GoldComingSoonCard.Builder isRedeem(boolean isRedeem) {
            mGoldComingSoonCard.isRedeem = isRedeem;
            mRequired.set(0);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mGoldComingSoonCard = (GoldComingSoonCard) component;
        }

        @Override
        public GoldComingSoonCard build() {
            // Fails when isRedeem(...) was never called, even if false was the intended value.
            Component.Builder.checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldComingSoonCard;
        }

        @Override
        public GoldComingSoonCard.Builder getThis() {
            return this;
        }
    }
}
