// Stand-in for the capture SDK's OCR call holder (obfuscated imaging.c_2): only its result callback
// type is used.
package co.belrabex.hypersnapsdk.imaging;

import co.belrabex.hypersnapsdk.objects.HVError;

import org.json.JSONObject;

public class OcrCall {

    /** The OCR answer: whether to retake (with the message and action), the result and headers, or an error. */
    public interface ResultCallback {
        void onResult(boolean retry, String retakeMessage, String action, JSONObject result, JSONObject headers, HVError error);
    }
}
