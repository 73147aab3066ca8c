// Stand-in for the capture SDK's selfie capture settings (extras "config" and "hvFaceConfig").
// JSON parameters are kept as text so the object stays Serializable.
package co.belrabex.hypersnapsdk.objects;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class HVFaceConfig implements Serializable {

    public enum LivenessMode { NONE, TEXTURELIVENESS }

    private String faceCaptureTitle;
    private boolean shouldUseBackCamera;
    private boolean shouldUseZoom;
    private boolean shouldReturnFullImageUrl;
    private boolean checkForFaceTilt;
    private String customLoaderClass;
    private int cropImageWaterMarkTextSizePx = 12;
    private int fullImageWaterMarkTextSizePx = 24;
    private int waterMarkColor = 0xFFFFFFFF;
    private String livenessAPIParameters;
    private String livenessAPIHeaders;
    private LivenessMode livenessMode = LivenessMode.TEXTURELIVENESS;

    public void setFaceCaptureTitle(String title) { this.faceCaptureTitle = title; }

    public String getFaceCaptureTitle() { return faceCaptureTitle; }

    public boolean getShouldUseBackCamera() { return shouldUseBackCamera; }

    public void setShouldUseBackCamera(boolean shouldUseBackCamera) { this.shouldUseBackCamera = shouldUseBackCamera; }

    public boolean isShouldUseZoom() { return shouldUseZoom; }

    public void setShouldUseZoom(boolean shouldUseZoom) { this.shouldUseZoom = shouldUseZoom; }

    public String getCustomLoaderClass() { return customLoaderClass; }

    public void setCustomLoaderClass(String customLoaderClass) { this.customLoaderClass = customLoaderClass; }

    public int getCropImageWaterMarkTextSizePx() { return cropImageWaterMarkTextSizePx; }

    public int getFullImageWaterMarkTextSizePx() { return fullImageWaterMarkTextSizePx; }

    public int getWaterMarkColor() { return waterMarkColor; }

    public boolean shouldCheckForFaceTilt() { return checkForFaceTilt; }

    public void setShouldCheckForFaceTilt(boolean check) { this.checkForFaceTilt = check; }

    public boolean isShouldReturnFullImageUrl() { return shouldReturnFullImageUrl; }

    public void setShouldReturnFullImageUrl(boolean value) { this.shouldReturnFullImageUrl = value; }

    public void setLivenessAPIParameters(JSONObject parameters) { this.livenessAPIParameters = parameters.toString(); }

    public JSONObject getLivenessAPIParameters() { return parse(livenessAPIParameters); }

    public void setLivenessAPIHeaders(JSONObject headers) { this.livenessAPIHeaders = headers.toString(); }

    public JSONObject getLivenessAPIHeaders() { return parse(livenessAPIHeaders); }

    public void setLivenessMode(LivenessMode mode) { this.livenessMode = mode; }

    public LivenessMode getLivenessMode() { return livenessMode; }

    private static JSONObject parse(String text) {
        try {
            return text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
