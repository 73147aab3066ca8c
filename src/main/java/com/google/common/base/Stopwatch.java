/*
 * Measures elapsed time from System.nanoTime across repeated start and stop calls: a marks
 * running, b holds the start tick of the current run, and elapsed sums the finished runs. c starts
 * timing and rejects a second start while running. b stops timing and adds the current run to
 * elapsed. a(TimeUnit) and toString read the total, adding the live run while running.
 */
package com.google.common.base;

import com.google.android.material.R$style;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public boolean a;
    public long b;
    public long elapsed;

    public long a(TimeUnit timeUnit) {
        long elapsedNanos;
        if (this.a) {
            // While running, the total is the finished runs plus the current run: elapsed 2,000 ns
            // and 500 ns since the start give 2,500 ns. convert truncates, so a(MICROSECONDS)
            // returns 2.
            elapsedNanos = System.nanoTime() - this.b + this.elapsed;
        } else {
            elapsedNanos = this.elapsed;
        }
        return timeUnit.convert(elapsedNanos, TimeUnit.NANOSECONDS);
    }

    public Stopwatch c() {
        R$style.F(!this.a, "This stopwatch is already running.");
        this.a = true;
        this.b = System.nanoTime();
        return this;
    }

    public Stopwatch b() {
        if (this.a) {
            // Stopping an already stopped watch changes nothing, since elapsed only grows while a
            // is true.
            this.elapsed += System.nanoTime() - this.b;
        }
        this.a = false;
        return this;
    }

    public String toString() {
        String suffix;
        long elapsedNanos;
        if (this.a) {
            elapsedNanos = System.nanoTime() - this.b + this.elapsed;
        } else {
            elapsedNanos = this.elapsed;
        }
        TimeUnit timeUnit = TimeUnit.DAYS;
        TimeUnit nanos = TimeUnit.NANOSECONDS;
        // Picks the largest unit whose whole count is at least 1. For example, 90,000,000,000 ns
        // is 1 minute but 0 hours, so MINUTES is chosen and value becomes 1.5.
        if (timeUnit.convert(elapsedNanos, nanos) <= 0) {
            timeUnit = TimeUnit.HOURS;
            if (timeUnit.convert(elapsedNanos, nanos) <= 0) {
                timeUnit = TimeUnit.MINUTES;
                if (timeUnit.convert(elapsedNanos, nanos) <= 0) {
                    timeUnit = TimeUnit.SECONDS;
                    if (timeUnit.convert(elapsedNanos, nanos) <= 0) {
                        timeUnit = TimeUnit.MILLISECONDS;
                        if (timeUnit.convert(elapsedNanos, nanos) <= 0) {
                            timeUnit = TimeUnit.MICROSECONDS;
                            if (timeUnit.convert(elapsedNanos, nanos) <= 0) {
                                timeUnit = nanos;
                            }
                        }
                    }
                }
            }
        }
        double unitNanos = nanos.convert(1, timeUnit);
        double value = ((double) elapsedNanos) / unitNanos;
        StringBuilder builder = new StringBuilder();
        int platformValue = Platform.a;
        StringBuilder line = builder.append(String.format(Locale.ROOT, "", new Object[]{Double.valueOf(value)})).append(" ");
        // The suffix is picked by TimeUnit ordinal, from NANOSECONDS at 0 to DAYS at 6, so MINUTES
        // is 4.
        switch (timeUnit.ordinal()) {
            case 0:
                suffix = "";
                break;
            case 1:
                suffix = "";
                break;
            case 2:
                suffix = "";
                break;
            case 3:
                suffix = "";
                break;
            case 4:
                suffix = "min";
                break;
            case 5:
                suffix = "";
                break;
            case 6:
                suffix = "";
                break;
            default:
                throw new AssertionError();
        }
        line.append(suffix);
        return builder.toString();
    }
}
