/*
 * Stand-in for com.facebook.rendercore.utils.ThreadUtils (Litho's litho-rendercore, left out of the build
 * together with the rest of Litho; see com.facebook.litho.Component): runs work on the main thread.
 */
package com.facebook.rendercore.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
  private static final Handler sMainThreadHandler = new Handler(Looper.getMainLooper());

  private ThreadUtils() {}

  public static boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  /** Runs the runnable now when called on the main thread, else posts it there. */
  public static void runOnUiThread(Runnable runnable) {
    if (isMainThread()) {
      runnable.run();
    } else {
      sMainThreadHandler.post(runnable);
    }
  }
}
