/*
 * Runs the one-time-password check for the account's phone number, driven by bus events.
 * Subscriber methods read the number from the account profile (onOtpVerify takes it from the
 * event) and schedule POST requests through customRequestHandler. The two listener classes write a
 * per-number verified flag to SharedPreferences, maintain a set of codes received by SMS and a set
 * of rejected codes, and then either retry on error or post OtpResponseEvent. Which of these
 * happens depends on the shared autoCheck field. Several request paths are skipped once a number
 * is verified, so clearing the flag in onNewLoanApplication lets a new verification start.
 */
package com.brarilix.app.auth;

import android.content.SharedPreferences;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.db.Profile;
import com.brarilix.app.events.ApplicationOtpRequestEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.OnboardingEvent;
import com.brarilix.app.events.OtpRequestEvent;
import com.brarilix.app.events.OtpRequestOnCallApplicationEvent;
import com.brarilix.app.events.OtpRequestOnCallEvent;
import com.brarilix.app.events.OtpResponseEvent;
import com.brarilix.app.events.OtpSmsEvent;
import com.brarilix.app.events.OtpSmsVerifyEvent;
import com.brarilix.app.events.OtpVerifyEvent;
import com.brarilix.app.events.UserIdLoadEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.ProfileRecord;
import com.brarilix.app.userdata.sms.SmsReader;
import com.brarilix.common.LoanStatus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class OtpManager {
    /**
     * SharedPreferences key for the string set of codes received by SMS and not yet rejected.
     */
    private static final String OTP_SET_KEY = "otp-set";
    /**
     * Key for codes the server answered as not verified, or that were retired when a new loan
     * application started; saveOtp filters these out so a retired code is not stored again.
     */
    private static final String REJECTED_OTP_SET_KEY = "rejected-otp-set";

    @Inject public CustomRequestHandler customRequestHandler;
    @Inject public ClientConfigurationActiveRecord clientConfigurationActiveRecord;
    @Inject public EventBus mEventBus;
    @Inject public ProfileActiveRecord mProfileActiveRecord;
    @Inject public SharedPreferences mSharedPreferences;
    @Inject public SmsReader mSmsReader;
    @Inject public LoanActiveRecord mLoanActiveRecord;

    /**
     * Read by every listener: while true, request errors are retried and outcomes are not posted;
     * onOtpVerify sets it to false, after which listeners post OtpResponseEvent instead. Nothing
     * in this class sets it back to true.
     */
    private boolean autoCheck = true;

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the manager; that thread must have a looper, and the delayed re-run in onUserIdLoadEvent
     * executes on it.
     */
    private final Handler mHandler = new android.os.Handler();

    /**
     * Per-number preference key for the verified flag; for example, phone 5550100 gives
     * "OTP:5550100".
     */
    private String getKey(String phoneNumber) {
        return "OTP:" + phoneNumber;
    }

    /**
     * Looks up the profile by ACCOUNT_ID and returns null when there is none; every caller skips
     * its work on null.
     */
    private String getPhoneNumber() {
        Profile profile = mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);

        if(profile != null) {
            return profile.getPhoneNumber();
        }

        return null;
    }

    /**
     * A number counts as unverified until a listener writes true under its key, because a missing
     * key reads as false.
     */
    private boolean isVerified(String phoneNumber) {
        return mSharedPreferences.getBoolean(getKey(phoneNumber), false);
    }

    /**
     * Posts to the application OTP endpoint without checking the verified flag. The timeout starts
     * at 180000 ms (three minutes) and is replaced by the configured Volley timeout whenever the
     * configuration record is present. The listener gets a null otp, so a false answer here never
     * adds anything to the rejected set.
     */
    private void requestApplicationOtp(String phoneNumber) {
        final String uri = "/application/otp/";

        int timeOut = 180000;

        if(clientConfigurationActiveRecord != null) {
            timeOut = clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
        }

        final CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(timeOut);
        request.uri = uri;

        ApplicationOtpRequestListener listener = new ApplicationOtpRequestListener(uri, phoneNumber, true, null);

        customRequestHandler.schedulePostRequest(request, listener, listener);
    }

    /**
     * Posts to the same on-call endpoint as requestOtpOnCall but skips the verified check, so a
     * call is requested even for a number already marked verified.
     */
    private void requestOtpApplicationOnCall(String phoneNumber) {
        final String uri = "/otp/verifyOnCall/";

        int timeOut = 180000;

        if(clientConfigurationActiveRecord != null) {
            timeOut = clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
        }

        final CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(timeOut);
        request.uri = uri;

        OtpRequestListener listener = new OtpRequestListener(uri, phoneNumber, true, null);

        customRequestHandler.schedulePostRequest(request, listener, listener);
    }

    /**
     * Does nothing for a number already marked verified; otherwise sends the plain OTP request.
     */
    private void requestOtp(String phoneNumber) {
        if(!isVerified(phoneNumber)) {
            requestOtpWithoutCheckingVerified(phoneNumber);
        }
    }

    private void requestOtpOnCall(String phoneNumber) {
        if(!isVerified(phoneNumber)) {
            // Same request as requestOtpApplicationOnCall, sent only while the number is
            // unverified.
            final String uri = "/otp/verifyOnCall/";

            int timeOut = 180000;

            if(clientConfigurationActiveRecord != null) {
                timeOut = clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
            }

            final CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(timeOut);
            request.uri = uri;

            OtpRequestListener listener = new OtpRequestListener(uri, phoneNumber, true, null);

            customRequestHandler.schedulePostRequest(request, listener, listener);
        }
    }

    /**
     * Called directly where the verified flag must be ignored, as in onNewLoanApplication right
     * after that flag is cleared.
     */
    private void requestOtpWithoutCheckingVerified(String phoneNumber) {
        final String uri = "/otp/";

        int timeOut = 180000;

        if(clientConfigurationActiveRecord != null) {
            timeOut = clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
        }

        final CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(timeOut);
        request.uri = uri;

        OtpRequestListener listener = new OtpRequestListener(uri, phoneNumber, true, null);

        customRequestHandler.schedulePostRequest(request, listener, listener);
    }

    /**
     * Merges codes into the stored set after dropping any already rejected. For example, stored
     * {1111}, rejected {2222} and list [2222, 3333] store {1111, 3333}. removeAll edits the
     * caller's list, and commit writes synchronously before returning.
     */
    private void saveOtp(List<String> otpList){
        Set<String> otpSet = getOtpSet();

        otpList.removeAll(getRejectedOtpSet());

        otpSet.addAll(otpList);

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putStringSet(OTP_SET_KEY, otpSet);

        editor.commit();
    }

    private void verifyOtp(String phoneNumber, String otp, String src) {
        if(!isVerified(phoneNumber)) {

            int timeOut = 180000;

            if(clientConfigurationActiveRecord != null) {
                timeOut = clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
            }

            final CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(timeOut);
            // The code and source go straight into the query string; for example, otp 1234 from
            // SMS gives /otp/verify/?otp=1234&src=SMS.
            request.uri = "/otp/verify/?otp=" + otp + "&src=" + src;

            // This listener carries the code, so a false answer while autoCheck is true moves that
            // code from the stored set to the rejected set.
            ApplicationOtpRequestListener listener = new ApplicationOtpRequestListener(request.uri, phoneNumber, false, otp);

            customRequestHandler.schedulePostRequest(request, listener, listener);
        }
    }

    /**
     * Registers on the given bus before any field is set; the factory injects the fields,
     * including mEventBus used for posting, only afterwards, so subscriber methods depend on that
     * injection finishing before events arrive.
     */
    public OtpManager(EventBus eventBus) {
        eventBus.register(this);
    }

    /**
     * Returns a fresh copy because the set held by SharedPreferences must not be modified; callers
     * may change the copy freely but must write it back to keep the change.
     */
    public Set<String> getOtpSet(){
        return new HashSet<>(mSharedPreferences.getStringSet(OTP_SET_KEY, new HashSet<String>()));
    }

    public Set<String> getRejectedOtpSet(){
        return new HashSet<>(mSharedPreferences.getStringSet(REJECTED_OTP_SET_KEY, new HashSet<String>()));
    }

    @Subscribe
    public void onApplicationOtpRequest(ApplicationOtpRequestEvent applicationOtpRequestEvent) {
        if(getPhoneNumber() != null) {
            String message = "onOtpRequest " + applicationOtpRequestEvent + getPhoneNumber();
            requestApplicationOtp(getPhoneNumber());
        }
    }

    @Subscribe
    public void onNewLoanApplication(OnboardingEvent onboardingEvent) {
        // Acts only at the stage whose ordinal is 4, and only when at least one loan is found with
        // an empty first list and COMPLETED as the status filter.
        if(onboardingEvent.stage.ordinal() == 4) {
            if(mLoanActiveRecord.findLoans(new ArrayList<>(), Collections.singletonList(LoanStatus.COMPLETED)).size() > 0) {
                String phoneNumber = getPhoneNumber();

                if(phoneNumber != null) {
                    // For an already verified number, every stored code moves into the rejected
                    // set and the verified flag is reset in one commit, so the old codes cannot be
                    // accepted again. A new OTP is then requested whether or not the number was
                    // verified.
                    if(isVerified(phoneNumber)) {
                        Set<String> otpSet = getOtpSet();
                        Set<String> rejectedOtpSet = getRejectedOtpSet();

                        rejectedOtpSet.addAll(otpSet);
                        otpSet.clear();

                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                        editor.putBoolean(getKey(getPhoneNumber()), false);
                        editor.putStringSet(OTP_SET_KEY, otpSet);
                        editor.putStringSet(REJECTED_OTP_SET_KEY, rejectedOtpSet);
                        editor.commit();
                    }
                    requestOtpWithoutCheckingVerified(phoneNumber);
                }
            }
        }
    }

    @Subscribe
    public void onOtpApplicationRequestOnCall(OtpRequestOnCallApplicationEvent otpRequestOnCallApplicationEvent) {
        if(getPhoneNumber() != null) {
            requestOtpApplicationOnCall(getPhoneNumber());
        }
    }

    @Subscribe
    public void onOtpRequest(OtpRequestEvent otpRequestEvent) {
        if(getPhoneNumber() != null) {
            String message = "onOtpRequest " + otpRequestEvent + getPhoneNumber();
            requestOtp(getPhoneNumber());
        }
    }

    @Subscribe
    public void onOtpRequestOnCall(OtpRequestOnCallEvent otpRequestOnCall) {
        if(getPhoneNumber() != null) {
            requestOtpOnCall(getPhoneNumber());
        }
    }

    /**
     * Handles an SMS code only for a known, unverified number: it is saved and sent for
     * verification with source SMS. OtpSmsVerifyEvent is posted on the main thread right after the
     * request is scheduled, before any server answer.
     */
    @Subscribe
    public void onOtpSmsEvent(OtpSmsEvent otpSmsEvent) {
        String otp = otpSmsEvent.getOtp();
        String phoneNumber = getPhoneNumber();

        if(phoneNumber != null) {
            if(!isVerified(phoneNumber)) {
                if(otp != null) {
                    List<String> otpList = new ArrayList<>();
                    otpList.add(otp);

                    saveOtp(otpList);

                    verifyOtp(phoneNumber, otp, "SMS");
                    mEventBus.postOnMainThread(new OtpSmsVerifyEvent());
                }
            }
        }
    }

    @Subscribe
    public void onOtpVerify(OtpVerifyEvent otpVerifyEvent) {
        // Uses the number carried by the event rather than the profile's number, and sends source
        // APP.
        verifyOtp(otpVerifyEvent.mobileNumber, otpVerifyEvent.otp, "APP");

        // Set after scheduling; listeners read the field when their callbacks run, so from then on
        // errors are reported as OtpResponseEvent(false) instead of being retried.
        autoCheck = false;
    }

    @Subscribe
    public void onUserIdLoadEvent(final UserIdLoadEvent userIdLoadEvent) {
        ProfileRecord settingRecord = (ProfileRecord) mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);

        // Waits for the profile to have a remote id; until then the handler re-runs this method
        // with the same event every 5000 ms (five seconds), with no limit on attempts.
        if(settingRecord != null && settingRecord.getRemoteId() != null) {
            String phoneNumber = getPhoneNumber();

            if(phoneNumber != null) {
                isVerified(phoneNumber);
            }
        } else {
            //Reschedule using delay
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onUserIdLoadEvent(userIdLoadEvent);
                }
            }, 5000);
        }
    }

    /**
     * Handles answers to code verification and application OTP requests. The autoCheck tests in
     * its callbacks read the enclosing manager's field.
     */
    public class ApplicationOtpRequestListener implements Response.Listener, Response.ErrorListener{
        public String uri;
        public String phoneNumber;
        public String otp;

        public ApplicationOtpRequestListener(String uri, String phoneNumber, boolean autoCheck, String otp) {
            this.uri = uri;
            this.phoneNumber = phoneNumber;
            this.otp = otp;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            if(!autoCheck){
                mEventBus.post(new OtpResponseEvent(false));
            }else{
                int timeOut = 180000;

                if(clientConfigurationActiveRecord != null) {
                    timeOut = clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
                }

                final CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(timeOut);
                request.uri = uri;
                // On error with autoCheck true, the same uri is posted again after 5*1000 = 5000
                // ms, reusing this listener. Each failure schedules one more attempt until a
                // response arrives or autoCheck turns false.
                request.delay = 5*1000;

                customRequestHandler.schedulePostRequest(request, this, this);
            }
        }

        @Override
        public void onResponse(Object response) {
            // The response is cast to String, and parseBoolean returns true only for "true" in any
            // letter case, so any other body, including null, counts as not verified.
            boolean verified = Boolean.parseBoolean((String) response);

            if(verified) {
                // A true answer marks the number verified, which then stops requestOtp,
                // requestOtpOnCall, verifyOtp and onOtpSmsEvent from acting for it.
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putBoolean(getKey(phoneNumber), true);
                editor.commit();

                if(!autoCheck){
                    mEventBus.post(new OtpResponseEvent(true));
                }
            }else{
                // With autoCheck true, a false answer posts nothing; the rejected code, if any,
                // moves to the rejected set so saveOtp will not store it again. With autoCheck
                // false, only the failure event is posted and the stored sets stay unchanged.
                if(autoCheck){
                    if(otp != null){
                        Set<String> otpSet = getOtpSet();
                        otpSet.remove(otp);

                        Set<String> rejectedOtpSet = getRejectedOtpSet();
                        rejectedOtpSet.add(otp);

                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                        editor.putStringSet(OTP_SET_KEY, otpSet);
                        editor.putStringSet(REJECTED_OTP_SET_KEY, rejectedOtpSet);
                        editor.commit();
                    }
                }else{
                    mEventBus.post(new OtpResponseEvent(false));
                }
            }
        }
    }

    /**
     * Handles answers to plain and on-call OTP requests. It holds no code, so a false answer never
     * touches the stored sets, and it reads the manager's autoCheck field the same way
     * ApplicationOtpRequestListener does.
     */
    public class OtpRequestListener implements Response.Listener, Response.ErrorListener {
        public String uri;
        public String phoneNumber;

        public OtpRequestListener(String uri, String phoneNumber, boolean autoCheck, String broadcastSource) {
            this.uri =  uri;
            this.phoneNumber = phoneNumber;
        }

        public void onErrorResponse(VolleyError volleyError) {
            if(!autoCheck){
                mEventBus.post(new OtpResponseEvent(false));
            }else{
                int timeOut = 180000;

                if(clientConfigurationActiveRecord != null) {
                    timeOut = clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
                }

                final CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(timeOut);
                request.uri = uri;
                request.delay = 5*1000;

                customRequestHandler.schedulePostRequest(request, this, this);
            }
        }

        public void onResponse(Object response) {
            boolean verified = Boolean.parseBoolean((String) response);

            if(verified) {
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putBoolean(getKey(phoneNumber), true);
                editor.commit();

                if(!autoCheck){
                    mEventBus.post(new OtpResponseEvent(true));
                }
            }else{
                if(!autoCheck){
                    mEventBus.post(new OtpResponseEvent(false));
                }
            }
        }
    }
}
