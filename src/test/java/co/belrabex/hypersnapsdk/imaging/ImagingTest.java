package co.belrabex.hypersnapsdk.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.image.BitmapProcessor;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The capture SDK's image jobs: preview/capture similarity, the watermark and the one-page PDF. */
@RunWith(RobolectricTestRunner.class)
public class ImagingTest {

    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void theSameFrameTwiceMatchesFully() {
        ImageHelper helper = ImageHelper.getInstance();
        new BitmapProcessor(helper, filled(Color.RED), filled(Color.RED)).run();
        assertTrue(helper.inProgress.get());
        assertEquals(100f, helper.comparisonResult.similarityScore, 0f);
        assertEquals(0f, helper.comparisonResult.redChannelDistance, 0.001f);
    }

    @Test
    public void theWatermarkedCopyIsSavedUnderFilesDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            filled(Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String path = new WatermarkWriter().saveWatermarkedImage(context, new HVFaceConfig(), "Rebase", photo.getPath(), true);
        File saved = new File(path);
        assertEquals(new File(context.getFilesDir(), "hv"), saved.getParentFile());
        assertTrue(saved.getName().startsWith("FD_watermark_crop_image_"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aBitmapBecomesAOnePagePdfOfItsSize() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "doc.pdf");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        assertEquals(pdf.getAbsolutePath(), PdfExporter.saveBitmapAsPdf(bitmap, pdf.getPath()));
        try (PDDocument document = PDDocument.load(Files.readAllBytes(pdf.toPath()))) {
            assertEquals(1, document.getNumberOfPages());
            assertEquals(120f, document.getPage(0).getMediaBox().getWidth(), 0f);
        }
    }
}
