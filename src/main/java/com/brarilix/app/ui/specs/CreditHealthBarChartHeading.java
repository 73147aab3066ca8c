package com.brarilix.app.ui.specs;

import com.brarilix.app.data.ViewPagerCard;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for CreditHealthBarChartHeadingSpec.
 */
public final class CreditHealthBarChartHeading extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public ViewPagerCard cardData;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private CreditHealthBarChartHeading() {
        super("CreditHealthBarChartHeading");
    }

    public static CreditHealthBarChartHeading.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthBarChartHeading.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthBarChartHeading.Builder builder = new CreditHealthBarChartHeading.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthBarChartHeading());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return CreditHealthBarChartHeadingSpec.onCreateLayout(context, cardData, mainTitle);
    }

    public static final class Builder extends Component.Builder<CreditHealthBarChartHeading.Builder> {
        public ComponentContext mContext;
        public CreditHealthBarChartHeading mCreditHealthBarChartHeading;
        private final String[] REQUIRED_PROPS_NAMES = {"cardData", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthBarChartHeading component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthBarChartHeading = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthBarChartHeading.Builder cardData(ViewPagerCard cardData) {
            mCreditHealthBarChartHeading.cardData = cardData;
            mRequired.set(0);
            return this;
        }

        public CreditHealthBarChartHeading.Builder mainTitle(String mainTitle) {
            mCreditHealthBarChartHeading.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthBarChartHeading = (CreditHealthBarChartHeading) component;
        }

        @Override
        public CreditHealthBarChartHeading build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthBarChartHeading;
        }

        @Override
        public CreditHealthBarChartHeading.Builder getThis() {
            return this;
        }
    }
}
