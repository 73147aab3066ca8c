package co.belrabex.hypersnapsdk.listeners;

import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import java.io.Serializable;

/**
 * Receives the selfie capture's outcome: an error, or the response with the image.
 */
public interface FaceCaptureCompletionHandler extends Serializable
{
    void onResult(HVError error, HVResponse response);
}
