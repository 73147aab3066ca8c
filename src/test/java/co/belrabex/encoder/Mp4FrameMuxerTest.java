package co.belrabex.encoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.File;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MP4 muxing: frames get timestamps from their count at the frame rate. */
@RunWith(RobolectricTestRunner.class)
public class Mp4FrameMuxerTest {

    @Test
    public void framesAreTimedByTheFrameRate() {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Mp4FrameMuxer muxer = new Mp4FrameMuxer(file.getPath(), 10f);
        muxer.startMuxer(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 64), null);
        assertTrue(muxer.isStarted());
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        for (int i = 0; i < 3; i++) {
            info.set(0, 4, 999, 0);
            muxer.writeFrame(ByteBuffer.wrap(new byte[] {0, 0, 0, 1}), info);
        }
        assertEquals(200_000L, info.presentationTimeUs);
        muxer.release();
    }
}
