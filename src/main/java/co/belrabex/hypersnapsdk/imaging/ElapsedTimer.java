/*
 * Measures wall-clock milliseconds since the last reset: the constructor resets, elapsed returns
 * the difference as a Long, and lap returns that difference and then restarts the count.
 */
package co.belrabex.hypersnapsdk.imaging;

import java.io.Serializable;

public class ElapsedTimer implements Serializable {
    public long startTime = 0;

    public ElapsedTimer() {
        reset();
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public long lap() {
        long longValue = elapsed().longValue();
        reset();
        return longValue;
    }

    public Long elapsed() {
        return Long.valueOf(now() - this.startTime);
    }

    public void reset() {
        this.startTime = now();
    }
}
