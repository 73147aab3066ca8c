package com.brarilix.app.ui.specs;

import com.brarilix.app.data.HeaderCardData;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for CreditHealthFactorsNegativeCardSpec: the factors that hurt the credit score.
 */
public final class CreditHealthFactorsNegativeCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<HeaderCardData> cardDataList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private CreditHealthFactorsNegativeCard() {
        super("CreditHealthFactorsNegativeCard");
    }

    public static CreditHealthFactorsNegativeCard.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthFactorsNegativeCard.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthFactorsNegativeCard.Builder builder = new CreditHealthFactorsNegativeCard.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthFactorsNegativeCard());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return CreditHealthFactorsNegativeCardSpec.onCreateLayout(context, cardDataList, mainTitle);
    }

    public static final class Builder extends Component.Builder<CreditHealthFactorsNegativeCard.Builder> {
        public ComponentContext mContext;
        public CreditHealthFactorsNegativeCard mCreditHealthFactorsNegativeCard;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthFactorsNegativeCard component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthFactorsNegativeCard = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthFactorsNegativeCard.Builder cardDataList(List<HeaderCardData> cardDataList) {
            mCreditHealthFactorsNegativeCard.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public CreditHealthFactorsNegativeCard.Builder mainTitle(String mainTitle) {
            mCreditHealthFactorsNegativeCard.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthFactorsNegativeCard = (CreditHealthFactorsNegativeCard) component;
        }

        @Override
        public CreditHealthFactorsNegativeCard build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthFactorsNegativeCard;
        }

        @Override
        public CreditHealthFactorsNegativeCard.Builder getThis() {
            return this;
        }
    }
}
