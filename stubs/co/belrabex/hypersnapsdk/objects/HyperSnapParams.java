// Stand-in for the capture SDK's parameter enums.
package co.belrabex.hypersnapsdk.objects;

public final class HyperSnapParams {

    private HyperSnapParams() {
    }

    public enum Region { India, ASIA_PACIFIC }

    public enum FaceMatchMode { FACE_FACE, FACE_ID, FACE_IDFACESTRING, FACE_ID_FACE_STRING }
}
