package com.brarilix.app.ui.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of the in-app document camera. The preview starts when the surface exists and stops
 * when it goes; safeToTakePicture is true while a picture may be taken (the form clears it during
 * a capture and sets it again once the picture arrives).
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = CameraPreview.class.getSimpleName();

    private final Camera mCamera;
    public boolean safeToTakePicture = false;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            safeToTakePicture = true;
        } catch (IOException e) {
            Log.e(TAG, "camera preview could not start", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        try {
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            safeToTakePicture = true;
        } catch (Exception e) {
            Log.e(TAG, "camera preview could not restart", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        safeToTakePicture = false;
        mCamera.stopPreview();
    }
}
