// Stand-in for the camera library's host callbacks: flash state and every preview frame.
package co.belrabex.hvcamera;

public interface HVCamHost {
    void onFlashUnsupported();

    void onFlashTorch();

    void onFlashAuto();

    void onFlashOn();

    void onFlashOff();

    void onNewPreviewFrame(byte[] luma, int width, int height, int orientation, int rotation, float luminance);
}
