package chat;

import android.graphics.Bitmap;
import android.net.Uri;

import app.chat.ui.callbacks.BitmapSaver;
import app.chat.ui.images.ImageLoadOnSubscribe;

import co.weldania.core.session.ChatSDK;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatImageFileTest extends ChatTestSupport {

    @Test
    public void anImageUrlBecomesASharedPngFile() throws Exception {
        Fresco.initialize(context, null, null); // as TabActivity starts Fresco
        File source = new File(context.getCacheDir(), "statement.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Single<Bitmap> load = Single.create(new ImageLoadOnSubscribe(Uri.fromFile(source).toString(), context));
        Bitmap bitmap = get(load);
        Uri shared = get(Single.<Uri>create(emitter -> new BitmapSaver(context, emitter).accept(bitmap)));

        assertEquals(30, bitmap.getWidth());
        assertEquals("co.weldania.ui.fileprovider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith(".png"));
        assertTrue(new File(ChatSDK.imageDirectory(context, "images"), shared.getLastPathSegment()).length() > 0);
    }
}
