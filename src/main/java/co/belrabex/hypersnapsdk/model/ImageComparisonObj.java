/*
 * Data holder for frame comparison results: per-channel distances, a similarity score, per-frame
 * lists, and capture and image sizes.
 */
package co.belrabex.hypersnapsdk.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class ImageComparisonObj
{
    public float redChannelDistance;
    public float greenChannelDistance;
    public float blueChannelDistance;
    public float similarityScore;
    public List<Integer> frameDistanceValue = new ArrayList<>();
    /**
     * Starts with ten zeros, so set(0..9) works before any add.
     */
    public List<Long> frameDataLength = new ArrayList<Long>(Collections.nCopies(10, 0L));
    public int captureWidth;
    public int captureHeight;
    public int imageWidth;
    public int imageHeight;
}
