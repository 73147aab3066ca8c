/*
 * Next-page handler for a multi-page preview. It shares one AtomicInteger index and page list with
 * PreviousPageClickListener, both set up by PageListUpdater, so either button moves the same
 * position. It advances one page, shows that bitmap and its label, then recomputes the enabled
 * state of both buttons.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;

import in.rebase.app.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class NextPageClickListener implements View.OnClickListener {
    public final HVDocReviewActivity activity;
    public final AtomicInteger index;
    public final List pages;

    @Override
    public final void onClick(View link) {
        HVDocReviewActivity that = activity;

        int page = index.get();
        // On the last page the index is left unchanged, but the buttons are still refreshed below.
        if (page < pages.size() - 1) {
            index.incrementAndGet();
            page = index.get();
            Bitmap bitmap = (Bitmap) pages.get(page);
            that.showImage(bitmap);
            TextView textView = that.pageLabel;
            Object[] params = new Object[2];
            // The label is 1-based: index 0 of 3 pages shows page 1 of 3.
            params[0] = Integer.valueOf(page + 1);
            params[1] = pages.size();
            String message = String.format(that.getString(R.string.hv_pdf_page_count), params);
            textView.setText(message);
        }
        // previousButton holds the previous listener; it is enabled only off the first page of a multi-page
        // list.
        that.previousButton.setEnabled(page != 0 && pages.size() > 1);
        View button = that.nextButton;
        boolean nextEnabled = true;
        // Example with 3 pages: moving from index 1 to 2 disables next and leaves previous
        // enabled.
        if (page == pages.size() - 1 || pages.size() <= 1) {
            nextEnabled = false;
        }
        button.setEnabled(nextEnabled);
    }

    public NextPageClickListener(HVDocReviewActivity that, AtomicInteger index, List list) {
        this.activity = that;
        this.index = index;
        this.pages = list;
    }
}
