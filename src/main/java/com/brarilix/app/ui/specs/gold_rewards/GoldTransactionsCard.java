/*
 * Litho component class that holds the three props of the gold transactions card and hands them to
 * GoldTransactionsCardSpec.onCreateLayout. Builder writes each prop straight into the component it
 * creates and marks a bit in a BitSet for it. build() then checks that all three props were set
 * and reports any that were not. A null callback still counts as set, because only the setter call
 * is tracked.
 */
package com.brarilix.app.ui.specs.gold_rewards;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import com.brarilix.app.data.TextSideImageCard3;

import java.util.BitSet;
import java.util.List;

public final class GoldTransactionsCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold;

    @com.facebook.litho.annotations.Comparable(type = 5)
    @Prop(resType = ResType.NONE)
    public List<TextSideImageCard3> cardDataList;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    /**
     * Private so instances come only from create, which pairs each new component with a fresh
     * Builder.
     */
    private GoldTransactionsCard() {
        super("GoldTransactionsCard");
    }

    public static GoldTransactionsCard.Builder create(ComponentContext c) {
        // Uses 0 for both default style attribute and resource, meaning no default style is
        // applied.
        return create(c, 0, 0);
    }

    @Override
    public Component onCreateLayout(ComponentContext c) {
        return GoldTransactionsCardSpec.onCreateLayout(c, cardDataList, mainTitle, callbackInvoiceGold);
    }

    public static GoldTransactionsCard.Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
        GoldTransactionsCard.Builder builder = new GoldTransactionsCard.Builder();
        builder.init(c, defStyleAttr, defStyleRes, new GoldTransactionsCard());
        return builder;
    }

    public static final class Builder extends Component.Builder<GoldTransactionsCard.Builder> {
        public ComponentContext mContext;
        public GoldTransactionsCard mGoldTransactionsCard;
        /**
         * The order here must match the bit indexes used by the setters: 0 callback, 1 list, 2
         * title.
         */
        private final String[] REQUIRED_PROPS_NAMES = {"callbackInvoiceGold", "cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT;
        private final BitSet mRequired;

        public Builder() {
            REQUIRED_PROPS_COUNT = 3;
            mRequired = new BitSet(3);
        }

        /**
         * Clearing mRequired resets the set-prop record, so the checks in build() count only
         * setters called after this init.
         */
        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, GoldTransactionsCard goldTransactionsCard) {
            super.init(context, defStyleAttr, defStyleRes, goldTransactionsCard);
            this.mGoldTransactionsCard = goldTransactionsCard;
            this.mContext = context;
            mRequired.clear();
        }

        public GoldTransactionsCard.Builder callbackInvoiceGold(GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold) {
            mGoldTransactionsCard.callbackInvoiceGold = callbackInvoiceGold;
            mRequired.set(0);
            return this;
        }

        public GoldTransactionsCard.Builder cardDataList(List<TextSideImageCard3> cardDataList) {
            mGoldTransactionsCard.cardDataList = cardDataList;
            mRequired.set(1);
            return this;
        }

        public GoldTransactionsCard.Builder mainTitle(String mainTitle) {
            mGoldTransactionsCard.mainTitle = mainTitle;
            mRequired.set(2);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            // Swaps the component the setters write into; the required bits are left as they are.
            mGoldTransactionsCard = (GoldTransactionsCard) component;
        }

        @Override
        public GoldTransactionsCard build() {
            // Fails when any of the three bits is unset, naming the missing props from
            // REQUIRED_PROPS_NAMES; otherwise it returns the same instance the setters filled.
            Component.Builder.checkArgs(3, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldTransactionsCard;
        }

        @Override
        public GoldTransactionsCard.Builder getThis() {
            return this;
        }
    }
}
