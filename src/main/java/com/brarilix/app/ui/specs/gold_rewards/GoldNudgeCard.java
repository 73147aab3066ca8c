package com.brarilix.app.ui.specs.gold_rewards;

import com.brarilix.app.data.TextSideImageButtonCard2;
import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for GoldNudgeCardSpec: a nudge card of the gold page.
 */
public final class GoldNudgeCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public TextSideImageButtonCard2 cardData;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldNudgeCardSpec.ClickCallback callback;

    private GoldNudgeCard() {
        super("GoldNudgeCard");
    }

    public static GoldNudgeCard.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static GoldNudgeCard.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldNudgeCard.Builder builder = new GoldNudgeCard.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldNudgeCard());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return GoldNudgeCardSpec.onCreateLayout(context, cardData, mainTitle, callback);
    }

    public static EventHandler<ClickEvent> onCardClick(ComponentContext c) {
        return newEventHandler(GoldNudgeCard.class, "GoldNudgeCard", c, 1, new Object[] {c});
    }

    @Override
    protected Object dispatchOnEvent(EventHandler eventHandler, Object eventState) {
        Object[] params = eventHandler.params;
        switch (eventHandler.id) {
            case 1:
                GoldNudgeCardSpec.onCardClick((ComponentContext) params[0], callback);
                return null;
            default:
                return null;
        }
    }

    public static final class Builder extends Component.Builder<GoldNudgeCard.Builder> {
        public ComponentContext mContext;
        public GoldNudgeCard mGoldNudgeCard;
        private final String[] REQUIRED_PROPS_NAMES = {"cardData", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, GoldNudgeCard component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mGoldNudgeCard = component;
            mContext = context;
            mRequired.clear();
        }

        public GoldNudgeCard.Builder cardData(TextSideImageButtonCard2 cardData) {
            mGoldNudgeCard.cardData = cardData;
            mRequired.set(0);
            return this;
        }

        public GoldNudgeCard.Builder mainTitle(String mainTitle) {
            mGoldNudgeCard.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        public GoldNudgeCard.Builder callback(GoldNudgeCardSpec.ClickCallback callback) {
            mGoldNudgeCard.callback = callback;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mGoldNudgeCard = (GoldNudgeCard) component;
        }

        @Override
        public GoldNudgeCard build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldNudgeCard;
        }

        @Override
        public GoldNudgeCard.Builder getThis() {
            return this;
        }
    }
}
