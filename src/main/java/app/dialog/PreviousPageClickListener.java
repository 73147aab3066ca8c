/*
 * Previous-page handler that shares the index and page list with NextPageClickListener. It steps
 * back one page unless already on the first, updates the image and its 1-based label, then
 * recomputes the enabled state of both buttons.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;

import in.rebase.app.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PreviousPageClickListener implements View.OnClickListener {
    public final HVDocReviewActivity activity;
    public final AtomicInteger index;
    public final List pages;

    @Override
    public final void onClick(View view) {
        HVDocReviewActivity that = activity;
        boolean nextEnabled = false;

        int page = index.get();
        // On the first page the index stays at 0 and only the buttons are refreshed.
        if (page > 0) {
            index.decrementAndGet();
            page = index.get();
            Bitmap bitmap = (Bitmap) pages.get(page);
            that.showImage(bitmap);
            TextView textView = that.pageLabel;
            Object[] params = new Object[2];
            params[0] = Integer.valueOf(page + 1);
            params[1] = pages.size();
            String message = String.format(that.getString(R.string.hv_pdf_page_count), params);
            textView.setText(message);
        }
        that.previousButton.setEnabled(page != 0 && pages.size() > 1);
        View button = that.nextButton;
        // Example with 3 pages: moving from index 2 to 1 enables both buttons, and reaching 0
        // disables previous.
        if (page != pages.size() - 1 && pages.size() > 1) {
            nextEnabled = true;
        }
        button.setEnabled(nextEnabled);
    }

    public PreviousPageClickListener(HVDocReviewActivity that, AtomicInteger index, List list) {
        this.activity = that;
        this.index = index;
        this.pages = list;
    }
}
