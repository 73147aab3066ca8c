// Stand-in for the offline-KYC SDK's configuration: appId, appKey, the preset share code and the
// transaction id.
package co.belrabex.hyperokyc;

public class HVOKYCConfig {
    public String appId;
    public String appKey;
    public String shareCode;
    public String transactionId;

    public HVOKYCConfig(String appId, String appKey, String shareCode, String transactionId) {
        this.appId = appId;
        this.appKey = appKey;
        this.shareCode = shareCode;
        this.transactionId = transactionId;
    }
}
