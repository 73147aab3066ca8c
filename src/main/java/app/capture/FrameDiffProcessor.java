/*
 * Samples camera frames to track how much the image changes over time, writing into the
 * presenter's ImageHelper. It runs only when image comparison is enabled. Each call stores the
 * frame timestamp in a ten-slot ring indexed by count modulo 10 and increments count. Every tenth
 * frame it takes the Euclidean distance between the first 50 bytes of this frame and the previous
 * sample, appends it to frameDistanceValue and makes this sample the new baseline.
 */
package app.capture;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.imaging.ImageHelper;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCapturePresenter;

import java.util.Arrays;

public final class FrameDiffProcessor implements Runnable {
    
    public final FaceCapturePresenter owner;
    public final byte[] frame;
    public final long timestamp;
    
    public FrameDiffProcessor(FaceCapturePresenter owner, byte[] frame, long timestamp) {
        this.owner = owner;
        this.frame = frame;
        this.timestamp = timestamp;
    }
    
    @Override
    public final void run() {
        ImageHelper helper = owner.imageHelper;
        if (ErrorReporter.getInstance() != null && ErrorReporter.getInstance().isImageComparisonEnabled()) {
            try {
                // The first frame seeds the baseline buffer1. A frame shorter than 50 bytes is
                // zero-padded by copyOfRange.
                if (helper.count == 0) {
                    helper.buffer1 = Arrays.copyOfRange(frame, 0, 50);
                }
                // The slot index cycles from 0 to 9; for example, count 13 writes slot 3,
                // overwriting the timestamp stored at count 3.
                helper.comparisonResult.frameDataLength.set(helper.count % 10, timestamp);
                helper.count++;
                // Every 10 frames, record the distance between the first 50 bytes of this frame and the last sample.
                if (helper.count % 10 == 0) {
                    helper.buffer2 = Arrays.copyOfRange(frame, 0, 50);
                    double sum = 0.0;
                    for (int i = 0; i < helper.buffer2.length; i++) {
                        sum += Math.pow(helper.buffer2[i] - helper.buffer1[i], 2.0);
                    }
                    // Bytes are signed, so each difference lies in -255..255; for example, bytes
                    // 10 and -6 give 16, which squares to 256. The int cast truncates the root.
                    int diff = (int) Math.sqrt(sum);
                    helper.comparisonResult.frameDistanceValue.add(diff);
                    helper.buffer1 = Arrays.copyOf(helper.buffer2, helper.buffer2.length);
                }
            } catch (Exception e) {
                if (TextHelper.logException(e, "ImageHelper").errorMonitor != null) {
                    ErrorReporter.getInstance().errorMonitor.reportError(e);
                }
            }
        }
    }
}
