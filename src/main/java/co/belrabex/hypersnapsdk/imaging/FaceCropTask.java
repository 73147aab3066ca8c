/*
 * Turns one captured JPEG into a saved full image and a saved, downscaled face crop, and reports
 * the outcome to a single callback. run decodes the bytes, undoes the EXIF orientation (mirrored
 * for the front camera) and keeps the upright bitmap in capturedBitmap. With tilt checking on, the
 * bitmap goes to the face detector, and notifyFaceDetected hands a detected face to
 * onFaceDetected, which saves only for a straight head; otherwise saveFaceCrop runs at once.
 * saveFaceCrop writes the full picture, may queue a preview comparison, and calls cropFace, which
 * cuts out the region given by coordinates and fills faceBounds. Success reports the crop's path
 * through onFaceCropResult; a failed decode, rotation, tilt check, crop or write reports null.
 */
package co.belrabex.hypersnapsdk.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import co.belrabex.hvcamera.ImageFrames;
import co.belrabex.facedetection.HVFace;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;
import co.belrabex.hypersnapsdk.threading.TaskExecutor;
import co.belrabex.hypersnapsdk.model.ImageComparisonObj;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureHandler;

import app.image.ListenerBinder;
import app.image.BitmapProcessor;
import app.sqlutil.TextHelper;

import com.google.mlkit.vision.face.Face;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FaceCropTask implements Runnable {
    public static final String TAG = FaceCropTask.class.getCanonicalName();
    public byte[] imageBytes;
    public String outputDir;
    public String fileName;
    /**
     * Its four values are read at indexes 0 to 3 and passed to HVFace.setCoordinates; fewer than
     * four makes cropFace fail and return null.
     */
    public FaceGeometry.Coordinates coordinates;
    public ResultCallback2 callback;
    /**
     * Set by run to the upright bitmap, or to null, and read again by onFaceDetected once
     * detection finishes.
     */
    public Bitmap capturedBitmap;
    public HVFaceConfig faceConfig;
    /**
     * Starts as an empty list and is replaced only by cropFace, so results reported before a crop
     * carry an empty list rather than null.
     */
    public List<Integer> faceBounds;
    public byte[] previewBytes;

    public FaceCropTask(byte[] imageBytes, byte[] previewBytes, String outputDir, FaceGeometry.Coordinates coordinates, String fileName, HVFaceConfig faceConfig, ResultCallback2 callback) {
        this.imageBytes = imageBytes;
        this.outputDir = outputDir;
        this.fileName = fileName;
        this.callback = callback;
        this.coordinates = coordinates;
        this.faceConfig = faceConfig;
        this.faceBounds = new ArrayList();
        this.previewBytes = previewBytes;
    }

    /**
     * Takes absolute Euler angles, so a head turned -12 degrees counts as 12; for yaw 12, pitch 4
     * and roll 16 the roll fails and the callback gets null, as it also does when face is null.
     */
    private void onFaceDetected(Face face) {
        boolean isFaceStraight = false;
        if (face != null) {
            float yaw = Math.abs(face.getHeadEulerAngleY());
            float pitch = Math.abs(face.getHeadEulerAngleX());
            float roll = Math.abs(face.getHeadEulerAngleZ());
            // accept the face only if the head is turned at most 15 degrees on every axis
            if (yaw <= 15.0f && pitch <= 15.0f && roll <= 15.0f) {
                isFaceStraight = true;
            }
        }

        if (isFaceStraight) {
            saveFaceCrop(this.capturedBitmap);
        } else {
            ((FaceCaptureHandler.FaceCropResultListener) this.callback).onFaceCropResult(null, this.faceBounds);
        }
    }

    /**
     * Builds an HVFace from the four coordinate values, lets FaceCropUtils cut the region out of
     * bitmap under faceConfig, and records the face's bounds in faceBounds. Any exception is
     * logged, reported when a monitor exists, and turns into null, as does a null coordinates.
     */
    public Bitmap cropFace(Bitmap bitmap) {
        if (this.coordinates != null) {
            try {
                HVFace hvFace = new HVFace("", this.outputDir);
                hvFace.setCoordinates(this.coordinates.values.get(0).floatValue(), this.coordinates.values.get(1).floatValue(), this.coordinates.values.get(2).floatValue(), this.coordinates.values.get(3).floatValue());
                Bitmap faceCrop = FaceCropUtils.cropFace(bitmap, hvFace, this.faceConfig);
                this.faceBounds = FaceCropUtils.getFaceBounds(hvFace, bitmap);
                return faceCrop;
            } catch (Exception e) {
                if (TextHelper.logException(e, TAG).errorMonitor != null) {
                    ErrorReporter.getInstance().errorMonitor.reportError(e);
                }
            }
        }
        return null;
    }

    public void saveFaceCrop(Bitmap bitmap) {
        // Comparison runs only when the shared ErrorReporter enables it. The full bitmap's size
        // goes into the singleton's comparisonResult; if preview bytes exist, the bitmap is scaled
        // without filtering to the preview's size and compared on the TaskExecutor's executor, off
        // this thread. A failure here is logged and the save goes on.
        if ((ErrorReporter.getInstance() != null) && ErrorReporter.getInstance().isImageComparisonEnabled()) {
            ImageHelper instance = ImageHelper.getInstance();
            ImageComparisonObj comparisonObj = instance.comparisonResult;
            comparisonObj.imageHeight = bitmap.getHeight();
            comparisonObj.imageWidth = bitmap.getWidth();
            if (this.previewBytes != null) {
                try {
                    byte[] previewData = this.previewBytes;
                    Bitmap previewBitmap = BitmapFactory.decodeByteArray(previewData, 0, previewData.length);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, previewBitmap.getWidth(), previewBitmap.getHeight(), false);
                    ImageHelper comparisonHelper = ImageHelper.getInstance();
                    TaskExecutor taskExecutor = TaskExecutor.getInstance();
                    BitmapProcessor comparisonTask = new BitmapProcessor(comparisonHelper, previewBitmap, scaledBitmap);
                    taskExecutor.executor.submit(comparisonTask);
                } catch (Exception e) {
                    if (TextHelper.logException(e, TAG).errorMonitor != null) {
                        ErrorReporter.getInstance().errorMonitor.reportError(e);
                    }
                }
            }
        }
        try {
            // The full upright image is written to outputDir/fileName before cropping, so it stays
            // on disk even when the crop fails.
            File file = new File(this.outputDir, this.fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.close();
            Bitmap faceCrop = cropFace(bitmap);
            if (faceCrop == null) {
                ((FaceCaptureHandler.FaceCropResultListener) this.callback).onFaceCropResult(null, this.faceBounds);
                return;
            }
            // The crop file's name is built from the current milliseconds, so crops taken in
            // different milliseconds get separate files.
            file = new File(this.outputDir, "FD_crop_" + System.currentTimeMillis() + ".jpg");
            fileOutputStream = new FileOutputStream(file);
            int width = faceCrop.getWidth();
            int height = faceCrop.getHeight();
            // scale the crop down to at most 300 px wide, keeping the aspect ratio
            int targetWidth = 300;
            int targetHeight;
            // Integer arithmetic truncates: a 600x400 crop becomes 300x200, a 1000x333 crop
            // becomes 300x99, and a 250x180 crop keeps its size.
            if (width > 300) {
                targetHeight = (height * 300) / width;
            } else {
                targetWidth = width;
                targetHeight = height;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            if (height > targetHeight || width > targetWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;
                while (halfHeight / inSampleSize > targetHeight && halfWidth / inSampleSize > targetWidth) {
                    inSampleSize *= 2;
                }
            }
            options.inSampleSize = inSampleSize;
            try {
                // True only when the crop is wider than 300 px. Scaling uses filtering, and a
                // failure here reports null and closes the open stream before returning.
                if (targetWidth < faceCrop.getWidth()) {
                    faceCrop = Bitmap.createScaledBitmap(faceCrop, targetWidth, targetHeight, true);
                }
            } catch (Exception e) {
                ((FaceCaptureHandler.FaceCropResultListener) this.callback).onFaceCropResult(null, this.faceBounds);
                Log.e(TAG, ErrorUtils.getErrorMessage(e));
                if (ErrorReporter.getInstance().errorMonitor != null) {
                    ErrorReporter.getInstance().errorMonitor.reportError(e);
                }
                fileOutputStream.close();
                return;
            }
            // The downscaled crop is written at JPEG quality 90, like the full image. Only after
            // the stream closes does the callback receive the crop's absolute path with the bounds
            // from cropFace.
            faceCrop.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.close();
            ((FaceCaptureHandler.FaceCropResultListener) this.callback).onFaceCropResult(file.getAbsolutePath(), this.faceBounds);
        } catch (IOException e) {
            ((FaceCaptureHandler.FaceCropResultListener) this.callback).onFaceCropResult(null, this.faceBounds);
            // This IOException can come from either file stream; null has already been reported
            // with whatever faceBounds held at that point.
            Log.e(TAG, ErrorUtils.getErrorMessage(e));
            if (ErrorReporter.getInstance().errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportError(e);
            }
        }
    }

    @Override
    public void run() {
        // Reads the EXIF orientation from the raw JPEG bytes; for the front camera the value goes
        // through ErrorUtils.mirrorOrientation before it becomes a matrix.
        int orientation = ImageFrames.exifOrientation(this.imageBytes);
        if (!this.faceConfig.getShouldUseBackCamera()) {
            orientation = ErrorUtils.mirrorOrientation(orientation);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(this.imageBytes, 0, this.imageBytes.length);
        // capturedBitmap is set right after decoding and again after the transform, so a failed
        // transform leaves it null.
        this.capturedBitmap = bitmap;
        Matrix matrix = new Matrix();
        boolean needsTransform = true;
        // EXIF orientation values
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180.0f);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90.0f);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90.0f);
                break;
            // ORIENTATION_NORMAL, ORIENTATION_UNDEFINED and any other value leave the decoded
            // bitmap as it is.
            default:
                needsTransform = false;
                break;
        }
        if (needsTransform) {
            try {
                // Creates a filtered, transformed copy and recycles the original only after the
                // copy exists; on OutOfMemoryError the bitmap becomes null and the callback below
                // receives null.
                Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = transformed;
            } catch (OutOfMemoryError e) {
                Log.e("co.belrabex.hypersnapsdk.f.h", ErrorUtils.getErrorMessage(e));
                if (ErrorReporter.getInstance().errorMonitor != null) {
                    ErrorReporter.getInstance().errorMonitor.reportError(e);
                }
                bitmap = null;
            }
        }
        this.capturedBitmap = bitmap;
        if (this.capturedBitmap == null) {
            ((FaceCaptureHandler.FaceCropResultListener) this.callback).onFaceCropResult(null, this.faceBounds);
        } else if (this.faceConfig.shouldCheckForFaceTilt()) {
            // Nothing is saved here: the bitmap and a ListenerBinder wrapping this task go to the
            // detector, and saving happens only when onFaceDetected accepts a face.
            FaceDetectionHelper.getInstance().detectFace(this.capturedBitmap, new ListenerBinder(this));
        } else {
            saveFaceCrop(this.capturedBitmap);
        }
    }

    /**
     * Static entry point that forwards a detection result to the private onFaceDetected, so code
     * outside this class can deliver it.
     */
    public static void notifyFaceDetected(FaceCropTask task, Face face) {
        task.onFaceDetected(face);
    }

    public interface CropFaceInfo {
    }

    /**
     * Extends FaceCropResultListener, which is why each cast of callback to that listener
     * succeeds.
     */
    public interface ResultCallback2 extends FaceCaptureHandler.FaceCropResultListener {
    }

    /** Told of the face the detector found in the captured picture (null: none). */
    public interface FaceDetectListener {
        void onFaceDetected(Face face);
    }
}
