// Stand-in for the capture SDK's response being built during capture, with earlier retake attempts.
package co.belrabex.hypersnapsdk.objects;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HVBaseResponse extends HVResponse {
    private String action;
    private String retakeMessage;
    private int attemptsCount;
    private List<HVBaseResponse> retakeAttemptResponses = new ArrayList<>();

    public void setAction(String action) { this.action = action; }

    public String getAction() { return action; }

    public void setApiHeaders(JSONObject apiHeaders) { this.apiHeaders = apiHeaders; }

    public void setImageURI(String imageURI) {
        this.imageURI = imageURI;
        if (fullImageURI == null) fullImageURI = imageURI;
    }

    public void setFullImageURI(String fullImageURI) { this.fullImageURI = fullImageURI; }

    public void setApiResult(JSONObject apiResult) { this.apiResult = apiResult; }

    public void setRetakeMessage(String retakeMessage) { this.retakeMessage = retakeMessage; }

    public String getRetakeMessage() { return retakeMessage; }

    public void setAttemptsCount(int attemptsCount) { this.attemptsCount = attemptsCount; }

    public int getAttemptsCount() { return attemptsCount; }

    public List<HVBaseResponse> getRetakeAttemptResponses() { return retakeAttemptResponses; }

    public void setRetakeAttemptResponses(List<HVBaseResponse> responses) { this.retakeAttemptResponses = responses; }
}
