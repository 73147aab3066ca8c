package local.backend;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Stands in for the device's part of Fresco's start: its default pipeline needs Fresco's native library (no Linux
 * build) and bitmap reuse, which Robolectric's bitmaps lack, so its loads neither finish nor fail here. Every
 * Fresco.initialize (the app's own, in TabActivity) given no pipeline config gets a JVM one: Java memory chunks, the
 * Java transcoder, a plain BitmapFactory decoder, native code disabled. Registered for every run in
 * robolectric.properties, so the app run (AppRun) and the tests share it.
 */
@Implements(Fresco.class)
public class ShadowFresco {

    @Implementation
    protected static void initialize(Context context, ImagePipelineConfig config, DraweeConfig draweeConfig, boolean useNativeCode) {
        Context app = context.getApplicationContext();
        reflector(FrescoReflector.class).initialize(context, config != null ? config : ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setImageDecoder((encoded, length, quality, options) -> new CloseableStaticBitmap(
                        BitmapFactory.decodeStream(encoded.getInputStream()), bitmap -> { }, quality, 0))
                .experiment().setNativeCodeDisabled(true).build(), draweeConfig, false);
    }

    @ForType(Fresco.class)
    interface FrescoReflector {
        @Static
        @Direct
        void initialize(Context context, ImagePipelineConfig config, DraweeConfig draweeConfig, boolean useNativeCode);
    }
}
