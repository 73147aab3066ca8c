/*
 * Lays out a fixed personal-details form as one Litho column: a date picker, a small "Gender"
 * label, a three-choice radio group, and two text inputs for the current address and its pincode,
 * padded 32dp top and bottom and 16dp at the sides. The component has no props and no state.
 * Callers get it through create, whose Builder wraps one new instance and hands that same instance
 * back from build.
 */
package com.brarilix.app.ui.specs;

import android.text.InputType;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaEdge;

import in.rebase.app.R;

import java.util.Arrays;

public final class RegistrationPersonalDetails extends Component {

    private RegistrationPersonalDetails() {
        super("RegistrationPersonalDetails");
    }

    /**
     * Passes 0 for both style arguments, so no default style attribute or resource is applied.
     */
    public static RegistrationPersonalDetails.Builder create(ComponentContext c) {
        return create(c, 0, 0);
    }

    @Override
    public Component onCreateLayout(ComponentContext c) {
        // Children stack top to bottom in the order they are added. The radio group's 32dp bottom
        // margin separates the gender choice from the address fields.
        return Column.create(c)
                .child(DatePicker.create(c))
                .child(Text.create(c)
                        .text("Gender")
                        .textSizeSp(11.57F)
                        .textColorRes(R.color.secondary_text)
                        .marginDip(YogaEdge.TOP, 4))
                .child(CustomRadioGroup.create(c).values(Arrays.asList("Male","Female","Trans")).marginDip(YogaEdge.BOTTOM, 32))
                .child(SCTextInputLayout.create(c).text("Current Address"))
                .child(SCTextInputLayout.create(c).text("Current Address Pincode").inputType(InputType.TYPE_CLASS_NUMBER))
                .paddingDip(YogaEdge.VERTICAL, 32)
                .paddingDip(YogaEdge.HORIZONTAL, 16)
                .build();
    }

    public static RegistrationPersonalDetails.Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
        RegistrationPersonalDetails.Builder builder = new RegistrationPersonalDetails.Builder();
        // Each call builds a new instance, so two create calls never share a component.
        builder.init(c, defStyleAttr, defStyleRes, new RegistrationPersonalDetails());
        return builder;
    }

    /**
     * Left empty because the component keeps no state.
     */
    @Override
    public void createInitialState(ComponentContext c) {}

    public static final class Builder extends Component.Builder<RegistrationPersonalDetails.Builder> {
        public ComponentContext mContext;
        public RegistrationPersonalDetails mRegistrationPersonalDetails;

        /**
         * Stores the instance that build will return; super.init links it to the base builder with
         * the given style arguments.
         */
        private void init(ComponentContext context, int defStyleAttr, int defStyleRes,
                RegistrationPersonalDetails registrationPersonalDetails) {
            super.init(context, defStyleAttr, defStyleRes, registrationPersonalDetails);
            this.mRegistrationPersonalDetails = registrationPersonalDetails;
            this.mContext = context;
        }

        @Override
        public void setComponent(Component component) {
            mRegistrationPersonalDetails = (RegistrationPersonalDetails) component;
        }

        /**
         * Returns the stored instance as is, without copying it or checking any props.
         */
        @Override
        public RegistrationPersonalDetails build() {
            return mRegistrationPersonalDetails;
        }

        @Override
        public RegistrationPersonalDetails.Builder getThis() {
            return this;
        }
    }
}
