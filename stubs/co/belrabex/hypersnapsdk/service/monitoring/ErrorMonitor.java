// Stand-in for the capture SDK's crash/error monitor: errors are logged and kept.
package co.belrabex.hypersnapsdk.service.monitoring;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ErrorMonitor {

    public final Context context;
    public final List<Throwable> reported = new ArrayList<>();

    public ErrorMonitor(Context context) {
        this.context = context;
    }

    public void reportError(Throwable t) {
        reported.add(t);
        Log.e("HVErrorMonitor", String.valueOf(t), t);
    }

    public void reportException(Throwable t) {
        reportError(t);
    }
}
