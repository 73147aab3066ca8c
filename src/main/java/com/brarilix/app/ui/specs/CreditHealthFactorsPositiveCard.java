package com.brarilix.app.ui.specs;

import com.brarilix.app.data.HeaderCardData;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for CreditHealthFactorsPositiveCardSpec: the factors that help the credit score.
 */
public final class CreditHealthFactorsPositiveCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<HeaderCardData> cardDataList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private CreditHealthFactorsPositiveCard() {
        super("CreditHealthFactorsPositiveCard");
    }

    public static CreditHealthFactorsPositiveCard.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthFactorsPositiveCard.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthFactorsPositiveCard.Builder builder = new CreditHealthFactorsPositiveCard.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthFactorsPositiveCard());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return CreditHealthFactorsPositiveCardSpec.onCreateLayout(context, cardDataList, mainTitle);
    }

    public static final class Builder extends Component.Builder<CreditHealthFactorsPositiveCard.Builder> {
        public ComponentContext mContext;
        public CreditHealthFactorsPositiveCard mCreditHealthFactorsPositiveCard;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthFactorsPositiveCard component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthFactorsPositiveCard = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthFactorsPositiveCard.Builder cardDataList(List<HeaderCardData> cardDataList) {
            mCreditHealthFactorsPositiveCard.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public CreditHealthFactorsPositiveCard.Builder mainTitle(String mainTitle) {
            mCreditHealthFactorsPositiveCard.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthFactorsPositiveCard = (CreditHealthFactorsPositiveCard) component;
        }

        @Override
        public CreditHealthFactorsPositiveCard build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthFactorsPositiveCard;
        }

        @Override
        public CreditHealthFactorsPositiveCard.Builder getThis() {
            return this;
        }
    }
}
