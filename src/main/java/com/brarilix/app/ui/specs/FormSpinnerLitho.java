package com.brarilix.app.ui.specs;

import android.widget.AdapterView;
import com.brarilix.app.ui.view.FormHandler;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for FormSpinnerLithoSpec: a dropdown form field.
 */
public final class FormSpinnerLitho extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String hint;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String defaultValue;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<String> mainTextValues;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<String> subTextValues;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public FormHandler formHandler;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public int dropdownWidth;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String heading;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String errorMessage;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public AdapterView.OnItemSelectedListener listener;

    private FormSpinnerLitho() {
        super("FormSpinnerLitho");
    }

    public static FormSpinnerLitho.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static FormSpinnerLitho.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        FormSpinnerLitho.Builder builder = new FormSpinnerLitho.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new FormSpinnerLitho());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return FormSpinnerLithoSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        FormSpinnerLithoSpec.onMount(context, (android.widget.LinearLayout) content, hint, defaultValue, mainTextValues, subTextValues, formHandler, dropdownWidth, heading, errorMessage, listener);
    }

    public static final class Builder extends Component.Builder<FormSpinnerLitho.Builder> {
        public ComponentContext mContext;
        public FormSpinnerLitho mFormSpinnerLitho;
        private final String[] REQUIRED_PROPS_NAMES = {"mainTextValues"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, FormSpinnerLitho component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mFormSpinnerLitho = component;
            mContext = context;
            mRequired.clear();
        }

        public FormSpinnerLitho.Builder hint(String hint) {
            mFormSpinnerLitho.hint = hint;
            return this;
        }

        public FormSpinnerLitho.Builder defaultValue(String defaultValue) {
            mFormSpinnerLitho.defaultValue = defaultValue;
            return this;
        }

        public FormSpinnerLitho.Builder mainTextValues(List<String> mainTextValues) {
            mFormSpinnerLitho.mainTextValues = mainTextValues;
            mRequired.set(0);
            return this;
        }

        public FormSpinnerLitho.Builder subTextValues(List<String> subTextValues) {
            mFormSpinnerLitho.subTextValues = subTextValues;
            return this;
        }

        public FormSpinnerLitho.Builder formHandler(FormHandler formHandler) {
            mFormSpinnerLitho.formHandler = formHandler;
            return this;
        }

        public FormSpinnerLitho.Builder dropdownWidth(int dropdownWidth) {
            mFormSpinnerLitho.dropdownWidth = dropdownWidth;
            return this;
        }

        public FormSpinnerLitho.Builder heading(String heading) {
            mFormSpinnerLitho.heading = heading;
            return this;
        }

        public FormSpinnerLitho.Builder errorMessage(String errorMessage) {
            mFormSpinnerLitho.errorMessage = errorMessage;
            return this;
        }

        public FormSpinnerLitho.Builder listener(AdapterView.OnItemSelectedListener listener) {
            mFormSpinnerLitho.listener = listener;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mFormSpinnerLitho = (FormSpinnerLitho) component;
        }

        @Override
        public FormSpinnerLitho build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mFormSpinnerLitho;
        }

        @Override
        public FormSpinnerLitho.Builder getThis() {
            return this;
        }
    }
}
