package com.brarilix.app.ui.specs;

import com.brarilix.app.data.ButtonData;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;

/**
 * Component for ProtoButtonLithoSpec: a server-driven button.
 */
public final class ProtoButtonLitho extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public ButtonData buttonData;

    private ProtoButtonLitho() {
        super("ProtoButtonLitho");
    }

    public static ProtoButtonLitho.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static ProtoButtonLitho.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        ProtoButtonLitho.Builder builder = new ProtoButtonLitho.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new ProtoButtonLitho());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return ProtoButtonLithoSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        ProtoButtonLithoSpec.onMount(context, (com.fenbelix.core.proto.ProtoButton) content, buttonData);
    }

    public static final class Builder extends Component.Builder<ProtoButtonLitho.Builder> {
        public ComponentContext mContext;
        public ProtoButtonLitho mProtoButtonLitho;
        private final String[] REQUIRED_PROPS_NAMES = {"buttonData"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, ProtoButtonLitho component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mProtoButtonLitho = component;
            mContext = context;
            mRequired.clear();
        }

        public ProtoButtonLitho.Builder buttonData(ButtonData buttonData) {
            mProtoButtonLitho.buttonData = buttonData;
            mRequired.set(0);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mProtoButtonLitho = (ProtoButtonLitho) component;
        }

        @Override
        public ProtoButtonLitho build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mProtoButtonLitho;
        }

        @Override
        public ProtoButtonLitho.Builder getThis() {
            return this;
        }
    }
}
