package com.brarilix.app.ui.specs;

import android.text.TextWatcher;
import android.view.View;
import com.brarilix.app.ui.view.FormHandler;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import java.util.BitSet;
import java.util.List;

/**
 * Component for LithoTextInputLayoutSpec: a labelled text field, optionally searching as the user types.
 */
public final class LithoTextInputLayout extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String text;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public Boolean isEditable;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public int inputType;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public TextWatcher watcher;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String defaultText;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public View otherView;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public List<String> options;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public FormHandler formHandler;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String pattern;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String patternErrorMessage;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public int minLength;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public int maxLength;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String minLengthErrorMessage;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String baseUrl;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String username;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String password;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String otherValue;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public int itemCount;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public LithoTextInputLayoutSpec.SearchableType type;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String hintText;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String imeAction;

    private LithoTextInputLayout() {
        super("LithoTextInputLayout");
    }

    public static LithoTextInputLayout.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static LithoTextInputLayout.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        LithoTextInputLayout.Builder builder = new LithoTextInputLayout.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new LithoTextInputLayout());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return LithoTextInputLayoutSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        LithoTextInputLayoutSpec.onMount(context, (android.widget.LinearLayout) content, text, isEditable, inputType, watcher, defaultText,
                otherView, options, formHandler, pattern, patternErrorMessage, minLength, maxLength, minLengthErrorMessage, baseUrl,
                username, password, otherValue, itemCount, type, hintText, null, null, null, null, imeAction, null);
    }

    public static final class Builder extends Component.Builder<LithoTextInputLayout.Builder> {
        public ComponentContext mContext;
        public LithoTextInputLayout mLithoTextInputLayout;
        private final String[] REQUIRED_PROPS_NAMES = {"text"};
        private final int REQUIRED_PROPS_COUNT = 1;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, LithoTextInputLayout component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mLithoTextInputLayout = component;
            mContext = context;
            mRequired.clear();
        }

        public LithoTextInputLayout.Builder text(String text) {
            mLithoTextInputLayout.text = text;
            mRequired.set(0);
            return this;
        }

        public LithoTextInputLayout.Builder isEditable(Boolean isEditable) {
            mLithoTextInputLayout.isEditable = isEditable;
            return this;
        }

        public LithoTextInputLayout.Builder inputType(int inputType) {
            mLithoTextInputLayout.inputType = inputType;
            return this;
        }

        public LithoTextInputLayout.Builder watcher(TextWatcher watcher) {
            mLithoTextInputLayout.watcher = watcher;
            return this;
        }

        public LithoTextInputLayout.Builder defaultText(String defaultText) {
            mLithoTextInputLayout.defaultText = defaultText;
            return this;
        }

        public LithoTextInputLayout.Builder otherView(View otherView) {
            mLithoTextInputLayout.otherView = otherView;
            return this;
        }

        public LithoTextInputLayout.Builder options(List<String> options) {
            mLithoTextInputLayout.options = options;
            return this;
        }

        public LithoTextInputLayout.Builder formHandler(FormHandler formHandler) {
            mLithoTextInputLayout.formHandler = formHandler;
            return this;
        }

        public LithoTextInputLayout.Builder pattern(String pattern) {
            mLithoTextInputLayout.pattern = pattern;
            return this;
        }

        public LithoTextInputLayout.Builder patternErrorMessage(String patternErrorMessage) {
            mLithoTextInputLayout.patternErrorMessage = patternErrorMessage;
            return this;
        }

        public LithoTextInputLayout.Builder minLength(int minLength) {
            mLithoTextInputLayout.minLength = minLength;
            return this;
        }

        public LithoTextInputLayout.Builder maxLength(int maxLength) {
            mLithoTextInputLayout.maxLength = maxLength;
            return this;
        }

        public LithoTextInputLayout.Builder minLengthErrorMessage(String minLengthErrorMessage) {
            mLithoTextInputLayout.minLengthErrorMessage = minLengthErrorMessage;
            return this;
        }

        public LithoTextInputLayout.Builder baseUrl(String baseUrl) {
            mLithoTextInputLayout.baseUrl = baseUrl;
            return this;
        }

        public LithoTextInputLayout.Builder username(String username) {
            mLithoTextInputLayout.username = username;
            return this;
        }

        public LithoTextInputLayout.Builder password(String password) {
            mLithoTextInputLayout.password = password;
            return this;
        }

        public LithoTextInputLayout.Builder otherValue(String otherValue) {
            mLithoTextInputLayout.otherValue = otherValue;
            return this;
        }

        public LithoTextInputLayout.Builder itemCount(int itemCount) {
            mLithoTextInputLayout.itemCount = itemCount;
            return this;
        }

        public LithoTextInputLayout.Builder type(LithoTextInputLayoutSpec.SearchableType type) {
            mLithoTextInputLayout.type = type;
            return this;
        }

        public LithoTextInputLayout.Builder hintText(String hintText) {
            mLithoTextInputLayout.hintText = hintText;
            return this;
        }

        public LithoTextInputLayout.Builder imeAction(String imeAction) {
            mLithoTextInputLayout.imeAction = imeAction;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mLithoTextInputLayout = (LithoTextInputLayout) component;
        }

        @Override
        public LithoTextInputLayout build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mLithoTextInputLayout;
        }

        @Override
        public LithoTextInputLayout.Builder getThis() {
            return this;
        }
    }
}
