// Stand-in for the offline-KYC SDK's configuration: a = appId, b = appKey, c = preset share code,
// d = transaction id.
package co.belrabex.hyperokyc;

public class HVOKYCConfig {
    public String a;
    public String b;
    public String c;
    public String d;

    public HVOKYCConfig(String appId, String appKey, String shareCode, String transactionId) {
        this.a = appId;
        this.b = appKey;
        this.c = shareCode;
        this.d = transactionId;
    }
}
