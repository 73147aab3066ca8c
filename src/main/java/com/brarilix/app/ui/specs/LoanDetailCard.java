package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.StateContainer;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import com.brarilix.app.data.LoanOfferData;

import java.util.BitSet;

/**
 * Component for LoanDetailCardSpec: a loan offer's charges, duration and interest cards, with the
 * product opt-in switch when the offer carries a product. Its one state field, productOpted, is
 * seeded from the offer and changed only by onCheck (update id 0).
 */
public final class LoanDetailCard extends Component {

    @com.facebook.litho.annotations.Comparable(type = 14)
    @Prop(resType = ResType.NONE)
    public LoanOfferData offerData;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public LoanDetailCardSpec.OptProduct optProduct;

    private LoanDetailCard() {
        super("LoanDetailCard");
    }

    public static LoanDetailCard.Builder create(ComponentContext c) {
        return create(c, 0, 0);
    }

    public static LoanDetailCard.Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
        LoanDetailCard.Builder builder = new LoanDetailCard.Builder();
        builder.init(c, defStyleAttr, defStyleRes, new LoanDetailCard());
        return builder;
    }

    private LoanDetailCardStateContainer getStateContainerImpl(ComponentContext c) {
        return (LoanDetailCardStateContainer) super.getStateContainer(c);
    }

    /**
     * Sends update id 0 (productOpted) to the component that c is scoped to; without a scope the
     * value is dropped.
     */
    public static void onCheck(ComponentContext c, boolean opt, LoanDetailCardSpec.OptProduct optProduct) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(0, opt, optProduct), "updateState:LoanDetailCard.onCheck");
    }

    @Override
    public void createInitialState(ComponentContext c) {
        StateValue<Boolean> productOpted = new StateValue<>();
        LoanDetailCardSpec.onCreateInitialState(c, productOpted, offerData);
        getStateContainerImpl(c).productOpted = productOpted.get();
    }

    @Override
    public Component onCreateLayout(ComponentContext c) {
        return LoanDetailCardSpec.onCreateLayout(c, offerData, getStateContainerImpl(c).productOpted, optProduct);
    }

    @Override
    public void transferState(StateContainer previousStateContainer, StateContainer nextStateContainer) {
        LoanDetailCardStateContainer previous = (LoanDetailCardStateContainer) previousStateContainer;
        LoanDetailCardStateContainer next = (LoanDetailCardStateContainer) nextStateContainer;
        next.productOpted = previous.productOpted;
    }

    @Override
    public LoanDetailCardStateContainer createStateContainer() {
        return new LoanDetailCardStateContainer();
    }

    @Override
    public LoanDetailCard makeShallowCopy() {
        LoanDetailCard card = (LoanDetailCard) super.makeShallowCopy();
        card.setStateContainer(new LoanDetailCardStateContainer());
        return card;
    }

    @Override
    public boolean hasState() {
        return true;
    }

    public static final class Builder extends Component.Builder<LoanDetailCard.Builder> {
        public ComponentContext mContext;
        public LoanDetailCard mLoanDetailCard;
        private final String[] REQUIRED_PROPS_NAMES = {"offerData", "optProduct"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, LoanDetailCard loanDetailCard) {
            super.init(context, defStyleAttr, defStyleRes, loanDetailCard);
            this.mLoanDetailCard = loanDetailCard;
            this.mContext = context;
            mRequired.clear();
        }

        public LoanDetailCard.Builder offerData(LoanOfferData offerData) {
            mLoanDetailCard.offerData = offerData;
            mRequired.set(0);
            return this;
        }

        public LoanDetailCard.Builder optProduct(LoanDetailCardSpec.OptProduct optProduct) {
            mLoanDetailCard.optProduct = optProduct;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mLoanDetailCard = (LoanDetailCard) component;
        }

        @Override
        public LoanDetailCard build() {
            Component.Builder.checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mLoanDetailCard;
        }

        @Override
        public LoanDetailCard.Builder getThis() {
            return this;
        }
    }

    public static class LoanDetailCardStateContainer extends StateContainer {
        @com.facebook.litho.annotations.Comparable(type = 13)
        public Boolean productOpted;

        @Override
        public void applyStateUpdate(StateContainer.StateUpdate stateUpdate) {
            Object[] params = stateUpdate.params;
            switch (stateUpdate.type) {
                case 0: {
                    StateValue<Boolean> value = new StateValue<>();
                    value.set(productOpted);
                    LoanDetailCardSpec.onCheck(value, (Boolean) params[0], (LoanDetailCardSpec.OptProduct) params[1]);
                    productOpted = value.get();
                    break;
                }
            }
        }
    }
}
