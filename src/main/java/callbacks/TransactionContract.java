package callbacks;

public interface TransactionContract {

    /**
     * Empty marker; handlers cast it to AadhaarErrorHandler, which every implementer must be.
     */
    interface TransactionCallback {

    }
}
