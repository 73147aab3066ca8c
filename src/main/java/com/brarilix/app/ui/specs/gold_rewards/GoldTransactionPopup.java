package com.brarilix.app.ui.specs.gold_rewards;

import com.brarilix.app.data.TextSideImageCard3;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for GoldTransactionPopupSpec: the whole gold transaction history.
 */
public final class GoldTransactionPopup extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<TextSideImageCard3> cardDataList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold;

    private GoldTransactionPopup() {
        super("GoldTransactionPopup");
    }

    public static GoldTransactionPopup.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static GoldTransactionPopup.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldTransactionPopup.Builder builder = new GoldTransactionPopup.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldTransactionPopup());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return GoldTransactionPopupSpec.onCreateLayout(context, cardDataList, mainTitle, callbackInvoiceGold);
    }

    public static final class Builder extends Component.Builder<GoldTransactionPopup.Builder> {
        public ComponentContext mContext;
        public GoldTransactionPopup mGoldTransactionPopup;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, GoldTransactionPopup component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mGoldTransactionPopup = component;
            mContext = context;
            mRequired.clear();
        }

        public GoldTransactionPopup.Builder cardDataList(List<TextSideImageCard3> cardDataList) {
            mGoldTransactionPopup.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public GoldTransactionPopup.Builder mainTitle(String mainTitle) {
            mGoldTransactionPopup.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        public GoldTransactionPopup.Builder callbackInvoiceGold(GoldTransactionRowSpec.ClickInvoiceCallback callbackInvoiceGold) {
            mGoldTransactionPopup.callbackInvoiceGold = callbackInvoiceGold;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mGoldTransactionPopup = (GoldTransactionPopup) component;
        }

        @Override
        public GoldTransactionPopup build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldTransactionPopup;
        }

        @Override
        public GoldTransactionPopup.Builder getThis() {
            return this;
        }
    }
}
