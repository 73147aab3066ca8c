package com.brarilix.app.ui.specs.gold_rewards;

import com.brarilix.app.data.BasicImage;
import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for GoldButtonsSpec: the five image buttons of the gold page. spanCount, the number of buttons in the row, is 5 unless set.
 */
public final class GoldButtons extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<BasicImage> imageList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String spanCount = "5";
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldButtonsSpec.ClickFreeGoldCallback callbackFreeGold;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldButtonsSpec.ClickPriceGoldCallback callbackPriceGold;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldButtonsSpec.ClickSellGoldCallback callbackSellGold;

    private GoldButtons() {
        super("GoldButtons");
    }

    public static GoldButtons.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static GoldButtons.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldButtons.Builder builder = new GoldButtons.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldButtons());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return GoldButtonsSpec.onCreateLayout(context, imageList, spanCount);
    }

    public static EventHandler<ClickEvent> onFreeClick(ComponentContext c) {
        return newEventHandler(GoldButtons.class, "GoldButtons", c, 1, new Object[] {c});
    }

    public static EventHandler<ClickEvent> onPriceClick(ComponentContext c) {
        return newEventHandler(GoldButtons.class, "GoldButtons", c, 2, new Object[] {c});
    }

    public static EventHandler<ClickEvent> onRedeemClick(ComponentContext c) {
        return newEventHandler(GoldButtons.class, "GoldButtons", c, 3, new Object[] {c});
    }

    public static EventHandler<ClickEvent> onCalculatePriceClick(ComponentContext c) {
        return newEventHandler(GoldButtons.class, "GoldButtons", c, 4, new Object[] {c});
    }

    public static EventHandler<ClickEvent> onAlertClick(ComponentContext c) {
        return newEventHandler(GoldButtons.class, "GoldButtons", c, 5, new Object[] {c});
    }

    @Override
    protected Object dispatchOnEvent(EventHandler eventHandler, Object eventState) {
        Object[] params = eventHandler.params;
        switch (eventHandler.id) {
            case 1:
                GoldButtonsSpec.onFreeClick((ComponentContext) params[0], callbackFreeGold);
                return null;
            case 2:
                GoldButtonsSpec.onPriceClick((ComponentContext) params[0], callbackPriceGold);
                return null;
            case 3:
                GoldButtonsSpec.onRedeemClick((ComponentContext) params[0], callbackSellGold);
                return null;
            case 4:
                GoldButtonsSpec.onCalculatePriceClick((ComponentContext) params[0]);
                return null;
            case 5:
                GoldButtonsSpec.onAlertClick((ComponentContext) params[0]);
                return null;
            default:
                return null;
        }
    }

    public static final class Builder extends Component.Builder<GoldButtons.Builder> {
        public ComponentContext mContext;
        public GoldButtons mGoldButtons;
        private final String[] REQUIRED_PROPS_NAMES = {"imageList"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, GoldButtons component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mGoldButtons = component;
            mContext = context;
            mRequired.clear();
        }

        public GoldButtons.Builder imageList(List<BasicImage> imageList) {
            mGoldButtons.imageList = imageList;
            mRequired.set(0);
            return this;
        }

        public GoldButtons.Builder mainTitle(String mainTitle) {
            mGoldButtons.mainTitle = mainTitle;
            return this;
        }

        public GoldButtons.Builder spanCount(String spanCount) {
            mGoldButtons.spanCount = spanCount;
            return this;
        }

        public GoldButtons.Builder callbackFreeGold(GoldButtonsSpec.ClickFreeGoldCallback callbackFreeGold) {
            mGoldButtons.callbackFreeGold = callbackFreeGold;
            return this;
        }

        public GoldButtons.Builder callbackPriceGold(GoldButtonsSpec.ClickPriceGoldCallback callbackPriceGold) {
            mGoldButtons.callbackPriceGold = callbackPriceGold;
            return this;
        }

        public GoldButtons.Builder callbackSellGold(GoldButtonsSpec.ClickSellGoldCallback callbackSellGold) {
            mGoldButtons.callbackSellGold = callbackSellGold;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mGoldButtons = (GoldButtons) component;
        }

        @Override
        public GoldButtons build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldButtons;
        }

        @Override
        public GoldButtons.Builder getThis() {
            return this;
        }
    }
}
