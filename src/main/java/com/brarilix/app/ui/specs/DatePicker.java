package com.brarilix.app.ui.specs;

import com.brarilix.app.ui.view.FormHandler;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import com.fenbelix.core.view.DatePickerEditText;
import java.util.BitSet;
import java.util.Calendar;

/**
 * Component for DatePickerSpec: a date form field.
 */
public final class DatePicker extends Component {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public Calendar defaultDate;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String heading;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public DatePickerEditText.DateChange listener;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public FormHandler formHandler;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String errorMessage;

    private DatePicker() {
        super("DatePicker");
    }

    public static DatePicker.Builder create(ComponentContext context) {
        return create(context, 0, 0);
    }

    public static DatePicker.Builder create(ComponentContext context, int defStyleAttr, int defStyleRes) {
        DatePicker.Builder builder = new DatePicker.Builder();
        builder.init(context, defStyleAttr, defStyleRes, new DatePicker());
        return builder;
    }

    @Override
    protected Object onCreateMountContent(android.content.Context context) {
        return DatePickerSpec.onCreateMountContent(context);
    }

    @Override
    protected void onMount(ComponentContext context, Object content) {
        DatePickerSpec.onMount(context, (android.widget.LinearLayout) content, defaultDate, heading, listener, formHandler, errorMessage);
    }

    public static final class Builder extends Component.Builder<DatePicker.Builder> {
        public ComponentContext mContext;
        public DatePicker mDatePicker;
        private final String[] REQUIRED_PROPS_NAMES = {};
        private final int REQUIRED_PROPS_COUNT = 0;
        private final BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes, DatePicker component) {
            super.init(context, defStyleAttr, defStyleRes, component);
            mDatePicker = component;
            mContext = context;
            mRequired.clear();
        }

        public DatePicker.Builder defaultDate(Calendar defaultDate) {
            mDatePicker.defaultDate = defaultDate;
            return this;
        }

        public DatePicker.Builder heading(String heading) {
            mDatePicker.heading = heading;
            return this;
        }

        public DatePicker.Builder listener(DatePickerEditText.DateChange listener) {
            mDatePicker.listener = listener;
            return this;
        }

        public DatePicker.Builder formHandler(FormHandler formHandler) {
            mDatePicker.formHandler = formHandler;
            return this;
        }

        public DatePicker.Builder errorMessage(String errorMessage) {
            mDatePicker.errorMessage = errorMessage;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            mDatePicker = (DatePicker) component;
        }

        @Override
        public DatePicker build() {
            checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
            return mDatePicker;
        }

        @Override
        public DatePicker.Builder getThis() {
            return this;
        }
    }
}
