package app.permission.request;

import android.app.Activity;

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
        PermissionRequestHandler handler = this.handler;
        int i = this.requestCode;
        Activity activity = this.activity;
        String str = this.permission;
        // The emitter is stored before the request so the callback can find it. Reusing a request
        // code replaces the earlier emitter.
        handler.pendingRequests.put(i, emitter);
        // -1 is PackageManager.PERMISSION_DENIED.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), str) == -1) {
            ActivityCompat.requestPermissions(activity, new String[]{str}, i);
            return;
        }
        // Already granted, so the stored emitter is removed before it is completed.
        handler.pendingRequests.remove(Integer.valueOf(i));
        emitter.onComplete();
    }

    public PermissionRequestAction(PermissionRequestHandler permissionRequestHandler, int i, Activity activity, String str) {
        this.handler = permissionRequestHandler;
        this.requestCode = i;
        this.activity = activity;
        this.permission = str;
    }
}
