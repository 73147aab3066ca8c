package co.belrabex.hypersnapsdk.threading;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.belrabex.hypersnapsdk.imaging.ElapsedTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Threading and timing: work runs on the pool, its result is posted back to the main thread, laps restart. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThreadingTest {

    @Test
    public void poolWorkIsHandedBackToTheMainThreadWithItsLap() throws Exception {
        ElapsedTimer timer = new ElapsedTimer();
        long start = timer.startTime -= 1000;
        List<String> seen = new ArrayList<>();
        CountDownLatch posted = new CountDownLatch(1);
        TaskExecutor.getInstance().executor.execute(() -> {
            long lap = timer.lap();
            MainThreadHandler.getInstance().mainHandler.post(() -> seen.add(lap + " on main " + (Looper.myLooper() == Looper.getMainLooper())));
            posted.countDown();
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.get(0), seen.get(0).endsWith(" on main true"));
        assertTrue(Long.parseLong(seen.get(0).split(" ")[0]) >= 1000);
        assertTrue(timer.startTime > start);
    }
}
