package com.brarilix.app.ui.specs.gold_rewards;

import com.brarilix.app.data.TextSideImageCard3;
import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for GoldTransactionRowSpec: up to three transaction rows and the view-all button.
 */
public final class GoldTransactionRow extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<TextSideImageCard3> cardDataList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold;

    private GoldTransactionRow() {
        super("GoldTransactionRow");
    }

    public static GoldTransactionRow.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static GoldTransactionRow.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldTransactionRow.Builder builder = new GoldTransactionRow.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldTransactionRow());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return GoldTransactionRowSpec.onCreateLayout(context, cardDataList, mainTitle, callbackInvoiceGold);
    }

    public static EventHandler<ClickEvent> onInvoiceClick(ComponentContext c, String invoiceLink, GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold) {
        return newEventHandler(GoldTransactionRow.class, "GoldTransactionRow", c, 1, new Object[] {c, invoiceLink, callbackInvoiceGold});
    }

    public static EventHandler<ClickEvent> onViewAllClick(ComponentContext c, List<TextSideImageCard3> cardDataList, GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold) {
        return newEventHandler(GoldTransactionRow.class, "GoldTransactionRow", c, 2, new Object[] {c, cardDataList, callbackInvoiceGold});
    }

    @Override
    protected Object dispatchOnEvent(EventHandler eventHandler, Object eventState) {
        Object[] params = eventHandler.params;
        switch (eventHandler.id) {
            case 1:
                GoldTransactionRowSpec.onInvoiceClick((ComponentContext) params[0], (String) params[1], (GoldTransactionRowSpec.ClickInvoiceCallback) params[2]);
                return null;
            case 2:
                GoldTransactionRowSpec.onViewAllClick((ComponentContext) params[0], (List<TextSideImageCard3>) params[1], (GoldTransactionRowSpec.ClickInvoiceCallback) params[2]);
                return null;
            default:
                return null;
        }
    }

    public static final class Builder extends Component.Builder<GoldTransactionRow.Builder> {
        public ComponentContext mContext;
        public GoldTransactionRow mGoldTransactionRow;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, GoldTransactionRow component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mGoldTransactionRow = component;
            mContext = context;
            mRequired.clear();
        }

        public GoldTransactionRow.Builder cardDataList(List<TextSideImageCard3> cardDataList) {
            mGoldTransactionRow.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public GoldTransactionRow.Builder mainTitle(String mainTitle) {
            mGoldTransactionRow.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        public GoldTransactionRow.Builder callbackInvoiceGold(GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold) {
            mGoldTransactionRow.callbackInvoiceGold = callbackInvoiceGold;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mGoldTransactionRow = (GoldTransactionRow) component;
        }

        @Override
        public GoldTransactionRow build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldTransactionRow;
        }

        @Override
        public GoldTransactionRow.Builder getThis() {
            return this;
        }
    }
}
