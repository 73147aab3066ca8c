// Stand-in for the capture SDK's face geometry: the detected box as [left, top, right, bottom] fractions.
package co.belrabex.hypersnapsdk.imaging;

import java.util.ArrayList;
import java.util.List;

public class FaceGeometry {

    public static class Coordinates {
        public List<Float> values = new ArrayList<>();
    }
}
