// Stand-in for the offline-KYC SDK's error: a is the code (11 = flow closed by the user).
package co.belrabex.hyperokyc;

public class HVOKYCError {
    public final int a;

    public HVOKYCError(int code) {
        this.a = code;
    }

    @Override
    public String toString() {
        return "HVOKYCError(" + a + ")";
    }
}
