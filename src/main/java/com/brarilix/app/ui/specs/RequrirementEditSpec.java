/*
 * Runs a phone-number change and OTP verification flow as a Litho layout spec whose screen is
 * picked by an NTCErrorStates state value. Each layout pass reports the current state to the
 * DataUpdater. It builds a content column and an optional action button for that state, and posts
 * edits to the host's top and bottom LinearLayouts onto the main thread. The phone watcher, OTP
 * watcher, click listener and OTP response callback move the flow forward through
 * RequrirementEdit's static state updaters, and each update brings a new layout pass. Listeners
 * capture the state values of the pass that built them.
 */
package com.brarilix.app.ui.specs;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.Row;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.LayoutSpec;
import com.facebook.litho.annotations.OnCreateInitialState;
import com.facebook.litho.annotations.OnCreateLayout;
import com.facebook.litho.annotations.OnUpdateState;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.State;
import com.facebook.litho.fresco.FrescoImage;
import com.facebook.litho.widget.Text;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.brarilix.app.data.NTCErrorStates;
import com.brarilix.app.data.OTPEditData;
import com.brarilix.app.data.PhoneNumberEditData;
import com.brarilix.app.data.RequirementEditData;
import com.brarilix.app.events.OtpResponseEvent;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;

import in.rebase.app.R;

import java.util.ArrayList;

import static com.facebook.yoga.YogaAlign.CENTER;

@LayoutSpec
public class RequrirementEditSpec {


    /**
     * Callbacks into the host. onProfileUpdate gets the number captured when the send button is
     * pressed. onOtpUpdate gets the captured OTP and a callback for the result. resendOtp is
     * reached from the OTP field, and changeState is called with the current state on every layout
     * pass.
     */
    public interface DataUpdater {
        void onProfileUpdate(String number);
        void onOtpUpdate(String otp, ActionUtilities.OTPResponse response);
        void resendOtp();
        void changeState(NTCErrorStates state);
    }

    /**
     * Only the state comes from a prop. Because disabled starts false, the button is clickable
     * before any input, and a click then carries a null phone number or OTP.
     */
    @OnCreateInitialState
    public static void OnCreateInitialState(
            ComponentContext c,
            StateValue<NTCErrorStates> state,
            StateValue<Boolean> hideKeyBoard,
            StateValue<String> otpData,
            StateValue<String> phoneNumber,
            StateValue<Boolean> newInit,
            StateValue<Boolean> phoneNumberError,
            StateValue<Boolean> disabled,
            @Prop NTCErrorStates mState

    ) {
        state.set(mState);
        hideKeyBoard.set(false);
        otpData.set(null);
        phoneNumber.set(null);
        newInit.set(true);
        phoneNumberError.set(false);
        disabled.set(false);
    }

    @OnUpdateState
    public static void onStatechanged(StateValue<NTCErrorStates> state, NTCErrorStates newState) {
        state.set(newState);
    }

    @OnUpdateState
    public static void onHideKeyBoard(StateValue<Boolean> hideKeyBoard, Boolean newState) {
        hideKeyBoard.set(newState);
    }

    @OnUpdateState
    public static void onNewInit(StateValue<Boolean> newInit, Boolean value) {
        newInit.set(value);
    }

    @OnUpdateState
    public static void onOtpUpdate(StateValue<String> otpData, String value) {
        otpData.set(value);
    }


    @OnUpdateState
    public static void onPhoneNumberUpdate(StateValue<String> phoneNumber, String value) {
        phoneNumber.set(value);
    }

    @OnUpdateState
    public static void onPhoneError(StateValue<Boolean> phoneNumberError, Boolean value) {
        phoneNumberError.set(value);
    }

    @OnUpdateState
    public static void onButtonDiabled(StateValue<Boolean> disabled, Boolean value) {
        disabled.set(value);
    }

    /**
     * Result callback handed to the host with the OTP. Both outcomes set newInit to true, which
     * reaches the OTP field as firstInit, and then pick OTP_VERIFIED or OTP_INPUT_ERROR.
     */
    public static class CustomOtpResponse implements ActionUtilities.OTPResponse {

        public ComponentContext componentContext;

        public CustomOtpResponse(ComponentContext componentContext) {
            this.componentContext = componentContext;
        }

        @Override
        public void onOTPResponse(final OtpResponseEvent event) {
            // Only the verified flag of the event is read; any other outcome counts as an input
            // error.
            if(event.verified) {
                RequrirementEdit.onNewInit(componentContext, true);
                RequrirementEdit.onStatechanged(componentContext, NTCErrorStates.OTP_VERIFIED);

            }else{
                RequrirementEdit.onNewInit(componentContext, true);
                RequrirementEdit.onStatechanged(componentContext, NTCErrorStates.OTP_INPUT_ERROR);
            }
        }
    }


    /**
     * Returns a root column holding the content column and a button column. As side effects it
     * also reports the state and posts replacements for the host containers.
     */
    @OnCreateLayout
    public static Component onCreateLayout(
            final ComponentContext c,
            @State NTCErrorStates state,
            @State Boolean disabled,
            @State String phoneNumber,
            @State String otpData,
            @State  Boolean newInit,
            @State  Boolean hideKeyBoard,
            @State Boolean  phoneNumberError,
            @Prop Boolean firstInit,
            @Prop DataUpdater dataUpdater,
            @Prop NTCErrorStates initialState,
            @Prop LinearLayout topContainer,
            @Prop LinearLayout bottomContainer,
            @Prop LinearLayout parent,
            @Prop OTPInputFieldSpec.TextWatcherProvider textWatcherProvider,
            @Prop PhoneNumberEditData phoneNumberEditData,
            @Prop OTPEditData otpEditData,
            @Prop RequirementEditData requirementEditData
    ) {
        // Runs on every pass, including passes caused only by the disabled or keyboard flags, so
        // the host can receive the same state several times in a row.
        dataUpdater.changeState(state);

        // The switch fills these in. A null topText leaves the bottom container alone, and iconUrl
        // and topErrorText decide the top container below.
        String topText = null;
        String btnText = "";
        String clickType = "";
        String topErrorText = null;
        String iconUrl = null;


        // The content column is 150dp tall and 90% wide; only OTP_VERIFIED raises it.
        Column.Builder contentView =
                Column.create(c)
                        .heightDip(150)
                        .widthPercent(90)
                        .alignContent(CENTER)
                        .alignSelf(CENTER).justifyContent(YogaJustify.CENTER).alignItems(CENTER)
                        .paddingRes(YogaEdge.HORIZONTAL, R.dimen.spacing_medium)
                        .paddingRes(YogaEdge.VERTICAL, R.dimen.spacing_medium);


        // A new phone watcher is built on each pass and starts from the current disabled flag.
        CustomTextWatcher textWatcher = new CustomTextWatcher(c, dataUpdater, phoneNumberEditData, disabled);

        // Children are gathered here and appended to the content column once the container updates
        // have been posted.
        ArrayList<Component.Builder<?>> components = new ArrayList<>();

        // A null state throws here. While a check is pending (OTP_WAIT) the content column shows the
        // loading spinner and, per the check below, no button is shown.
        switch (state) {
            // Shows three centred lines: a description, the masked number in bold, and a bottom
            // description. Color.parseColor throws IllegalArgumentException if a colour string
            // from the data cannot be parsed.
            case CHANGE_PHONE_NUMBER:
                topText = requirementEditData.getInfoScreenTopText();
                iconUrl = requirementEditData.getInfoScreenIconUrl();
                components.add(Text.create(c)
                        .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_regular))
                        .alignSelf(CENTER)
                        .textAlignment(TextAlignment.CENTER).marginDip(YogaEdge.VERTICAL, 5).textSizeDip(12).textColor(Color.parseColor(requirementEditData.getInfoScreenTopDescColor()))
                        .text(requirementEditData.getInfoScreenTopDesc()));
                components.add(Text.create(c)
                        .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_bold))
                        .alignSelf(CENTER)
                        .textAlignment(TextAlignment.CENTER).marginDip(YogaEdge.VERTICAL, 5).textSizeDip(14)
                        .text(requirementEditData.getInfoScreenMaskedNumber()));
                components.add(Text.create(c)
                        .alignSelf(CENTER)
                        .textAlignment(TextAlignment.CENTER)
                        .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_regular))
                        .marginDip(YogaEdge.VERTICAL, 5)
                        .textSizeDip(12).textColor(Color.parseColor(requirementEditData.getInfoScreenBottomDescColor()))
                        .text(requirementEditData.getInfoScreenBottomDesc()));
                // The click type tells CustomOnclickListener which transition to run.
                clickType = "change_number";
                btnText = requirementEditData.getInfoScreenActionLabel();
                break;
            // The phone field receives the watcher built above, and the keyboard, error and
            // newInit states it updates, so each keystroke result redraws the field.
            case PHONE_NUMBER_UPDATE:
                components.add(
                        Column.create(c)
                                .child(
                                        PhoneNumberField.create(c)
                                                .widthPercent(100).hideKeyBoard(hideKeyBoard)
                                                .numberError(phoneNumberError).isNewInit(newInit)
                                                .phoneNumberEditData(phoneNumberEditData)
                                                .alignSelf(CENTER)
                                                .textWatcher(textWatcher))
                                .widthPercent(100));
                topText = phoneNumberEditData.getTopText();
                iconUrl = phoneNumberEditData.getTopIconUrl();
                btnText = phoneNumberEditData.getPhoneEditActionLabel();
                clickType = "send_otp";
                break;

            // A new OTP watcher is built on each pass. The stored phone number is shown through
            // profilePhoneNumber, and the host's textWatcherProvider is passed through.
            case OTP_INPUT_NEW:
                topText = otpEditData.getTopText();
                iconUrl = otpEditData.getTopIconUrl();
                String btnTxt = otpEditData.getMainActionLabel();
                CustomOtpTextwatcher textwatcher = new CustomOtpTextwatcher(c, dataUpdater);
                components.add(
                        Column.create(c)
                                .child(
                                        OTPInputField.create(c).otpWatcher(textwatcher).widthPercent(100).firstInit(newInit)
                                                .profilePhoneNumber(phoneNumber)
                                                .otpEditData(otpEditData)
                                                .textWatcherProvider(textWatcherProvider)
                                                .alignSelf(CENTER))
                                .widthPercent(100));
                btnText = btnTxt;
                clickType = "verify_otp";
                break;


            // On success the host's top and bottom containers are removed from parent. The removal
            // is posted because view changes must run on the main thread.
            case OTP_VERIFIED:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(topContainer);
                        parent.removeView(bottomContainer);
                    }
                });
                // Taller column to hold the animation and its label.
                contentView.heightDip(240);
                LottieAnimation.Builder lottieAnimation = LottieAnimation.create(c).animationUrl(otpEditData.getOtpVerifiedAnimUrl()).heightDip(otpEditData.getOtpVerifiedImageHeight()).widthDip(otpEditData.getOtpVerifiedImageWidth());
                components.add(
                        Column.create(c).child(lottieAnimation).child(Text.create(c).text(requirementEditData.getOtpVerifiedScreenLabel()).textSizeDip(requirementEditData.getOtpVerifiedScreenLabelSize())
                                .textColor(Color.parseColor(requirementEditData.getOtpVerifiedScreenLabelColor())).textAlignment(TextAlignment.CENTER).alignSelf(CENTER))
                                .alignItems(CENTER).justifyContent(YogaJustify.CENTER).alignContent(CENTER).widthPercent(100));
                break;

            // The same OTP field as OTP_INPUT_NEW, with otpError(true) and a full-height column.
            // No icon URL is set, so the top container gets the error heading.
            case OTP_INPUT_ERROR:
                topText = otpEditData.getTopText();
                topErrorText = otpEditData.getErrorTopText();
                components.add(
                        Column.create(c)
                                .child(
                                        OTPInputField.create(c).otpWatcher(new CustomOtpTextwatcher(c, dataUpdater)).widthPercent(100).firstInit(newInit).otpError(true)
                                                .profilePhoneNumber(phoneNumber)
                                                .otpEditData(otpEditData)
                                                .textWatcherProvider(textWatcherProvider)
                                                .alignSelf(CENTER))
                                .widthPercent(100).heightPercent(100).alignItems(CENTER)
                );
                btnText = otpEditData.getErrorActionLabel();
                clickType = "verify_otp";
                break;

            // No top text or button is set, so only the spinner is shown and the bottom container
            // keeps its earlier text.
            case OTP_WAIT:
                components.add(Row.create(c).child(Loading.create(c).transparent(true)).widthPercent(100).heightPercent(100));
                break;
        }
        // The top container shows the icon if there is one, otherwise the error heading, otherwise
        // it is cleared. OTP_INPUT_ERROR sets no icon, so its error heading is shown. OTP_VERIFIED
        // and OTP_WAIT set neither, so the container is emptied.
        if(iconUrl != null)
        {
            String finalIconUrl = iconUrl;
            // The Fresco controller loads the icon URI. FIT_XY stretches the image to 32 by 36dp
            // whatever its aspect ratio.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(finalIconUrl).build();

            final FrescoImage.Builder imageBuilder = FrescoImage.create(c)
                    .marginDip(YogaEdge.VERTICAL,5)
                    .scaleType(ScalingUtils.ScaleType.FIT_XY)
                    .widthDip(32)
                    .heightDip(36)
                    .controller(controller);

            // Layout may run off the main thread, so the container swap is posted. Until the post
            // runs, the container still shows its previous content.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // The image is wrapped in its own LithoView because topContainer is a plain
                    // Android view.
                    LithoView secondaryView = LithoView.create(c, imageBuilder.build());
                    topContainer.removeAllViews();
                    topContainer.addView(secondaryView);
                }
            });


        }

        else if(topErrorText != null){
            // The error heading is 16dp bold text, coloured from otpEditData.
            Text.Builder err = Text.create(c)
                    .text(topErrorText)
                    .textSizeDip(16)
                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_bold))
                    .textColor(Color.parseColor(otpEditData.getErrorTopTextColor()));


            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LithoView errorTopText = LithoView.create(c, err.build());
                    topContainer.removeAllViews();
                    topContainer.addView(errorTopText);
                }
            });
        }

        else
        {
            // Clears any icon or heading left from an earlier state.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    topContainer.removeAllViews();
                }
            });
        }



        // The button column is always 80dp tall, even when empty, so the content keeps its place.
        Column.Builder btnView = Column.create(c).alignContent(CENTER).heightDip(80);
        if(state != NTCErrorStates.OTP_WAIT && state != NTCErrorStates.OTP_VERIFIED)
        {
            // The listener captures this pass's otpData, phoneNumber and disabled values. A later
            // state change builds a new button and listener with fresh values.
            Button.Builder btn = Button.create(c).text(btnText).widthPercent(90).disabled(disabled).clickListener(new CustomOnclickListener(clickType, c, dataUpdater, otpData, phoneNumber, disabled));
            btnView.child(btn);
        }

        // The bottom container is only replaced when there is top text. In OTP_WAIT and
        // OTP_VERIFIED it keeps its earlier content unless it has already been removed.
        if(topText != null)
        {


            // Headline text for the bottom container, 85% wide and 14dp bold.
            Text.Builder mainTxt = Text.create(c).typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_bold)).alignSelf(CENTER)
                    .textAlignment(TextAlignment.CENTER).marginDip(YogaEdge.VERTICAL, 5).widthPercent(85);

            mainTxt.textSizeDip(14);
            mainTxt.text(topText);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LithoView topTxtLithoView = LithoView.create(c, mainTxt.build());
                    bottomContainer.removeAllViews();
                    bottomContainer.addView(topTxtLithoView);
                }
            });
        }

        // Children keep the order in which the switch added them.
        for(Component.Builder<?> component : components){
            contentView.child(component);
        }

        return Column.create(c).alignItems(CENTER).child(contentView).child(btnView).build();

    }


    /**
     * Checks phone input on each change. For example, with a required start of "9" and end of "1",
     * "9876543211" is 10 characters and matches, so it is stored and the button is enabled.
     * "8876543211" only sets the phone error.
     */
    public static class CustomTextWatcher implements TextWatcher{

        public ComponentContext c;
        /**
         * Stops repeated disabling updates while the length stays away from 10. It is set to true
         * here and never reset, but a new watcher is built on each layout pass.
         */
        public boolean buttonDisabled;
        public DataUpdater dataUpdater;
        public PhoneNumberEditData phoneNumberEditData;

        public CustomTextWatcher(ComponentContext context, DataUpdater dataUpdater, PhoneNumberEditData phoneNumberEditData, boolean disabled){
            this.c = context;
            this.buttonDisabled = disabled;
            this.dataUpdater = dataUpdater;
            this.phoneNumberEditData = phoneNumberEditData;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {
                // Only exactly 10 characters are checked; 9 or 11 characters take the else branch.
                if (s.toString().length() == 10) {
                    RequrirementEdit.onNewInit(c, false);
                    RequrirementEdit.onHideKeyBoard(c, true);
                    s.toString();
                    // If either getter returns null, startsWith or endsWith throws
                    // NullPointerException.
                    String startWith = phoneNumberEditData.getPhoneStartsWith();
                    String endWith = phoneNumberEditData.getPhoneEndsWith();
                    if (s.toString().startsWith(startWith) && s.toString().endsWith(endWith)) {
                        RequrirementEdit.onPhoneError(c, false);
                        RequrirementEdit.onPhoneNumberUpdate(c, s.toString());
                        // The button is enabled only after a matching number has been stored, so
                        // send_otp carries that number.
                        RequrirementEdit.onButtonDiabled(c, false);
                    }
                    else {
                        // A wrong prefix or suffix leaves the disabled flag and the stored number
                        // unchanged.
                        RequrirementEdit.onPhoneError(c, true);
                    }
                }
                else{
                    // Shows the keyboard again and disables the button once, so the last valid
                    // number cannot be sent after the text is edited.
                    if(!buttonDisabled) {
                        buttonDisabled = true;
                        RequrirementEdit.onHideKeyBoard(c, false);
                        RequrirementEdit.onNewInit(c, false);
                        RequrirementEdit.onButtonDiabled(c, true);
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Chooses a transition by comparing buttonType with fixed strings. An unmatched type does
     * nothing.
     */
    public static class CustomOnclickListener implements View.OnClickListener {


        public String buttonType;
        public ComponentContext c;
        public DataUpdater dataUpdater;
        public String otp;
        public String phoneNumber;
        public boolean disabled;

        public CustomOnclickListener(String buttonType, ComponentContext c, DataUpdater dataUpdater, String otp, String phoneNumber, boolean disabled ){
            this.c = c;
            this.otp = otp;
            this.phoneNumber = phoneNumber;
            this.dataUpdater = dataUpdater;
            this.buttonType = buttonType;
            this.disabled = disabled;
        }

        @Override
        public void onClick(View v) {
            // Uses the disabled value captured when the listener was built, so a click is ignored
            // if the button was disabled at that pass.
            if(!disabled) {
                if (buttonType.equals("change_number")) {
                    RequrirementEdit.onStatechanged(c, NTCErrorStates.PHONE_NUMBER_UPDATE);
                    RequrirementEdit.onButtonDiabled(c, true);
                }
                else if (buttonType.equals("edit_number")) {
                    RequrirementEdit.onButtonDiabled(c, true);
                    RequrirementEdit.onStatechanged(c, NTCErrorStates.PHONE_NUMBER_UPDATE);
                }
                else if (buttonType.equals("verify_otp")) {
                    // The spinner state is set before the host is asked to check the OTP.
                    // CustomOtpResponse later switches to the verified or error screen.
                    RequrirementEdit.onStatechanged(c, NTCErrorStates.OTP_WAIT);
                    dataUpdater.onOtpUpdate(otp, new CustomOtpResponse(c));
                    RequrirementEdit.onNewInit(c, true);
                    RequrirementEdit.onButtonDiabled(c, true);
                }
                else if (buttonType.equals("send_otp")) {
                    RequrirementEdit.onNewInit(c, true);
                    // Moves to OTP entry before the host is given the number. The button stays
                    // disabled until the OTP watcher's onFilled enables it.
                    RequrirementEdit.onStatechanged(c, NTCErrorStates.OTP_INPUT_NEW);
                    RequrirementEdit.onButtonDiabled(c, true);
                    dataUpdater.onProfileUpdate(phoneNumber);
                }
                else if (buttonType.equals("phone_edit"))
                {
                    RequrirementEdit.onNewInit(c, true);
                    RequrirementEdit.onButtonDiabled(c, true);
                    RequrirementEdit.onStatechanged(c, NTCErrorStates.PHONE_NUMBER_UPDATE);
                }
            }

        }
    }

    /**
     * Connects the OTP field to the flow. onFilled returns to OTP_INPUT_NEW, which clears the
     * error screen when a new code is entered after OTP_INPUT_ERROR.
     */
    public static class CustomOtpTextwatcher implements OTPInputFieldSpec.OtpWatcher{

        public ComponentContext componentContext;
        public DataUpdater dataUpdater;

        public CustomOtpTextwatcher(ComponentContext componentContext, DataUpdater dataUpdater){
            this.componentContext = componentContext;
            this.dataUpdater = dataUpdater;
        }

        @Override
        public void onFilled(String otp) {
                RequrirementEdit.onNewInit(componentContext, false);
                RequrirementEdit.onStatechanged(componentContext, NTCErrorStates.OTP_INPUT_NEW);
                // The OTP is stored before the button is enabled, so the next verify click carries
                // it.
                RequrirementEdit.onOtpUpdate(componentContext, otp);
                RequrirementEdit.onButtonDiabled(componentContext, false);
        }

        @Override
        public void resend() {
            // Asks the host to resend, then sets newInit to true, which the OTP field receives as
            // firstInit.
            dataUpdater.resendOtp();
            RequrirementEdit.onNewInit(componentContext, true);
        }

        @Override
        public void onPhoneEdit() {
            // Returns to the phone screen without touching the disabled flag, so the button keeps
            // its current enabled or disabled value.
            RequrirementEdit.onStatechanged(componentContext, NTCErrorStates.PHONE_NUMBER_UPDATE);
        }
    }

}
