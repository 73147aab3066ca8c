/*
 * Lazily created static instance wrapping a Handler bound to the main Looper, so callers can post
 * work to the Android main thread.
 */
package co.belrabex.hypersnapsdk.threading;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler
{
    public static MainThreadHandler instance;
    public Handler mainHandler;

    public MainThreadHandler()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized MainThreadHandler getInstance()
    {
        if(instance == null)
        {
            instance = new MainThreadHandler();
        }

        return instance;
    }
}
