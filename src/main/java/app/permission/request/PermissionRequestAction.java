package app.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co.weldania.core.utils.PermissionRequestHandler;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Completes at once when the permission is already held. Otherwise it asks the system and leaves
 * the emitter in handler.pendingRequests under the request code for the result callback.
 */
public final class PermissionRequestAction implements CompletableOnSubscribe {

    public final PermissionRequestHandler handler;

    public final int requestCode;

    public final Activity activity;

    public final String permission;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        // The emitter is stored before the request so the callback can find it. Reusing a request
        // code replaces the earlier emitter.
        handler.pendingRequests.put(requestCode, emitter);
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            return;
        }
        // Already granted, so the stored emitter is removed before it is completed.
        handler.pendingRequests.remove(requestCode);
        emitter.onComplete();
    }

    public PermissionRequestAction(PermissionRequestHandler handler, int requestCode, Activity activity, String permission) {
        this.handler = handler;
        this.requestCode = requestCode;
        this.activity = activity;
        this.permission = permission;
    }
}
