/*
 * Wraps two sensor callbacks in a SensorEventListener. Any Throwable either callback raises is
 * caught and passed to llLogFailure, so it never propagates out of onAccuracyChanged or
 * onSensorChanged.
 */
package com.dorvomex.sdk.llprivate

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class LLFaultTolerantSensorEventListener(val llFaultTolerantOnAccuracyChanged: (sensor: Sensor?, accuracy: Int)->Unit,
                                         val llFaultTolerantOnSensorChanged: (sensorEvent: SensorEvent?)->Unit) : SensorEventListener {

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        try {
            llFaultTolerantOnAccuracyChanged(sensor,accuracy)
        } catch (exception: Throwable) {
            llLogFailure(exception)
        }
    }

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        try {
            llFaultTolerantOnSensorChanged(sensorEvent)
        } catch (exception: Throwable) {
            llLogFailure(exception)
        }
    }

}
