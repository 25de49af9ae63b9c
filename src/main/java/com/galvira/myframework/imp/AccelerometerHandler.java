/*
 * Sensor listener that ignores accuracy changes and, on each reading, copies the first three event
 * values into local variables only.
 */
package com.galvira.myframework.imp;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class AccelerometerHandler implements SensorEventListener {

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
	}

}
