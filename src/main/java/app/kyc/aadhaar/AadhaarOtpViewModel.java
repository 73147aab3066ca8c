/*
 * Holds the OTP screen's state across configuration changes: three LiveData streams the fragment
 * observes, plus a StateContract repository. The first construction creates the shared
 * AadhaarContractImpl instance, and later ones reuse it.
 */
package app.kyc.aadhaar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.response.AadhaarContent;

import callbacks.StateContract;

import remote.AadhaarContractImpl;

public class AadhaarOtpViewModel extends ViewModel {

	public final StateContract repository;
	public final MutableLiveData<AadhaarContent> otpResult;
	public final MutableLiveData<String> errorMessage;
	public final MutableLiveData<Boolean> showError;

	public AadhaarOtpViewModel() {
		if (AadhaarContractImpl.instance == null) {
			AadhaarContractImpl.instance = new AadhaarContractImpl();
		}
		this.repository = AadhaarContractImpl.instance;
		this.otpResult = new MutableLiveData<AadhaarContent>();
		this.errorMessage = new MutableLiveData<String>();
		this.showError = new MutableLiveData<Boolean>();
	}

}
