package com.brarilix.app.ui.specs.gold_rewards;

import com.brarilix.app.data.TextSideImageButtonCard1;
import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for GoldBalanceCardSpec: the gold balance with its buy button.
 */
public final class GoldBalanceCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public TextSideImageButtonCard1 cardData;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldBalanceCardSpec.ClickBuyGoldCallback callbackBuyGold;

    private GoldBalanceCard() {
        super("GoldBalanceCard");
    }

    public static GoldBalanceCard.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static GoldBalanceCard.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldBalanceCard.Builder builder = new GoldBalanceCard.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldBalanceCard());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return GoldBalanceCardSpec.onCreateLayout(context, cardData, mainTitle, callbackBuyGold);
    }

    public static EventHandler<ClickEvent> onBuyClick(ComponentContext c) {
        return newEventHandler(GoldBalanceCard.class, "GoldBalanceCard", c, 1, new Object[] {c});
    }

    @Override
    protected Object dispatchOnEvent(EventHandler eventHandler, Object eventState) {
        Object[] params = eventHandler.params;
        switch (eventHandler.id) {
            case 1:
                GoldBalanceCardSpec.onBuyClick((ComponentContext) params[0], callbackBuyGold);
                return null;
            default:
                return null;
        }
    }

    public static final class Builder extends Component.Builder<GoldBalanceCard.Builder> {
        public ComponentContext mContext;
        public GoldBalanceCard mGoldBalanceCard;
        private final String[] REQUIRED_PROPS_NAMES = {"cardData", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, GoldBalanceCard component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mGoldBalanceCard = component;
            mContext = context;
            mRequired.clear();
        }

        public GoldBalanceCard.Builder cardData(TextSideImageButtonCard1 cardData) {
            mGoldBalanceCard.cardData = cardData;
            mRequired.set(0);
            return this;
        }

        public GoldBalanceCard.Builder mainTitle(String mainTitle) {
            mGoldBalanceCard.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        public GoldBalanceCard.Builder callbackBuyGold(GoldBalanceCardSpec.ClickBuyGoldCallback callbackBuyGold) {
            mGoldBalanceCard.callbackBuyGold = callbackBuyGold;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mGoldBalanceCard = (GoldBalanceCard) component;
        }

        @Override
        public GoldBalanceCard build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldBalanceCard;
        }

        @Override
        public GoldBalanceCard.Builder getThis() {
            return this;
        }
    }
}
