/*
 * Reports the outcome of initialization: onSuccess carries no data, and onError carries an
 * HVError.
 */
package co.belrabex.hypersnapsdk.listeners;

import co.belrabex.hypersnapsdk.objects.HVError;

public interface InitializerCallback
{
    void onSuccess();
    void onError(HVError error);
}
