/*
 * Data holder for a face-detection result. It stores the main face rectangle as an integer list, a
 * Coordinates object, the view size, each detected face's rectangle and an isStraight flag. Two
 * constructors fill it, differing only in whether isStraight is passed in or defaults to true.
 */
package co.belrabex.hypersnapsdk.model;

import co.belrabex.hypersnapsdk.imaging.FaceGeometry.Coordinates;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class FaceDetectorObj
{
    /**
     * Starts as an empty list, but both constructors replace it with the caller's list reference
     * as given, null included.
     */
    public ArrayList<Integer> rectPoints = new ArrayList<>();
    public Coordinates faceCoordinateObject;
    public int viewWidth;
    public int viewHeight;
    public List<ArrayList<Integer>> multipleFaces;
    public boolean isStraight;

    public FaceDetectorObj(ArrayList<Integer> faceCoordinates,
                           Coordinates faceCoordinateObject,
                           int width, int height,
                           List<ArrayList<Integer>> multipleFacesArray)
    {
        this.rectPoints = faceCoordinates;
        this.faceCoordinateObject = faceCoordinateObject;
        this.viewHeight = height;
        this.viewWidth = width;
        this.multipleFaces = multipleFacesArray;
        // The constructor without the flag always treats the face as straight.
        this.isStraight = true;
    }

    public FaceDetectorObj(ArrayList<Integer> faceCoordinates,
                           Coordinates faceCoordinateObject,
                           int width, int height,
                           List<ArrayList<Integer>> multipleFacesArray,
                           boolean isStraight)
    {
        this.rectPoints = faceCoordinates;
        this.faceCoordinateObject = faceCoordinateObject;
        this.viewHeight = height;
        this.viewWidth = width;
        this.multipleFaces = multipleFacesArray;
        this.isStraight = isStraight;
    }
}
