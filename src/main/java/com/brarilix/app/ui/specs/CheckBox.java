package com.brarilix.app.ui.specs;

import android.widget.CompoundButton;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import com.brarilix.app.data.LoanOfferData;
import com.fenbelix.core.view.CustomLithoCheckBox;
import java.util.BitSet;

/**
 * Component for CheckBoxSpec: a loan offer's product opt-in switch.
 */
public final class CheckBox extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public boolean checked;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public LoanOfferData loanOfferData;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private CheckBox() {
        super("CheckBox");
    }

    public static CheckBox.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static CheckBox.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        CheckBox.Builder builder = new CheckBox.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new CheckBox());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return CheckBoxSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        CheckBoxSpec.onMount(context, (CustomLithoCheckBox) content, checked, loanOfferData, checkedChangeListener);
    }

    public static final class Builder extends Component.Builder<CheckBox.Builder> {
        public ComponentContext mContext;
        public CheckBox mCheckBox;
        private final String[] REQUIRED_PROPS_NAMES = {"checked", "checkedChangeListener", "loanOfferData"};
        private final int REQUIRED_PROPS_COUNT = 3;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, CheckBox component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mCheckBox = component;
            mContext = context;
            mRequired.clear();
        }

        public CheckBox.Builder checked(boolean checked) {
            mCheckBox.checked = checked;
            mRequired.set(0);
            return this;
        }

        public CheckBox.Builder checkedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
            mCheckBox.checkedChangeListener = checkedChangeListener;
            mRequired.set(1);
            return this;
        }

        public CheckBox.Builder loanOfferData(LoanOfferData loanOfferData) {
            mCheckBox.loanOfferData = loanOfferData;
            mRequired.set(2);
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mCheckBox = (CheckBox) component;
        }

        @Override
        public CheckBox build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mCheckBox;
        }

        @Override
        public CheckBox.Builder getThis() {
            return this;
        }
    }
}
