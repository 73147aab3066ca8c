/*
 * Lays out a fixed work-details form as one Litho column: a spinner with two occupation choices
 * and 32dp of space below it, a numeric "Monthly Income" field and a "PAN Number" text field,
 * padded 16dp at the sides and 32dp top and bottom. The component keeps no props or state. create
 * wraps one new instance in a Builder whose build hands that same instance back.
 */
package com.brarilix.app.ui.specs;

import android.text.InputType;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.yoga.YogaEdge;

import java.util.Arrays;

public final class RegistrationWorkForm extends Component {

    private RegistrationWorkForm() {
        super("RegistrationWorkForm");
    }

    public static RegistrationWorkForm.Builder create(ComponentContext c) {
        return create(c, 0, 0);
    }

    @Override
    public Component onCreateLayout(ComponentContext c) {
        return Column.create(c)
                .child(CustomSpinnerLitho.create(c).values(Arrays.asList("Shop Owner","Student")).marginDip(YogaEdge.BOTTOM, 32))
                .child(SCTextInputLayout.create(c).text("Monthly Income").inputType(InputType.TYPE_CLASS_NUMBER))
                .child(SCTextInputLayout.create(c).text("PAN Number"))
                .paddingDip(YogaEdge.HORIZONTAL, 16)
                .paddingDip(YogaEdge.VERTICAL, 32)
                .build();
    }

    public static RegistrationWorkForm.Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
        RegistrationWorkForm.Builder builder = new RegistrationWorkForm.Builder();
        // A new instance on every call keeps separate create calls from sharing a component.
        builder.init(c, defStyleAttr, defStyleRes, new RegistrationWorkForm());
        return builder;
    }

    /**
     * Empty because there is no state to set up.
     */
    @Override
    public void createInitialState(ComponentContext c) {}

    public static final class Builder extends Component.Builder<RegistrationWorkForm.Builder> {
        public ComponentContext mContext;
        public RegistrationWorkForm mRegistrationWorkForm;

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes,
                RegistrationWorkForm registrationWorkForm) {
            super.init(context, defStyleAttr, defStyleRes, registrationWorkForm);
            this.mRegistrationWorkForm = registrationWorkForm;
            this.mContext = context;
        }

        @Override
        public void setComponent(Component component) {
            mRegistrationWorkForm = (RegistrationWorkForm) component;
        }

        /**
         * Returns the instance set by init or setComponent, with no required-prop check.
         */
        @Override
        public RegistrationWorkForm build() {
            return mRegistrationWorkForm;
        }

        @Override
        public RegistrationWorkForm.Builder getThis() {
            return this;
        }
    }
}
