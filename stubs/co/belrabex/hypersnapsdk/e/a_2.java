// Stand-in for the capture SDK's holder of the app's selfie completion handler.
package co.belrabex.hypersnapsdk.e;

import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;

public class a_2 {

    private static a_2 instance;
    public FaceCaptureCompletionHandler b;

    public static a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }
}
