/*
 * A Runnable whose run does nothing, shared as one static instance.
 */
package app.ui.actions;

public final class NoOpRunnable implements Runnable {

    public NoOpRunnable() {
        super();
    }

    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {

    }
}
