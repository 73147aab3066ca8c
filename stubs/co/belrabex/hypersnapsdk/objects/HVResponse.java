// Stand-in for the capture SDK's result: the captured image and the server's answer for it.
package co.belrabex.hypersnapsdk.objects;

import org.json.JSONObject;

public class HVResponse {
    protected String imageURI;
    protected String fullImageURI;
    protected JSONObject apiResult;
    protected JSONObject apiHeaders;

    public HVResponse() {
    }

    public HVResponse(String imageURI, JSONObject apiResult) {
        this.imageURI = imageURI;
        this.fullImageURI = imageURI;
        this.apiResult = apiResult;
    }

    public String getImageURI() {
        return imageURI;
    }

    public String getFullImageURI() {
        return fullImageURI;
    }

    public JSONObject getApiResult() {
        return apiResult;
    }
}
