package com.brarilix.app.ui.specs;

import com.brarilix.app.data.BottomSheetData;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for LoanUnlockSpec: the loan-unlock education sheet.
 */
public final class LoanUnlock extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public boolean aboveAnimation;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public BottomSheetData bottomSheetData;

    private LoanUnlock() {
        super("LoanUnlock");
    }

    public static LoanUnlock.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static LoanUnlock.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        LoanUnlock.Builder builder = new LoanUnlock.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new LoanUnlock());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return LoanUnlockSpec.onCreateLayout(context, aboveAnimation, bottomSheetData);
    }

    public static final class Builder extends Component.Builder<LoanUnlock.Builder> {
        public ComponentContext mContext;
        public LoanUnlock mLoanUnlock;
        private final String[] REQUIRED_PROPS_NAMES = {"bottomSheetData"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, LoanUnlock component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mLoanUnlock = component;
            mContext = context;
            mRequired.clear();
        }

        public LoanUnlock.Builder aboveAnimation(boolean aboveAnimation) {
            mLoanUnlock.aboveAnimation = aboveAnimation;
            return this;
        }

        public LoanUnlock.Builder bottomSheetData(BottomSheetData bottomSheetData) {
            mLoanUnlock.bottomSheetData = bottomSheetData;
            mRequired.set(0);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mLoanUnlock = (LoanUnlock) component;
        }

        @Override
        public LoanUnlock build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mLoanUnlock;
        }

        @Override
        public LoanUnlock.Builder getThis() {
            return this;
        }
    }
}
