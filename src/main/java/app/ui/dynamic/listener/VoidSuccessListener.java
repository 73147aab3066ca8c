package app.ui.dynamic.listener;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessListener implements OnSuccessListener {
    /**
     * A single stateless instance is shared, since success needs no action.
     */
    public static final VoidSuccessListener instance = new VoidSuccessListener();

    @Override
    public final void onSuccess(Object result) {
        // Nothing to do on success.
    }
}
