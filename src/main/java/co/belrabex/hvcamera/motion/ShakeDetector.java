/*
 * Watches the accelerometer for a sharp reversal of acceleration and posts a delayed focus-reset
 * task. Each event updates a sliding sample window for each axis, a running mean for each axis and
 * a window of derived millisecond times. Once the window is full, intervalMs has passed since the
 * first event and busy is set, the two middle samples are tested. start and stop register and
 * unregister the listener; ShakeFocusTask runs on the handler, clears busy and uses suppressed to
 * block new posts while it works.
 */
package co.belrabex.hvcamera.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;

import co.belrabex.hvcamera.HVMagicView;

import java.util.ArrayList;

/**
 * Listens to the accelerometer and, when a shake is detected around the middle of the sample window,
 * schedules a task that resets the camera focus.
 */
public class ShakeDetector extends SensorListenerBase {

    public int windowSize;
    public Sensor sensor;
    /**
     * Detection only runs while this is true; ShakeFocusTask sets it back to false.
     */
    public boolean busy = false;
    public ArrayList<ArrayList<Float>> samples;
    public ArrayList<Float> baseline;
    public ArrayList<Long> timestamps;
    /**
     * Wall-clock milliseconds and sensor nanoseconds are captured together at the first event
     * after a start; they anchor all later times.
     */
    public Long lastTimeMillis;
    public Long lastTimestamp;
    public long intervalMs = 1000;
    public float threshold = 0.325f;
    public HVMagicView.SensorCallback callback;
    // these flags indicate to callers whether the sensor is available, and whether the controller
    // has been started or not.
    public boolean hasSensor = false;
    public boolean registered = false;
    public boolean initialized = false;
    public boolean suppressed = false;
    /**
     * Bound to the looper of the constructing thread, which is where the focus task then runs.
     */
    public Handler handler = new Handler();
    public Runnable focusRunnable = new ShakeFocusTask(this);
    public Runnable resetRunnable = new FocusFlagClearTask(this);

    public ShakeDetector(Context context, int windowSize) {
        super(context);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } else {
            hasSensor = false;
        }
        hasSensor = sensor != null;

        // Capped at 15; callers need at least 2, since detection reads index windowSize/2 - 1.
        this.windowSize = (windowSize > 15) ? 15 : windowSize;

        samples = new ArrayList<>(3);
        baseline = new ArrayList<>(3);

        // Zero-filling gives every axis a full window from the start, so the first events can read
        // and drop an oldest sample.
        for (int i = 0; i < 3; i++) {
            samples.add(i, new ArrayList<Float>(this.windowSize));
            for (int j = 0; j < this.windowSize; j++) {
                samples.get(i).add(j, 0f);
            }
            baseline.add(i, 0f);
        }
        timestamps = new ArrayList<>();
    }

    /**
     * Registers the accelerometer listener if the sensor is available.
     */
    public void start() {
        // The registered flag prevents registering the same listener twice.
        if (hasSensor && !registered) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            registered = true;
        }
    }

    /**
     * Stops the controller from receiving events and drops any pending focus task.
     */
    public void stop() {
        // Clearing initialized makes the next start re-anchor the time base; removing all
        // callbacks drops a pending focus task and its marker message.
        if (registered && hasSensor) {
            sensorManager.unregisterListener(this, sensor);
            registered = false;
            initialized = false;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        int type = event.sensor.getType();
        if (!initialized) {
            lastTimestamp = event.timestamp;
            lastTimeMillis = System.currentTimeMillis();
            initialized = true;
        }
        // Sensor time elapsed since the anchor, truncated to whole milliseconds and added to the
        // anchor's wall-clock time.
        Long currentTimeMillis = lastTimeMillis + Math.round((event.timestamp - lastTimestamp) / 1000000L);

        if (type == Sensor.TYPE_ACCELEROMETER) {

            for (int i = 0; i < baseline.size(); i++) {
                // Incremental mean that adds (new - oldest)/windowSize, where oldest is the sample
                // about to leave; with window 10, oldest 0 and new 9.8, the mean rises by 0.98.
                baseline.set(i, baseline.get(i) + (event.values[i] - samples.get(i).get(0)) / windowSize);
            }
            for (int i = 0; i < event.values.length; i++) {
                samples.get(i).add(event.values[i]);
                // Appending and then dropping the head keeps each axis at exactly windowSize
                // samples.
                if (samples.get(i).size() > windowSize) {
                    samples.get(i).remove(0);
                }
            }
            timestamps.add(currentTimeMillis);
            if (timestamps.size() > windowSize) {
                timestamps.remove(0);
            }
            // lastTimeMillis is only set at initialization, so this waits intervalMs after the
            // first event, not between detections.
            if (timestamps.size() == windowSize && (currentTimeMillis - lastTimeMillis) >= intervalMs && busy) {
                long time_frame = System.currentTimeMillis();

                // With window 15, mindex is 7 and samples 6 and 7 are compared, but only when they
                // are less than 500 ms apart.
                int mindex = windowSize / 2;
                if (timestamps.get(mindex) - timestamps.get(mindex - 1) < 500) {
                    for (int i = 0; i < samples.size(); i++) {
                        Float mval = samples.get(i).get(mindex) - baseline.get(i);
                        Float nval = samples.get(i).get(mindex - 1) - baseline.get(i);
                        // A shake is two neighbouring deviations from the mean with opposite
                        // signs, where either one exceeds max(threshold, mean/4); an axis with
                        // mean 9.8 needs 2.45, an axis with mean 0 needs 0.325.
                        if ((Math.abs(mval) > Math.max(threshold, baseline.get(i) / 4) || Math.abs(nval) > Math.max(threshold, baseline.get(i) / 4)) && mval * nval < 0) {
                            if (!suppressed) {
                                // reset handler at the last
                                if (handler.hasMessages(0)) {
                                    handler.removeCallbacks(focusRunnable);
                                    handler.removeMessages(0);
                                }
                                handler.postDelayed(focusRunnable, 300);
                                handler.sendEmptyMessage(0);
                            }
                            // Returns after the first axis that matches, even while suppressed.
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
