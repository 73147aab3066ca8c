package app.kyc.config;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.response.KycConfig;

/**
 * State of the configuration call: configLoaded and kycConfig on success, configError when the
 * call failed.
 */
public class KycConfigViewModel extends ViewModel {
    public final MutableLiveData<Boolean> configLoaded = new MutableLiveData<>();
    public final MutableLiveData<KycConfig> kycConfig = new MutableLiveData<>();
    public final MutableLiveData<Boolean> configError = new MutableLiveData<>();
}
