// Stand-in for the offline-KYC SDK's error: its code (11 = flow closed by the user).
package co.belrabex.hyperokyc;

public class HVOKYCError {
    public final int code;

    public HVOKYCError(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "HVOKYCError(" + code + ")";
    }
}
