package app.chat.ui.images;

import android.content.Context;
import android.net.Uri;

import co.weldania.core.R$string;
import co.weldania.ui.utils.ImageBuilder$1;

import com.facebook.common.R$style;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Single source that loads the image at url through Fresco's pipeline and hands the result to
 * ImageBuilder$1.
 */
public final class ImageLoadOnSubscribe implements SingleOnSubscribe {
    public final String url;
    public final Context context;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        String url = this.url;
        Context ctx = context;

        // When j rejects the url, the Single fails at once and no request is made.
        if (!R$string.j(url)) {
            Uri uri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).a();

            // Fresco must be initialized before any subscribe, or this check throws.
            ImagePipelineFactory factory = ImagePipelineFactory.a;
            R$style.i(factory, "ImagePipelineFactory was not initialized!");
            ImagePipeline imagePipeline = factory.e();

            // FULL_FETCH lets the pipeline go past its caches to the source.
            DataSource dataSource = imagePipeline.fetchDecodedImage(request, ctx, ImageRequest.RequestLevel.FULL_FETCH, null);
            ImageBuilder$1 datasubscriber = new ImageBuilder$1(emitter, ctx);
            // CallerThreadExecutor runs the subscriber on whatever thread the data source finishes
            // on, so ImageBuilder$1 must not assume the main thread.
            CallerThreadExecutor executor = CallerThreadExecutor.a;
            ((AbstractDataSource) dataSource).subscribe(datasubscriber, executor);
        } else {
            Throwable exception = new Throwable("Unable to load image");
            ((SingleCreate.Emitter) emitter).a(exception);
        }
    }

    public ImageLoadOnSubscribe(String str, Context context) {
        url = str;
        this.context = context;
    }
}
