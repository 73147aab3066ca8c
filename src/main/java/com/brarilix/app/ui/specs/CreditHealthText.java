package com.brarilix.app.ui.specs;

import com.brarilix.app.data.BasicText;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for CreditHealthTextSpec.
 */
public final class CreditHealthText extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public BasicText cardData;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private CreditHealthText() {
        super("CreditHealthText");
    }

    public static CreditHealthText.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthText.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthText.Builder builder = new CreditHealthText.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthText());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return CreditHealthTextSpec.onCreateLayout(context, cardData, mainTitle);
    }

    public static final class Builder extends Component.Builder<CreditHealthText.Builder> {
        public ComponentContext mContext;
        public CreditHealthText mCreditHealthText;
        private final String[] REQUIRED_PROPS_NAMES = {"cardData", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthText component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthText = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthText.Builder cardData(BasicText cardData) {
            mCreditHealthText.cardData = cardData;
            mRequired.set(0);
            return this;
        }

        public CreditHealthText.Builder mainTitle(String mainTitle) {
            mCreditHealthText.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthText = (CreditHealthText) component;
        }

        @Override
        public CreditHealthText build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthText;
        }

        @Override
        public CreditHealthText.Builder getThis() {
            return this;
        }
    }
}
