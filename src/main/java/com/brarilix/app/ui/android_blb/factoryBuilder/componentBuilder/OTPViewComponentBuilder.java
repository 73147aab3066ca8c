package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.OTPViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.fenbelix.core.view.CustomOtpBLBView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The boxed OTP entry (CustomOtpBLBView). The OTP is the form value under the component's id and
 * is required in full; once every box is filled the component's dataUri opens with the OTP
 * appended, when the spec gives one.
 */
public class OTPViewComponentBuilder extends BaseComponentBuilder {

    private CustomOtpBLBView otpView;
    private boolean complete;

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        OTPViewData data = SerializerUtility.fromJson(component.toString(), OTPViewData.class);
        otpView = new CustomOtpBLBView(context, null);
        String uri = data.getUri();
        String dataUri = data.getDataUri();
        // The redirect belongs to the completed OTP, not to a tap on the boxes.
        data.setUri(null);
        dynamicViewHelper.setViewDataValues(context, otpView, data);
        otpView.setOtpListener(new CustomOtpBLBView.OTPCompleteListener() {
            @Override
            public void onOtpComplete(String otp) {
                complete = true;
                if (uri != null && dataUri != null) {
                    dynamicViewHelper.urlRedirection(context, new UrlRedirectionParam(uri, dataUri + otp).setDomainUri(data.getDomainUri()));
                }
            }

            @Override
            public void onOtpIncomplete() {
                complete = false;
            }
        });
        if (data.getId() != null && DynamicViewFragment.formListeners != null) {
            BlbValidation filled = new BlbValidation() {
                @Override
                public boolean isValid() {
                    return complete;
                }

                @Override
                public void showError() {
                    otpView.editTexts.get(0).setError("Enter the OTP");
                }
            };
            DynamicViewFragment.formListeners.add(new FormListener(this, data.getId(), new ArrayList<>(Collections.singletonList(filled))));
        }
        return otpView;
    }

    @Override
    public String getFormValue() {
        return otpView.getOtp();
    }

    @Override
    public boolean isFormListenerAllowed() {
        return otpView.isShown();
    }
}
