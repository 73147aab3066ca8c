package app.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;

import in.rebase.app.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs on the UI thread once the PDF pages are rendered; wires both page buttons to one shared
 * index.
 */
public final class PageListUpdater implements Runnable {
    public final HVDocReviewActivity activity;
    public final List pages;

    @Override
    public final void run() {
        HVDocReviewActivity hVDocReviewActivity = this.activity;
        List list = this.pages;
        hVDocReviewActivity.showProgress(false);
        // An empty list, from a failed or page-less render, skips all page setup.
        if (list.size() != 0) {
            // One AtomicInteger is shared by both listeners so previous and next always agree on
            // the current page.
            AtomicInteger index = new AtomicInteger(0);
            if (list.size() > 1) {
                hVDocReviewActivity.pageBar.setVisibility(View.VISIBLE);
            }
            Bitmap bitmap = (Bitmap) list.get(index.get());
            hVDocReviewActivity.showImage(bitmap);
            TextView textView = hVDocReviewActivity.pageLabel;
            Object[] args = new Object[2];
            // The label is 1-based: the first of 3 pages gives 1 and 3.
            args[0] = Integer.valueOf(index.get() + 1);

            args[1] = Integer.valueOf(list.size());
            String countText = String.format(hVDocReviewActivity.getString(R.string.hv_pdf_page_count), args);
            textView.setText(countText);
            hVDocReviewActivity.previousButton.setOnClickListener(new PreviousPageClickListener(hVDocReviewActivity, index, list));
            hVDocReviewActivity.nextButton.setOnClickListener(new NextPageClickListener(hVDocReviewActivity, index, list));
        }
    }

    public PageListUpdater(HVDocReviewActivity hVDocReviewActivity, List list) {
        activity = hVDocReviewActivity;
        pages = list;
    }
}
