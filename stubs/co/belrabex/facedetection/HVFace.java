// Stand-in for the face detector's face: its box as fractions (0..1) of the image's width and height.
package co.belrabex.facedetection;

public class HVFace {
    public final String id;
    public final String directory;
    public float left, top, right, bottom;

    public HVFace(String id, String directory) {
        this.id = id;
        this.directory = directory;
    }

    public void setCoordinates(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
