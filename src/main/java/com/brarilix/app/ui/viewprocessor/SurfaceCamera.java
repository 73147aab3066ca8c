/*
 * Holds one camera and its preview in static fields, reachable from anywhere in the process.
 */
package com.brarilix.app.ui.viewprocessor;

import android.hardware.Camera;

import com.brarilix.app.ui.view.CameraPreview;

public class SurfaceCamera
{
    public static Camera mCamera;
    public static CameraPreview mCameraPreview;
}
