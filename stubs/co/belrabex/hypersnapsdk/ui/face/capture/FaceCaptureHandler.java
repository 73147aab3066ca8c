// Stand-in for the capture SDK's face capture handler: only its crop result listener is used.
package co.belrabex.hypersnapsdk.ui.face.capture;

import java.util.List;

public class FaceCaptureHandler {

    public interface FaceCropResultListener {
        /** path is null when no crop was made; bounds are the face box in pixels. */
        void onFaceCropResult(String path, List<Integer> bounds);
    }
}
