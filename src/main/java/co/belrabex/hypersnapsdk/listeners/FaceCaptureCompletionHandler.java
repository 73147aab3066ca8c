package co.belrabex.hypersnapsdk.listeners;

import java.io.Serializable;

/**
 * Declares no methods, so it only marks a type as a face capture handler.
 */
public interface FaceCaptureCompletionHandler extends Serializable
{
}
