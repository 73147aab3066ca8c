package com.brarilix.app.ui.specs;

import com.brarilix.app.data.ViewPagerCard;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for CreditHealthMeterNewSpec.
 */
public final class CreditHealthMeterNew extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public ViewPagerCard model;

    private CreditHealthMeterNew() {
        super("CreditHealthMeterNew");
    }

    public static CreditHealthMeterNew.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthMeterNew.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthMeterNew.Builder builder = new CreditHealthMeterNew.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthMeterNew());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return CreditHealthMeterNewSpec.onCreateLayout(context, model);
    }

    public static final class Builder extends Component.Builder<CreditHealthMeterNew.Builder> {
        public ComponentContext mContext;
        public CreditHealthMeterNew mCreditHealthMeterNew;
        private final String[] REQUIRED_PROPS_NAMES = {"model"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthMeterNew component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthMeterNew = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthMeterNew.Builder model(ViewPagerCard model) {
            mCreditHealthMeterNew.model = model;
            mRequired.set(0);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthMeterNew = (CreditHealthMeterNew) component;
        }

        @Override
        public CreditHealthMeterNew build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthMeterNew;
        }

        @Override
        public CreditHealthMeterNew.Builder getThis() {
            return this;
        }
    }
}
