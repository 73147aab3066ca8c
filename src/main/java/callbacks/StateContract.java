package callbacks;

/**
 * Marker contract whose nested StateHolder carries no methods.
 */
public interface StateContract {

    /**
     * Empty marker; AadhaarContractImpl.reportError casts holders to OtpResultCallback, so other
     * implementations throw there.
     */
    interface StateHolder {

    }
}
