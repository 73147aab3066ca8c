package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.StateContainer;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.sections.common.RenderEvent;
import com.brarilix.app.data.TextSideImageCard1;

import java.util.BitSet;
import java.util.List;

/**
 * Component for CreditHealthTipsCardSpec: the tip cards in a horizontal list with page dots. Its
 * state is the selected page (id 0 updates it); onRender (id 1) lays one card out.
 */
public final class CreditHealthTipsCard extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<TextSideImageCard1> cardDataList;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private CreditHealthTipsCard() {
        super("CreditHealthTipsCard");
    }

    public static CreditHealthTipsCard.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CreditHealthTipsCard.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CreditHealthTipsCard.Builder builder = new CreditHealthTipsCard.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CreditHealthTipsCard());
        return builder;
    }

    private CreditHealthTipsCardStateContainer getStateContainerImpl(ComponentContext c) {
        return (CreditHealthTipsCardStateContainer) super.getStateContainer(c);
    }

    public static void updateSelectedPageIndexSync(ComponentContext c, int newIndex) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateSync(new StateContainer.StateUpdate(0, newIndex), "updateState:CreditHealthTipsCard.updateSelectedPageIndex");
    }

    public static EventHandler<RenderEvent> onRender(ComponentContext c, Integer cardSize) {
        return newEventHandler(CreditHealthTipsCard.class, "CreditHealthTipsCard", c, 1, new Object[] {c, cardSize});
    }

    @Override
    protected Object dispatchOnEvent(EventHandler eventHandler, Object eventState) {
        if (eventHandler.id == 1) {
            RenderEvent event = (RenderEvent) eventState;
            Object[] params = eventHandler.params;
            return CreditHealthTipsCardSpec.onRender((ComponentContext) params[0], (TextSideImageCard1) event.model,
                    event.index, (Integer) params[1]);
        }
        return null;
    }

    /** The first page is selected at first. */
    @Override
    public void createInitialState(ComponentContext c) {
        getStateContainerImpl(c).selectedIndex = 0;
    }

    @Override
    public Component onCreateLayout(ComponentContext c) {
        return CreditHealthTipsCardSpec.onCreateLayout(c, cardDataList, mainTitle, getStateContainerImpl(c).selectedIndex);
    }

    @Override
    public void transferState(StateContainer previousStateContainer, StateContainer nextStateContainer) {
        ((CreditHealthTipsCardStateContainer) nextStateContainer).selectedIndex =
                ((CreditHealthTipsCardStateContainer) previousStateContainer).selectedIndex;
    }

    @Override
    public CreditHealthTipsCardStateContainer createStateContainer() {
        return new CreditHealthTipsCardStateContainer();
    }

    @Override
    public boolean hasState() {
        return true;
    }

    public static final class Builder extends Component.Builder<CreditHealthTipsCard.Builder> {
        public ComponentContext mContext;
        public CreditHealthTipsCard mCreditHealthTipsCard;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CreditHealthTipsCard component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCreditHealthTipsCard = component;
            mContext = context;
            mRequired.clear();
        }

        public CreditHealthTipsCard.Builder cardDataList(List<TextSideImageCard1> cardDataList) {
            mCreditHealthTipsCard.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public CreditHealthTipsCard.Builder mainTitle(String mainTitle) {
            mCreditHealthTipsCard.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCreditHealthTipsCard = (CreditHealthTipsCard) component;
        }

        @Override
        public CreditHealthTipsCard build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCreditHealthTipsCard;
        }

        @Override
        public CreditHealthTipsCard.Builder getThis() {
            return this;
        }
    }

    public static class CreditHealthTipsCardStateContainer extends StateContainer {
        @com.facebook.litho.annotations.Comparable(type = 13)
        public Integer selectedIndex;

        @Override
        public void applyStateUpdate(StateContainer.StateUpdate stateUpdate) {
            if (stateUpdate.type == 0) {
                StateValue<Integer> value = new StateValue<>();
                value.set(selectedIndex);
                CreditHealthTipsCardSpec.updateSelectedPageIndex(value, (Integer) stateUpdate.params[0]);
                selectedIndex = value.get();
            }
        }
    }
}
