package com.brarilix.app.ui.specs;

import com.brarilix.app.data.BasicImage;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for CreditHealthImageSpec.
 */
public final class CreditHealthImage extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public BasicImage cardData;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private CreditHealthImage() {
        super("CreditHealthImage");
    }

    public static CreditHealthImage.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthImage.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthImage.Builder builder = new CreditHealthImage.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthImage());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return CreditHealthImageSpec.onCreateLayout(context, cardData, mainTitle);
    }

    public static final class Builder extends Component.Builder<CreditHealthImage.Builder> {
        public ComponentContext mContext;
        public CreditHealthImage mCreditHealthImage;
        private final String[] REQUIRED_PROPS_NAMES = {"cardData", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthImage component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthImage = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthImage.Builder cardData(BasicImage cardData) {
            mCreditHealthImage.cardData = cardData;
            mRequired.set(0);
            return this;
        }

        public CreditHealthImage.Builder mainTitle(String mainTitle) {
            mCreditHealthImage.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthImage = (CreditHealthImage) component;
        }

        @Override
        public CreditHealthImage build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthImage;
        }

        @Override
        public CreditHealthImage.Builder getThis() {
            return this;
        }
    }
}
