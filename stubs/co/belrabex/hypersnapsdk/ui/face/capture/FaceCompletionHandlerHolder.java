// Stand-in for the capture SDK's holder of the app's selfie completion handler (obfuscated e.a_2).
package co.belrabex.hypersnapsdk.ui.face.capture;

import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;

public class FaceCompletionHandlerHolder {

    private static FaceCompletionHandlerHolder instance;
    public FaceCaptureCompletionHandler completionHandler;

    public static FaceCompletionHandlerHolder getInstance() {
        if (instance == null) {
            instance = new FaceCompletionHandlerHolder();
        }
        return instance;
    }
}
