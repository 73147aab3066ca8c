package app.capture;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.imaging.i_2;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.d.a.a.d_2;

import java.util.Arrays;

public final class FrameDiffProcessor implements Runnable {
    
    public final d_2 owner;
    public final byte[] frame;
    public final long timestamp;
    
    public FrameDiffProcessor(d_2 owner, byte[] frame, long timestamp) {
        this.owner = owner;
        this.frame = frame;
        this.timestamp = timestamp;
    }
    
    @Override
    public final void run() {
        d_2 o = owner;
        byte[] f = frame;
        long ts = timestamp;
        i_2 helper = o.v;
        if (ErrorReporter.getInstance() != null && ErrorReporter.getInstance().isImageComparisonEnabled()) {
            try {
                // The first frame seeds the baseline e. A frame shorter than 50 bytes is
                // zero-padded by copyOfRange.
                if (helper.d == 0) {
                    helper.e = Arrays.copyOfRange(f, 0, 50);
                }
                // Timestamps cycle through ten slots by frame count, e.g. frame 23 goes to slot 3.
                helper.c.f.set(helper.d % 10, ts);
                helper.d++;
                // Every 10 frames, record the distance between the first 50 bytes of this frame and the last sample.
                if (helper.d % 10 == 0) {
                    helper.f = Arrays.copyOfRange(f, 0, 50);
                    double sum = 0.0;
                    for (int i = 0; i < helper.f.length; i++) {
                        sum += Math.pow(helper.f[i] - helper.e[i], 2.0);
                    }
                    // Euclidean distance truncated to int, e.g. byte differences of 3 and 4 give
                    // 5.
                    int diff = (int) Math.sqrt(sum);
                    helper.c.e.add(diff);
                    // This sample becomes the baseline for the next comparison, ten frames later.
                    helper.e = Arrays.copyOf(helper.f, helper.f.length);
                }
            } catch (Exception e) {
                if (TextHelper.logException(e, "ImageHelper").errorMonitor != null) {
                    ErrorReporter.getInstance().errorMonitor.reportError(e);
                }
            }
        }
    }
}
