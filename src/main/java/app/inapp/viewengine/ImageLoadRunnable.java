/*
 * Runnable that loads a captured image file into a captured ImageView at a later time. It uses the
 * engine's context, SDK instance and display density together with the given border.
 */
package app.inapp.viewengine;

import android.widget.ImageView;

import com.moengage.core.LogLevel;
import com.moengage.inapp.internal.ViewUtilsKt;
import com.moengage.inapp.internal.engine.ViewEngine;
import com.moengage.inapp.internal.model.Border;

import java.io.File;

public final class ImageLoadRunnable implements Runnable {

    public final ViewEngine engine;

    public final ImageView imageView;

    public final File file;

    public final Border border;

    @Override
    public final void run() {
        try {
            ViewUtilsKt.loadImage(engine.getContext(), engine.getSdkInstance(), imageView, file, border, engine.getDensity(), true);
        } catch (Throwable e) {
            // Any Throwable from the load is caught and logged at error level, so a failed image
            // load does not escape run() into the thread that executes it.
            engine.getSdkInstance().getLogger().log(LogLevel.ERROR, e, ImageLoadFailedMessage.INSTANCE);
        }
    }

    public ImageLoadRunnable(ViewEngine engine, ImageView imageView, File file, Border border) {
        this.engine = engine;
        this.imageView = imageView;
        this.file = file;
        this.border = border;
    }
}
