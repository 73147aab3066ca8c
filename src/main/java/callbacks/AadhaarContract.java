/*
 * Callback contract delivering either an error message or a Captcha.
 */
package callbacks;

import api.response.Captcha;

public interface AadhaarContract {

    interface AadhaarCallback {
        void onError(String errorMessage);

        void onSuccess(Captcha response);
    }
}
