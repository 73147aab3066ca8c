package com.brarilix.app.ui.specs;

import com.brarilix.app.data.ImageBottomTextCard2;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for CreditHealthErrorCardSpec.
 */
public final class CreditHealthErrorCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<ImageBottomTextCard2> cardDataList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private CreditHealthErrorCard() {
        super("CreditHealthErrorCard");
    }

    public static CreditHealthErrorCard.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthErrorCard.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthErrorCard.Builder builder = new CreditHealthErrorCard.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthErrorCard());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return CreditHealthErrorCardSpec.onCreateLayout(context, cardDataList, mainTitle);
    }

    public static final class Builder extends Component.Builder<CreditHealthErrorCard.Builder> {
        public ComponentContext mContext;
        public CreditHealthErrorCard mCreditHealthErrorCard;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthErrorCard component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthErrorCard = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthErrorCard.Builder cardDataList(List<ImageBottomTextCard2> cardDataList) {
            mCreditHealthErrorCard.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public CreditHealthErrorCard.Builder mainTitle(String mainTitle) {
            mCreditHealthErrorCard.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthErrorCard = (CreditHealthErrorCard) component;
        }

        @Override
        public CreditHealthErrorCard build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthErrorCard;
        }

        @Override
        public CreditHealthErrorCard.Builder getThis() {
            return this;
        }
    }
}
