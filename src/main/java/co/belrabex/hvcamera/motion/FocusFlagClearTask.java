/*
 * Runnable that clears the detector's suppressed flag so later shakes may schedule a focus task
 * again.
 */
package co.belrabex.hvcamera.motion;

public class FocusFlagClearTask implements Runnable {
    public final ShakeDetector controller;

    public FocusFlagClearTask(ShakeDetector ShakeDetector) {
        controller = ShakeDetector;
    }

    @Override
    public void run() {
        controller.suppressed = false;
    }
}
