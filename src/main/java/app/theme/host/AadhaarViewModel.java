/*
 * Holds the LiveData channels between AadhaarEntryFragment and its callbacks: CaptchaCallback and
 * AadhaarErrorHandler set values, and the fragment's observer fields react. Each channel starts
 * with no value, so no observer runs until something is set.
 */
package app.theme.host;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.response.AadhaarOtp;
import api.response.Captcha;
import callbacks.AadhaarContract;
import callbacks.TransactionContract;
import remote.TransactionContractImpl;
import remote.TransactionErrorContractImpl;

public class AadhaarViewModel extends ViewModel {

    public final AadhaarContract repository;
    public final TransactionContract kycRepository;
    public MutableLiveData<AadhaarOtp> sessionLiveData;
    public MutableLiveData<Captcha> captchaLiveData;
    public MutableLiveData<Boolean> loadingLiveData, submitLiveData, shareCodeErrorLiveData;
    public MutableLiveData<String> securityCodeErrorLiveData, errorLiveData, aadhaarErrorLiveData, loadErrorLiveData;


    public AadhaarViewModel() {
        super();
        // Both repositories are static singletons created on first use, so every ViewModel shares
        // the same objects; submitObserver relies on repository being a TransactionContractImpl.
        if (TransactionContractImpl.instance == null) {
            TransactionContractImpl.instance = new TransactionContractImpl();
        }
        repository = TransactionContractImpl.instance;
        if (TransactionErrorContractImpl.instance == null) {
            TransactionErrorContractImpl.instance = new TransactionErrorContractImpl();
        }
        kycRepository = TransactionErrorContractImpl.instance;

        sessionLiveData = new MutableLiveData<>();
        captchaLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        captchaLiveData = new MutableLiveData<>();
        securityCodeErrorLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        submitLiveData = new MutableLiveData<>();
        shareCodeErrorLiveData = new MutableLiveData<>();
        loadErrorLiveData = new MutableLiveData<>();
        aadhaarErrorLiveData = new MutableLiveData<>();
    }
}
