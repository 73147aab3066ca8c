/*
 * Single-method callback handing back an API call's HVError and HVResponse.
 */
package co.belrabex.hypersnapsdk.listeners;

import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

public interface APICompletionCallback
{
    void onComplete(HVError error, HVResponse response);
}
