/*
 * Sends the date picked in a CalendarView as a POST to the request URI held in the view data,
 * together with that data's extra value. The server's reply is routed into URL redirection, and a
 * failure shows a toast. Right after sending, it also asks the helper to close the bottom sheet
 * dialog.
 */
package app.ui.dynamic.listener;

import android.content.Context;
import android.widget.CalendarView;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.ui.android_blb.dataModel.CalendarViewData;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import java.util.HashMap;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final CalendarViewData data;
    public final DynamicViewHelper helper;
    public final Context context;

    public CalendarDateChangeListener(CalendarViewData data, DynamicViewHelper helper, Context context) {
        this.data = data;
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        CalendarViewData data = this.data;
        DynamicViewHelper helper = this.helper;
        Context context = this.context;
        calendarView.getDate();
        UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam("app://reward/action/", ActionUtilities.ViewAction.CLOSE_BOTTOMSHEET_DIALOG.getValue());
        CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest();
        request.uri = data.requestUri;
        // All values go as strings. The month is the CalendarView value, which counts from zero,
        // so 15 March sends year "2024", month "2", day "15".
        HashMap<String, String> params = new HashMap<>();
        params.put("extra", data.extra);
        params.put("year", String.valueOf(year));
        params.put("month", String.valueOf(month));
        params.put("day", String.valueOf(dayOfMonth));

        // The tab activity sends the request. The success listener turns the JSON reply into a
        // redirection, and the error listener shows a fixed toast.
        helper.getTabActivity(context).sendPostRequest(data.requestUri, params, new UrlRedirectionResponseListener(helper, context), new ToastErrorListener(context));
        // This runs straight after the request is queued, without waiting for its reply.
        helper.urlRedirection(helper.getTabActivity(context), urlRedirectionParam);
    }
}
