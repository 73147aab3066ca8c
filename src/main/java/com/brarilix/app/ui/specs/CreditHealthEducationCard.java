package com.brarilix.app.ui.specs;

import com.brarilix.app.data.ImageBottomTextCard1;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for CreditHealthEducationCardSpec.
 */
public final class CreditHealthEducationCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<ImageBottomTextCard1> cardDataList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private CreditHealthEducationCard() {
        super("CreditHealthEducationCard");
    }

    public static CreditHealthEducationCard.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthEducationCard.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthEducationCard.Builder builder = new CreditHealthEducationCard.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthEducationCard());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return CreditHealthEducationCardSpec.onCreateLayout(context, cardDataList, mainTitle);
    }

    public static final class Builder extends Component.Builder<CreditHealthEducationCard.Builder> {
        public ComponentContext mContext;
        public CreditHealthEducationCard mCreditHealthEducationCard;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthEducationCard component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthEducationCard = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthEducationCard.Builder cardDataList(List<ImageBottomTextCard1> cardDataList) {
            mCreditHealthEducationCard.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public CreditHealthEducationCard.Builder mainTitle(String mainTitle) {
            mCreditHealthEducationCard.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthEducationCard = (CreditHealthEducationCard) component;
        }

        @Override
        public CreditHealthEducationCard build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthEducationCard;
        }

        @Override
        public CreditHealthEducationCard.Builder getThis() {
            return this;
        }
    }
}
