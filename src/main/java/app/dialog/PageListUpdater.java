/*
 * Runs on the UI thread after PDF rendering: it hides progress, shows the first page with its
 * count label, and wires the previous and next buttons to one shared index that starts at 0.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;

import in.rebase.app.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PageListUpdater implements Runnable {
    public final HVDocReviewActivity activity;
    public final List pages;

    @Override
    public final void run() {
        activity.showProgress(false);
        // An empty list, which PdfRenderRunnable posts when no page was rendered, leaves progress
        // hidden with no image or page controls set.
        if (pages.size() != 0) {
            AtomicInteger index = new AtomicInteger(0);
            // With a single page the bar keeps whatever visibility it already had.
            if (pages.size() > 1) {
                activity.pageBar.setVisibility(View.VISIBLE);
            }
            Bitmap bitmap = (Bitmap) pages.get(index.get());
            activity.showImage(bitmap);
            TextView textView = activity.pageLabel;
            Object[] args = new Object[2];
            // The count is 1-based, so the first of 4 pages reads as page 1 of 4.
            args[0] = Integer.valueOf(index.get() + 1);

            args[1] = Integer.valueOf(pages.size());
            String countText = String.format(activity.getString(R.string.hv_pdf_page_count), args);
            textView.setText(countText);
            activity.previousButton.setOnClickListener(new PreviousPageClickListener(activity, index, pages));
            activity.nextButton.setOnClickListener(new NextPageClickListener(activity, index, pages));
        }
    }

    public PageListUpdater(HVDocReviewActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }
}
