// Stand-in for the chat SDK (co.weldania, vendored and not served): hands the bitmap a Fresco image request decoded to a
// Single; the pipeline recycles its own bitmap, so a copy is passed on.
package co.weldania.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import io.reactivex.SingleEmitter;

public class BitmapDataSubscriber extends BaseBitmapDataSubscriber {
    private final SingleEmitter<Bitmap> emitter;

    public BitmapDataSubscriber(SingleEmitter<Bitmap> emitter, Context context) {
        this.emitter = emitter;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        if (bitmap == null) {
            emitter.onError(new Throwable("Unable to load image"));
        } else {
            emitter.onSuccess(bitmap.copy(bitmap.getConfig(), false));
        }
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        emitter.onError(dataSource.getFailureCause() != null ? dataSource.getFailureCause() : new Throwable("Unable to load image"));
    }
}
