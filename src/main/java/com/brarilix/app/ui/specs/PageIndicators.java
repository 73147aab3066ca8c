package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for PageIndicatorsSpec: a dot per page.
 */
public final class PageIndicators extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public int size;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public int selectedIndex;

    private PageIndicators() {
        super("PageIndicators");
    }

    public static PageIndicators.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static PageIndicators.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        PageIndicators.Builder builder = new PageIndicators.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new PageIndicators());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return PageIndicatorsSpec.onCreateLayout(context, size, selectedIndex);
    }

    public static final class Builder extends Component.Builder<PageIndicators.Builder> {
        public ComponentContext mContext;
        public PageIndicators mPageIndicators;
        private final String[] REQUIRED_PROPS_NAMES = {"size", "selectedIndex"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, PageIndicators component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mPageIndicators = component;
            mContext = context;
            mRequired.clear();
        }

        public PageIndicators.Builder size(int size) {
            mPageIndicators.size = size;
            mRequired.set(0);
            return this;
        }

        public PageIndicators.Builder selectedIndex(int selectedIndex) {
            mPageIndicators.selectedIndex = selectedIndex;
            mRequired.set(1);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mPageIndicators = (PageIndicators) component;
        }

        @Override
        public PageIndicators build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mPageIndicators;
        }

        @Override
        public PageIndicators.Builder getThis() {
            return this;
        }
    }
}
