// Stand-in for the camera library's host callbacks: flash state, every preview frame and the switched camera's opening.
package co.belrabex.hvcamera;

public interface HVCamHost {
    void onFlashUnsupported();

    void onFlashTorch();

    void onFlashAuto();

    void onFlashOn();

    void onFlashOff();

    void onNewPreviewFrame(byte[] luma, int width, int height, int orientation, int rotation, float luminance);

    /** Told when the camera switched to is open. */
    void onCameraFlipCallback();
}
