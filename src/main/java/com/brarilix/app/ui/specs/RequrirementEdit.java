/*
 * Carries ten props and seven state values for a Litho component whose layout and state rules live
 * in RequrirementEditSpec. The Builder writes props straight into a new instance and marks the
 * seven required ones in a bitset, which build checks. When state is first created, the spec fills
 * the seven values from the initState prop, and onCreateLayout passes the state and every prop
 * back to the spec. Static updater methods send numbered StateUpdate objects through the context.
 * The state container's applyStateUpdate routes each number to the matching spec handler, and
 * transferState and makeShallowCopy decide how those values move between instances.
 */
package com.brarilix.app.ui.specs;

import android.widget.LinearLayout;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.StateContainer;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import com.brarilix.app.data.NTCErrorStates;
import com.brarilix.app.data.OTPEditData;
import com.brarilix.app.data.PhoneNumberEditData;
import com.brarilix.app.data.RequirementEditData;

import java.util.BitSet;

public final class RequrirementEdit extends Component {

    /**
     * Builder setters write props directly into these public fields, and onCreateLayout reads
     * them. The otpEditData, phoneNumberEditData and requirementEditData props are optional; the
     * other seven must be set before build.
     */
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public RequrirementEditSpec.DataUpdater dataUpdater;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public LinearLayout iconLayout;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public NTCErrorStates initState;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public LinearLayout mainLayout;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public OTPEditData otpEditData;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public Boolean otpVerified;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public PhoneNumberEditData phoneNumberEditData;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public RequirementEditData requirementEditData;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public OTPInputFieldSpec.TextWatcherProvider textWatcherProvider;

    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public LinearLayout topTextLayout;

    private RequrirementEdit() {
        super("RequrirementEdit");
    }

    public static RequrirementEdit.Builder create(ComponentContext c) {
        return create(c, 0, 0);
    }

    /**
     * Casts the framework's container to the concrete type so the seven typed state fields can be
     * read and written.
     */
    private RequrirementEditStateContainer getStateContainerImpl(ComponentContext c) {
        return (RequrirementEditStateContainer) super.getStateContainer(c);
    }

    /**
     * Each updater does nothing when the context has no component scope, because there would be no
     * component to send the update to. The plain form queues the update asynchronously, exactly
     * like the Async form, and the Sync form applies it synchronously.
     */
    public static void onButtonDiabled(ComponentContext c, Boolean disabled) {
        if (c.getComponentScope() == null) {
            return;
        }
        // Id 4 selects the buttonDisabled case in applyStateUpdate. The string labels the update
        // and does not choose the state field.
        c.updateStateAsync(new StateContainer.StateUpdate(4, disabled), "updateState:RequrirementEdit.onButtonDiabled");
    }

    public static void onButtonDiabledAsync(ComponentContext c, Boolean disabled) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(4, disabled), "updateState:RequrirementEdit.onButtonDiabled");
    }

    public static void onButtonDiabledSync(ComponentContext c, Boolean disabled) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateSync(new StateContainer.StateUpdate(4, disabled), "updateState:RequrirementEdit.onButtonDiabled");
    }

    public static void onHideKeyBoard(ComponentContext c, Boolean hide) {
        if (c.getComponentScope() == null) {
            return;
        }
        // Id 5 targets hideKeyboard.
        c.updateStateAsync(new StateContainer.StateUpdate(5, hide), "updateState:RequrirementEdit.onHideKeyBoard");
    }

    public static void onHideKeyBoardAsync(ComponentContext c, Boolean hide) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(5, hide), "updateState:RequrirementEdit.onHideKeyBoard");
    }

    public static void onHideKeyBoardSync(ComponentContext c, Boolean hide) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateSync(new StateContainer.StateUpdate(5, hide), "updateState:RequrirementEdit.onHideKeyBoard");
    }

    public static void onNewInit(ComponentContext c, Boolean mInit) {
        if (c.getComponentScope() == null) {
            return;
        }
        // Id 3 targets newInit.
        c.updateStateAsync(new StateContainer.StateUpdate(3, mInit), "updateState:RequrirementEdit.onNewInit");
    }

    public static void onNewInitAsync(ComponentContext c, Boolean mInit) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(3, mInit), "updateState:RequrirementEdit.onNewInit");
    }

    public static void onNewInitSync(ComponentContext c, Boolean mInit) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateSync(new StateContainer.StateUpdate(3, mInit), "updateState:RequrirementEdit.onNewInit");
    }

    /**
     * For example, onOtpUpdate(c, "1234") sends StateUpdate(1, "1234"). Case 1 wraps the current
     * otpValue, passes it and "1234" to the spec's onOtpUpdate, and stores whatever value the spec
     * leaves.
     */
    public static void onOtpUpdate(ComponentContext c, String otp) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(1, otp), "updateState:RequrirementEdit.onOtpUpdate");
    }

    public static void onOtpUpdateAsync(ComponentContext c, String otp) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(1, otp), "updateState:RequrirementEdit.onOtpUpdate");
    }

    public static void onOtpUpdateSync(ComponentContext c, String otp) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateSync(new StateContainer.StateUpdate(1, otp), "updateState:RequrirementEdit.onOtpUpdate");
    }

    public static void onPhoneError(ComponentContext c, Boolean phoneErr) {
        if (c.getComponentScope() == null) {
            return;
        }
        // Id 6 targets phoneError.
        c.updateStateAsync(new StateContainer.StateUpdate(6, phoneErr), "updateState:RequrirementEdit.onPhoneError");
    }

    public static void onPhoneErrorAsync(ComponentContext c, Boolean phoneErr) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(6, phoneErr), "updateState:RequrirementEdit.onPhoneError");
    }

    public static void onPhoneErrorSync(ComponentContext c, Boolean phoneErr) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateSync(new StateContainer.StateUpdate(6, phoneErr), "updateState:RequrirementEdit.onPhoneError");
    }

    public static void onPhoneNumberUpdate(ComponentContext c, String phoneNumber) {
        if (c.getComponentScope() == null) {
            return;
        }
        // Id 2 targets phoneNumber.
        c.updateStateAsync(new StateContainer.StateUpdate(2, phoneNumber), "updateState:RequrirementEdit.onPhoneNumberUpdate");
    }

    public static void onPhoneNumberUpdateAsync(ComponentContext c, String phoneNumber) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(2, phoneNumber), "updateState:RequrirementEdit.onPhoneNumberUpdate");
    }

    public static void onPhoneNumberUpdateSync(ComponentContext c, String phoneNumber) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateSync(new StateContainer.StateUpdate(2, phoneNumber), "updateState:RequrirementEdit.onPhoneNumberUpdate");
    }

    public static void onStatechanged(ComponentContext c, NTCErrorStates errorState) {
        if (c.getComponentScope() == null) {
            return;
        }
        // Id 0 targets the NTCErrorStates value held in the states field.
        c.updateStateAsync(new StateContainer.StateUpdate(0, errorState), "updateState:RequrirementEdit.onStatechanged");
    }

    public static void onStatechangedAsync(ComponentContext c, NTCErrorStates errorState) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateAsync(new StateContainer.StateUpdate(0, errorState), "updateState:RequrirementEdit.onStatechanged");
    }

    public static void onStatechangedSync(ComponentContext c, NTCErrorStates errorState) {
        if (c.getComponentScope() == null) {
            return;
        }
        c.updateStateSync(new StateContainer.StateUpdate(0, errorState), "updateState:RequrirementEdit.onStatechanged");
    }

    @Override
    public void createInitialState(ComponentContext c) {
        // Seven empty holders are handed to the spec, which fills them, using the initState prop
        // where it needs it. Any holder the spec leaves unset gives a null state field.
        StateValue<NTCErrorStates> states = new StateValue<>();
        StateValue<Boolean> buttonDisabled = new StateValue<>();
        StateValue<String> phoneNumber = new StateValue<>();
        StateValue<String> otpValue = new StateValue<>();
        StateValue<Boolean> newInit = new StateValue<>();
        StateValue<Boolean> hideKeyboard = new StateValue<>();
        StateValue<Boolean> phoneError = new StateValue<>();
        RequrirementEditSpec.OnCreateInitialState(c, states, buttonDisabled, phoneNumber, otpValue, newInit,
                hideKeyboard, phoneError, initState);
        // The values are copied from the holders into the container only after the spec returns,
        // so each field gets its final value.
        getStateContainerImpl(c).states = states.get();
        getStateContainerImpl(c).buttonDisabled = buttonDisabled.get();
        getStateContainerImpl(c).phoneNumber = phoneNumber.get();
        getStateContainerImpl(c).otpValue = otpValue.get();
        getStateContainerImpl(c).newInit = newInit.get();
        getStateContainerImpl(c).hideKeyboard = hideKeyboard.get();
        getStateContainerImpl(c).phoneError = phoneError.get();
    }

    @Override
    public Component onCreateLayout(ComponentContext c) {
        // Reads all seven state values from the container and passes them, together with all ten
        // props, to the spec. The argument order must match the spec's onCreateLayout signature.
        return RequrirementEditSpec.onCreateLayout(c, getStateContainerImpl(c).states,
                getStateContainerImpl(c).buttonDisabled, getStateContainerImpl(c).phoneNumber,
                getStateContainerImpl(c).otpValue, getStateContainerImpl(c).newInit,
                getStateContainerImpl(c).hideKeyboard, getStateContainerImpl(c).phoneError,
                otpVerified, dataUpdater, initState, iconLayout, topTextLayout, mainLayout, textWatcherProvider,
                phoneNumberEditData, otpEditData, requirementEditData);
    }

    /**
     * Copies every state field from the old container into the new one, so a replacing instance
     * keeps its phone number, OTP and flags instead of starting over. A state field left out here
     * would be lost.
     */
    @Override
    public void transferState(StateContainer previousStateContainer, StateContainer nextStateContainer) {
        RequrirementEditStateContainer previous = (RequrirementEditStateContainer) previousStateContainer;
        RequrirementEditStateContainer next = (RequrirementEditStateContainer) nextStateContainer;
        next.buttonDisabled = previous.buttonDisabled;
        next.hideKeyboard = previous.hideKeyboard;
        next.newInit = previous.newInit;
        next.otpValue = previous.otpValue;
        next.phoneError = previous.phoneError;
        next.phoneNumber = previous.phoneNumber;
        next.states = previous.states;
    }

    public static RequrirementEdit.Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
        RequrirementEdit.Builder builder = new RequrirementEdit.Builder();
        // Every create call wraps a new instance, so builders never share a component.
        builder.init(c, defStyleAttr, defStyleRes, new RequrirementEdit());
        return builder;
    }

    @Override
    public RequrirementEditStateContainer createStateContainer() {
        return new RequrirementEditStateContainer();
    }

    /**
     * The copy gets its own new, empty container, so state written on the copy does not change the
     * original's container.
     */
    @Override
    public RequrirementEdit makeShallowCopy() {
        RequrirementEdit edit = (RequrirementEdit) super.makeShallowCopy();
        edit.setStateContainer(new RequrirementEditStateContainer());
        return edit;
    }

    /**
     * Returning true tells the framework that this component needs a state container and a call to
     * createInitialState.
     */
    @Override
    public boolean hasState() {
        return true;
    }

    public static final class Builder extends Component.Builder<RequrirementEdit.Builder> {
        public ComponentContext mContext;
        public RequrirementEdit mRequrirementEdit;
        /**
         * The order of these names must match the bit indexes used by the setters, from 0 for
         * dataUpdater to 6 for topTextLayout, so that a missing prop is reported under the right
         * name.
         */
        private final String[] REQUIRED_PROPS_NAMES = {"dataUpdater", "iconLayout", "initState", "mainLayout",
                "otpVerified", "textWatcherProvider", "topTextLayout"};
        private final int REQUIRED_PROPS_COUNT;
        private final BitSet mRequired;

        public Builder() {
            REQUIRED_PROPS_COUNT = 7;
            // Holds one bit for each required prop, set by its setter. The optional ...Data
            // setters set no bit.
            mRequired = new BitSet(7);
        }

        private void init(ComponentContext context, int defStyleAttr, int defStyleRes,
                RequrirementEdit requrirementEdit) {
            super.init(context, defStyleAttr, defStyleRes, requrirementEdit);
            this.mRequrirementEdit = requrirementEdit;
            this.mContext = context;
            // Clearing the bits makes props marked for an earlier instance not count toward this
            // one.
            mRequired.clear();
        }

        public RequrirementEdit.Builder dataUpdater(RequrirementEditSpec.DataUpdater dataUpdater) {
            mRequrirementEdit.dataUpdater = dataUpdater;
            mRequired.set(0);
            return this;
        }

        public RequrirementEdit.Builder iconLayout(LinearLayout iconLayout) {
            mRequrirementEdit.iconLayout = iconLayout;
            mRequired.set(1);
            return this;
        }

        public RequrirementEdit.Builder initState(NTCErrorStates initState) {
            mRequrirementEdit.initState = initState;
            mRequired.set(2);
            return this;
        }

        public RequrirementEdit.Builder mainLayout(LinearLayout mainLayout) {
            mRequrirementEdit.mainLayout = mainLayout;
            mRequired.set(3);
            return this;
        }

        /**
         * This prop is optional, so it sets no bit and build does not require it.
         */
        public RequrirementEdit.Builder otpEditData(OTPEditData otpEditData) {
            mRequrirementEdit.otpEditData = otpEditData;
            return this;
        }

        public RequrirementEdit.Builder otpVerified(Boolean otpVerified) {
            mRequrirementEdit.otpVerified = otpVerified;
            mRequired.set(4);
            return this;
        }

        public RequrirementEdit.Builder phoneNumberEditData(PhoneNumberEditData phoneNumberEditData) {
            mRequrirementEdit.phoneNumberEditData = phoneNumberEditData;
            return this;
        }

        public RequrirementEdit.Builder requirementEditData(RequirementEditData requirementEditData) {
            mRequrirementEdit.requirementEditData = requirementEditData;
            return this;
        }

        @Override
        public void setComponent(Component component) {
            // Swaps the instance that later setters write into and that build returns. The
            // required-prop bits are not reset here.
            mRequrirementEdit = (RequrirementEdit) component;
        }

        public RequrirementEdit.Builder textWatcherProvider(OTPInputFieldSpec.TextWatcherProvider textWatcherProvider) {
            mRequrirementEdit.textWatcherProvider = textWatcherProvider;
            mRequired.set(5);
            return this;
        }

        public RequrirementEdit.Builder topTextLayout(LinearLayout topTextLayout) {
            mRequrirementEdit.topTextLayout = topTextLayout;
            mRequired.set(6);
            return this;
        }

        @Override
        public RequrirementEdit build() {
            // checkArgs rejects the build if any of the seven bits is still clear, naming the
            // missing props. If all are set, the same instance that the setters filled is
            // returned.
            Component.Builder.checkArgs(7, mRequired, REQUIRED_PROPS_NAMES);
            return mRequrirementEdit;
        }

        @Override
        public RequrirementEdit.Builder getThis() {
            return this;
        }
    }

    public static class RequrirementEditStateContainer extends StateContainer {
        /**
         * Each field holds one state value, and applyStateUpdate changes it. Update ids map as 0
         * states, 1 otpValue, 2 phoneNumber, 3 newInit, 4 buttonDisabled, 5 hideKeyboard, 6
         * phoneError.
         */
        @com.facebook.litho.annotations.Comparable(type = 13)
        public Boolean buttonDisabled;

        @com.facebook.litho.annotations.Comparable(type = 13)
        public Boolean hideKeyboard;

        @com.facebook.litho.annotations.Comparable(type = 13)
        public Boolean newInit;

        @com.facebook.litho.annotations.Comparable(type = 13)
        public String otpValue;

        @com.facebook.litho.annotations.Comparable(type = 13)
        public Boolean phoneError;

        @com.facebook.litho.annotations.Comparable(type = 13)
        public String phoneNumber;

        @com.facebook.litho.annotations.Comparable(type = 13)
        public NTCErrorStates states;

        // The update type is the id passed by the static updaters of RequrirementEdit.
        @Override
        public void applyStateUpdate(StateContainer.StateUpdate stateUpdate) {
            // Every updater passes a single argument, so params[0] holds the new value. Its cast
            // must match the field type chosen by the id.
            Object[] params = stateUpdate.params;
            switch (stateUpdate.type) {
                case 0:
                    {
                        // The current value goes into a StateValue so the spec handler can read it
                        // and replace it. The result is written back into the field afterward.
                        StateValue<NTCErrorStates> value = new StateValue<>();
                        value.set(states);
                        RequrirementEditSpec.onStatechanged(value, (NTCErrorStates) params[0]);
                        states = value.get();
                        break;
                    }
                case 1:
                    {
                        StateValue<String> value = new StateValue<>();
                        value.set(otpValue);
                        RequrirementEditSpec.onOtpUpdate(value, (String) params[0]);
                        otpValue = value.get();
                        break;
                    }
                case 2:
                    {
                        StateValue<String> value = new StateValue<>();
                        value.set(phoneNumber);
                        RequrirementEditSpec.onPhoneNumberUpdate(value, (String) params[0]);
                        phoneNumber = value.get();
                        break;
                    }
                case 3:
                    {
                        StateValue<Boolean> value = new StateValue<>();
                        value.set(newInit);
                        RequrirementEditSpec.onNewInit(value, (Boolean) params[0]);
                        newInit = value.get();
                        break;
                    }
                case 4:
                    {
                        StateValue<Boolean> value = new StateValue<>();
                        value.set(buttonDisabled);
                        RequrirementEditSpec.onButtonDiabled(value, (Boolean) params[0]);
                        buttonDisabled = value.get();
                        break;
                    }
                case 5:
                    {
                        StateValue<Boolean> value = new StateValue<>();
                        value.set(hideKeyboard);
                        RequrirementEditSpec.onHideKeyBoard(value, (Boolean) params[0]);
                        hideKeyboard = value.get();
                        break;
                    }
                case 6:
                    {
                        StateValue<Boolean> value = new StateValue<>();
                        value.set(phoneError);
                        RequrirementEditSpec.onPhoneError(value, (Boolean) params[0]);
                        phoneError = value.get();
                        break;
                    }
                // An id outside 0 to 6 changes nothing.
                default:
                    break;
            }
        }
    }
}
