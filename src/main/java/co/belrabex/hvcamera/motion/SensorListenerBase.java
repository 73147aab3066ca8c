/*
 * Base for sensor listeners that looks up the system SensorManager once at construction;
 * subclasses implement the SensorEventListener callbacks and use that manager.
 */
package co.belrabex.hvcamera.motion;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public abstract class SensorListenerBase implements SensorEventListener {

    public final SensorManager sensorManager;

    public SensorListenerBase(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

}
