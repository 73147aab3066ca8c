/*
 * A Runnable that does nothing, shared through one static instance wherever a callback is
 * required.
 */
package app.ui.actions;

public final class EmptyRunnable implements Runnable {

    public EmptyRunnable() {
        super();
    }

    public static final EmptyRunnable instance = new EmptyRunnable();

    @Override
    public final void run() {

    }
}
