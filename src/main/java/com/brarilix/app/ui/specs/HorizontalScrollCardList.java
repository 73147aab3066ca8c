package com.brarilix.app.ui.specs;

import com.brarilix.app.data.ImageBottomTextCard2;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for HorizontalScrollCardListSpec.
 */
public final class HorizontalScrollCardList extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<ImageBottomTextCard2> cardDataList;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;

    private HorizontalScrollCardList() {
        super("HorizontalScrollCardList");
    }

    public static HorizontalScrollCardList.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static HorizontalScrollCardList.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        HorizontalScrollCardList.Builder builder = new HorizontalScrollCardList.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new HorizontalScrollCardList());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return HorizontalScrollCardListSpec.onCreateLayout(context, cardDataList, mainTitle);
    }

    public static final class Builder extends Component.Builder<HorizontalScrollCardList.Builder> {
        public ComponentContext mContext;
        public HorizontalScrollCardList mHorizontalScrollCardList;
        private final String[] REQUIRED_PROPS_NAMES = {"cardDataList", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, HorizontalScrollCardList component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mHorizontalScrollCardList = component;
            mContext = context;
            mRequired.clear();
        }

        public HorizontalScrollCardList.Builder cardDataList(List<ImageBottomTextCard2> cardDataList) {
            mHorizontalScrollCardList.cardDataList = cardDataList;
            mRequired.set(0);
            return this;
        }

        public HorizontalScrollCardList.Builder mainTitle(String mainTitle) {
            mHorizontalScrollCardList.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mHorizontalScrollCardList = (HorizontalScrollCardList) component;
        }

        @Override
        public HorizontalScrollCardList build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mHorizontalScrollCardList;
        }

        @Override
        public HorizontalScrollCardList.Builder getThis() {
            return this;
        }
    }
}
