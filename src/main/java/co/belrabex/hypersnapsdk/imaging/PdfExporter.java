/*
 * Writes one bitmap to a single-page PDF with PDFBox: the page is sized to the bitmap's pixel
 * width and height in PDF units, and the bitmap is JPEG-encoded at quality 80 and drawn at the
 * origin at its own size, so it fills the page. Returns the file's absolute path, or null after
 * reporting any exception.
 */
package co.belrabex.hypersnapsdk.imaging;

import android.graphics.Bitmap;

import app.sqlutil.TextHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class PdfExporter {

    public static String saveBitmapAsPdf(final Bitmap bitmap, final String outputPath) {
        final File pdfFile = new File(outputPath);
        PDDocument pdfDocument = null;
        PDPageContentStream contentStream = null;
        try {
            pdfDocument = new PDDocument();

            PDRectangle mediaBox = new PDRectangle(bitmap.getWidth(), bitmap.getHeight());
            PDPage page = new PDPage(mediaBox);
            pdfDocument.addPage(page);

            contentStream = new PDPageContentStream(pdfDocument, page);

            ByteArrayOutputStream jpegBytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpegBytes);

            InputStream jpegInputStream = new ByteArrayInputStream(jpegBytes.toByteArray());

            PDImageXObject image = JPEGFactory.createFromStream(pdfDocument, jpegInputStream);

            // drawImage without a size uses the image's own pixel dimensions, which equal the
            // media box.
            contentStream.drawImage(image, 0, 0);

            // The content stream is closed before save so its drawing is written into the page;
            // clearing the reference keeps the finally block from closing it again.
            contentStream.close();
            contentStream = null;

            pdfDocument.save(pdfFile);
            pdfDocument.close();

            return pdfFile.getAbsolutePath();
        } catch (Exception e) {
            if (TextHelper.logException(e, "co.belrabex.hypersnapsdk.c.j").errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportException(e);
            }
            return null;
        } finally {
            // Cleanup for the failure path: whatever was opened before the exception is closed,
            // and close errors are ignored so they cannot replace the null result.
            try {
                if (contentStream != null) {
                    contentStream.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (pdfDocument != null) {
                    pdfDocument.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

}
