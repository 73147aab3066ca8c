package com.brarilix.app.ui.specs.gold_rewards;

import com.brarilix.app.data.CallBackData;
import com.brarilix.app.data.NudgeCard;
import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for GoldNudgeCardListSpec: nudge cards in a horizontal list. The page-level callbacks are kept for the page that sets them.
 */
public final class GoldNudgeCardList extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<NudgeCard> cardDataList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public CallBackData.ClickCallback callback;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public CallBackData.ScrollCallback scrollCallback;

    private GoldNudgeCardList() {
        super("GoldNudgeCardList");
    }

    public static GoldNudgeCardList.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static GoldNudgeCardList.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldNudgeCardList.Builder builder = new GoldNudgeCardList.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldNudgeCardList());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return GoldNudgeCardListSpec.onCreateLayout(context, cardDataList, mainTitle);
    }

    public static EventHandler<ClickEvent> onCardClick(ComponentContext c, NudgeCard card) {
        return newEventHandler(GoldNudgeCardList.class, "GoldNudgeCardList", c, 1, new Object[] {c, card});
    }

    @Override
    protected Object dispatchOnEvent(EventHandler eventHandler, Object eventState) {
        Object[] params = eventHandler.params;
        switch (eventHandler.id) {
            case 1:
                GoldNudgeCardListSpec.onCardClick((ComponentContext) params[0], ((ClickEvent) eventState).view, (NudgeCard) params[1]);
                return null;
            default:
                return null;
        }
    }

    public static final class Builder extends Component.Builder<GoldNudgeCardList.Builder> {
        public ComponentContext mContext;
        public GoldNudgeCardList mGoldNudgeCardList;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, GoldNudgeCardList component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mGoldNudgeCardList = component;
            mContext = context;
            mRequired.clear();
        }

        public GoldNudgeCardList.Builder cardDataList(List<NudgeCard> cardDataList) {
            mGoldNudgeCardList.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public GoldNudgeCardList.Builder mainTitle(String mainTitle) {
            mGoldNudgeCardList.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        public GoldNudgeCardList.Builder callback(CallBackData.ClickCallback callback) {
            mGoldNudgeCardList.callback = callback;
            return this;
        }

        public GoldNudgeCardList.Builder scrollCallback(CallBackData.ScrollCallback scrollCallback) {
            mGoldNudgeCardList.scrollCallback = scrollCallback;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mGoldNudgeCardList = (GoldNudgeCardList) component;
        }

        @Override
        public GoldNudgeCardList build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldNudgeCardList;
        }

        @Override
        public GoldNudgeCardList.Builder getThis() {
            return this;
        }
    }
}
