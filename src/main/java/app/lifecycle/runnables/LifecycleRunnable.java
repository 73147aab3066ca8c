/*
 * Stateless Runnable whose run() only calls a static LifecycleManager method, so that call can be
 * passed wherever a Runnable is accepted.
 */
package app.lifecycle.runnables;

import com.moengage.core.internal.lifecycle.LifecycleManager;

public final class LifecycleRunnable implements Runnable {
    public static final LifecycleRunnable INSTANCE = new LifecycleRunnable();

    public LifecycleRunnable() {
    }

    @Override
    public final void run() {
        LifecycleManager.b();
    }
}
