// Stand-in for the capture SDK's credentials and switches.
package co.belrabex.hypersnapsdk.objects;

public class HyperSnapSDKConfig {
    private String appId;
    private String appKey;
    private String accessToken;
    private HyperSnapParams.Region hyperSnapRegion = HyperSnapParams.Region.India;
    private boolean shouldUseSensorBiometrics;
    private boolean shouldUseSHA256Signature;

    public String getAppId() { return appId; }

    public void setAppId(String appId) { this.appId = appId; }

    public String getAppKey() { return appKey; }

    public void setAppKey(String appKey) { this.appKey = appKey; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public HyperSnapParams.Region getHyperSnapRegion() { return hyperSnapRegion; }

    public void setHyperSnapRegion(HyperSnapParams.Region region) { this.hyperSnapRegion = region; }

    public boolean isShouldUseSensorBiometrics() { return shouldUseSensorBiometrics; }

    public void setShouldUseSensorBiometrics(boolean value) { this.shouldUseSensorBiometrics = value; }

    public boolean isShouldUseSHA256Signature() { return shouldUseSHA256Signature; }

    public void setShouldUseSHA256Signature(boolean value) { this.shouldUseSHA256Signature = value; }
}
