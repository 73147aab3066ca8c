package com.brarilix.app.ui.specs;

import com.brarilix.app.data.TextSideImageCard2;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for CreditHealthFactorsExceptionCardSpec.
 */
public final class CreditHealthFactorsExceptionCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<TextSideImageCard2> cardDataList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private CreditHealthFactorsExceptionCard() {
        super("CreditHealthFactorsExceptionCard");
    }

    public static CreditHealthFactorsExceptionCard.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthFactorsExceptionCard.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthFactorsExceptionCard.Builder builder = new CreditHealthFactorsExceptionCard.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthFactorsExceptionCard());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return CreditHealthFactorsExceptionCardSpec.onCreateLayout(context, cardDataList, mainTitle);
    }

    public static final class Builder extends Component.Builder<CreditHealthFactorsExceptionCard.Builder> {
        public ComponentContext mContext;
        public CreditHealthFactorsExceptionCard mCreditHealthFactorsExceptionCard;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthFactorsExceptionCard component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthFactorsExceptionCard = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthFactorsExceptionCard.Builder cardDataList(List<TextSideImageCard2> cardDataList) {
            mCreditHealthFactorsExceptionCard.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public CreditHealthFactorsExceptionCard.Builder mainTitle(String mainTitle) {
            mCreditHealthFactorsExceptionCard.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthFactorsExceptionCard = (CreditHealthFactorsExceptionCard) component;
        }

        @Override
        public CreditHealthFactorsExceptionCard build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthFactorsExceptionCard;
        }

        @Override
        public CreditHealthFactorsExceptionCard.Builder getThis() {
            return this;
        }
    }
}
