package app.chat.ui.images;

import android.content.Context;
import android.net.Uri;

import org.apache.commons.lang3.StringUtils;
import co.weldania.ui.utils.BitmapDataSubscriber;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Single source that loads the image at url through Fresco's pipeline and hands the result to
 * BitmapDataSubscriber.
 */
public final class ImageLoadOnSubscribe implements SingleOnSubscribe {
    public final String url;
    public final Context context;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // When the url is empty, the Single fails at once and no request is made.
        if (!StringUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();

            // Fresco must be initialized before any subscribe, or this check throws.
            ImagePipelineFactory factory = ImagePipelineFactory.getInstance();
            Preconditions.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
            ImagePipeline imagePipeline = factory.getImagePipeline();

            // FULL_FETCH lets the pipeline go past its caches to the source.
            DataSource dataSource = imagePipeline.fetchDecodedImage(request, context, ImageRequest.RequestLevel.FULL_FETCH, null);
            BitmapDataSubscriber datasubscriber = new BitmapDataSubscriber(emitter, context);
            // CallerThreadExecutor runs the subscriber on whatever thread the data source finishes
            // on, so BitmapDataSubscriber must not assume the main thread.
            CallerThreadExecutor executor = CallerThreadExecutor.getInstance();
            ((AbstractDataSource) dataSource).subscribe(datasubscriber, executor);
        } else {
            Throwable exception = new Throwable("Unable to load image");
            emitter.onError(exception);
        }
    }

    public ImageLoadOnSubscribe(String url, Context context) {
        this.url = url;
        this.context = context;
    }
}
