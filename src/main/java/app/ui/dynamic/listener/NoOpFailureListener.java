/*
 * Play services failure listener that ignores every failure.
 */
package app.ui.dynamic.listener;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
    /**
     * One shared instance serves all callers, since the listener holds no state.
     */
    public static final NoOpFailureListener instance = new NoOpFailureListener();

    @Override
    public final void onFailure(Exception e) {
        // Failures are ignored.
    }
}
