// Stand-in for the game engine's device input: the tilt from Android's accelerometer.
package com.midavel.ag;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class Input implements SensorEventListener {
    private float accelerometerY;

    /** The last accelerometer reading along the device's y axis, 0 before any. */
    public float getAccelerometerY() {
        return accelerometerY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        accelerometerY = event.values[1];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
