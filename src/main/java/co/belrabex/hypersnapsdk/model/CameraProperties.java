/*
 * Plain data holder for one camera frame and its geometry, with a Lombok all-arguments constructor
 * plus generated equals, hashCode and toString.
 */
package co.belrabex.hypersnapsdk.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class CameraProperties
{
    public int width;
    public int height;
    public int viewWidth;
    public int viewHeight;
    public long rgbDataLength;
    public int orientation;
    public int rotation;
    public byte[] data;
    public boolean isFrontFacingCam;
    public boolean isCapturedFramePreviewed;
}
