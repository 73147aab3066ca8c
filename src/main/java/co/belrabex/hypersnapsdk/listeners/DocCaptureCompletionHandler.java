/*
 * Serializable callback receiving a document capture's outcome as an HVError and HVResponse pair.
 */
package co.belrabex.hypersnapsdk.listeners;

import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import java.io.Serializable;

public interface DocCaptureCompletionHandler extends Serializable
{
    void onComplete(HVError error, HVResponse response) ;
}
