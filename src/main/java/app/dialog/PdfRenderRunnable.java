/*
 * Background task that renders each page of a PDF file into an ARGB_8888 bitmap of the page's own
 * size, then hands the list to PageListUpdater on the UI thread. The list is posted after success
 * or failure, so the UI side hides its progress in both cases.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;

import java.io.File;
import java.util.ArrayList;

public final class PdfRenderRunnable implements Runnable {
    public final HVDocReviewActivity activity;
    public final File file;

    @Override
    public final void run() {
        HVDocReviewActivity that = activity;
        PdfRenderer pdfRenderer = null;
        ParcelFileDescriptor descriptor = null;
        PdfRenderer.Page page = null;

        ArrayList bitmaps = new ArrayList();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(descriptor);
            int count = pdfRenderer.getPageCount();
            for (int i = 0; i < count; i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page = pdfRenderer.openPage(i);
                // Page sizes are used directly as pixels; a 595 x 842 page needs 595*842*4 =
                // 2,003,960 bytes, about 2 MB.
                Bitmap pageBitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(pageBitmap);
                page.close();
            }
            pdfRenderer.close();
        } catch (OutOfMemoryError | Exception e) {
            Log.e("co.belrabex.hypersnapsdk.f.e", ErrorUtils.getErrorMessage(e));
            // The page may already be closed here, in which case closeQuietly absorbs the
            // resulting exception.
            closeQuietly(page);
            closeQuietly(pdfRenderer);
            closeQuietly(descriptor);
        }
        that.runOnUiThread(new PageListUpdater(that, bitmaps));
    }

    /**
     * Swallows close errors so that one failed close does not stop the others.
     */
    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public PdfRenderRunnable(HVDocReviewActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
}
