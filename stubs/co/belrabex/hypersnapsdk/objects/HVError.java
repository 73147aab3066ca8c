// Stand-in for the capture SDK's error object (code and message), passed as the "hvError" extra.
package co.belrabex.hypersnapsdk.objects;

import java.io.Serializable;

public class HVError implements Serializable {
    private final int errorCode;
    private final String errorMessage;

    public HVError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "HVError(" + errorCode + ", " + errorMessage + ")";
    }
}
