// Stand-in for the capture SDK's remote configuration body (Gson); unknown keys are ignored.
package co.belrabex.hypersnapsdk.remote;

import com.google.gson.annotations.SerializedName;

public class RemoteConfig2 {
    @SerializedName("useCamera2")
    public boolean useCamera2;
    @SerializedName("analytics")
    public boolean analytics = true;
}
