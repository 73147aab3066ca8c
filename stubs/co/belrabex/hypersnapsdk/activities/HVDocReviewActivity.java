// Stand-in for the capture SDK's document review screen: shows the captured picture cropped to the
// document (or a PDF page by page) with Confirm and Retake.
package co.belrabex.hypersnapsdk.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dialog.ConfirmClickListener;
import app.dialog.CropTask;
import app.dialog.PdfRenderRunnable;
import app.dialog.RetakeClickListener;
import co.belrabex.hypersnapsdk.imaging.ElapsedTimer;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;

import java.io.File;

public class HVDocReviewActivity extends HVBaseActivity {

    public String tag = "HVDocReviewActivity";
    /** The picture (or PDF) under review, and the QR code crop when one is read. */
    public String imageUri, qrCropUri;
    public HVDocConfig docConfig;
    public ElapsedTimer timer = new ElapsedTimer();
    /** The document's aspect ratio and the extra padding around it, for the crop. */
    public float aspectRatio, extraPadding;
    public TextView pageLabel;
    public View previousButton, nextButton, pageBar;
    public ImageView image;
    public ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUri = getIntent().getStringExtra("imageUri");
        docConfig = (HVDocConfig) getIntent().getSerializableExtra("config");
        if (docConfig == null) docConfig = new HVDocConfig();
        aspectRatio = getIntent().getFloatExtra("aspectRatio", docConfig.getAspectRatio());
        extraPadding = getIntent().getIntExtra("extraPadding", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        progress = new ProgressBar(this);
        image = new ImageView(this);
        pageLabel = new TextView(this);
        Button previous = new Button(this);
        previous.setText("<");
        Button next = new Button(this);
        next.setText(">");
        LinearLayout pages = new LinearLayout(this);
        pages.addView(previous);
        pages.addView(pageLabel);
        pages.addView(next);
        pages.setVisibility(View.GONE);
        previousButton = previous;
        nextButton = next;
        pageBar = pages;
        Button confirm = new Button(this);
        confirm.setText("Confirm");
        confirm.setOnClickListener(new ConfirmClickListener(this));
        Button retake = new Button(this);
        retake.setText("Retake");
        retake.setOnClickListener(new RetakeClickListener(this));
        root.addView(progress);
        root.addView(image);
        root.addView(pages);
        root.addView(confirm);
        root.addView(retake);
        setContentView(root);
        showProgress(true);
        Runnable work = imageUri != null && imageUri.endsWith(".pdf") ? new PdfRenderRunnable(this, new File(imageUri)) : new CropTask(this);
        new Thread(work).start();
    }

    /** Shows or hides the progress. */
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows a picture or page. */
    public void showImage(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }
}
