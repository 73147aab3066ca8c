package com.brarilix.app.ui.specs.gold_rewards;

import com.brarilix.app.data.BasicImage;
import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for GoldTopBarSpec: the gold page top bar.
 */
public final class GoldTopBar extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public BasicImage image;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String mainTitle;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldTopBarSpec.ClickCallback callback;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public GoldTopBarSpec.ChatCallback chatCallback;

    private GoldTopBar() {
        super("GoldTopBar");
    }

    public static GoldTopBar.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static GoldTopBar.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        GoldTopBar.Builder builder = new GoldTopBar.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new GoldTopBar());
        return builder;
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        return GoldTopBarSpec.onCreateLayout(context, image, mainTitle, callback, chatCallback);
    }

    public static EventHandler<ClickEvent> onImageClick(ComponentContext c) {
        return newEventHandler(GoldTopBar.class, "GoldTopBar", c, 1, new Object[] {c});
    }

    public static EventHandler<ClickEvent> onChatClick(ComponentContext c) {
        return newEventHandler(GoldTopBar.class, "GoldTopBar", c, 2, new Object[] {c});
    }

    @Override
    protected Object dispatchOnEvent(EventHandler eventHandler, Object eventState) {
        Object[] params = eventHandler.params;
        switch (eventHandler.id) {
            case 1:
                GoldTopBarSpec.onImageClick((ComponentContext) params[0], callback);
                return null;
            case 2:
                GoldTopBarSpec.onChatClick((ComponentContext) params[0], chatCallback);
                return null;
            default:
                return null;
        }
    }

    public static final class Builder extends Component.Builder<GoldTopBar.Builder> {
        public ComponentContext mContext;
        public GoldTopBar mGoldTopBar;
        private final String[] REQUIRED_PROPS_NAMES = {"image", "mainTitle"};
        private final int REQUIRED_PROPS_COUNT = 2;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, GoldTopBar component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mGoldTopBar = component;
            mContext = context;
            mRequired.clear();
        }

        public GoldTopBar.Builder image(BasicImage image) {
            mGoldTopBar.image = image;
            mRequired.set(0);
            return this;
        }

        public GoldTopBar.Builder mainTitle(String mainTitle) {
            mGoldTopBar.mainTitle = mainTitle;
            mRequired.set(1);
            return this;
        }

        public GoldTopBar.Builder callback(GoldTopBarSpec.ClickCallback callback) {
            mGoldTopBar.callback = callback;
            return this;
        }

        public GoldTopBar.Builder chatCallback(GoldTopBarSpec.ChatCallback chatCallback) {
            mGoldTopBar.chatCallback = chatCallback;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mGoldTopBar = (GoldTopBar) component;
        }

        @Override
        public GoldTopBar build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mGoldTopBar;
        }

        @Override
        public GoldTopBar.Builder getThis() {
            return this;
        }
    }
}
