/*
 * Lists every sensor the sensor manager reports as name and vendor pairs. getSignals runs a
 * SensorQuery inside D8871 and takes an empty list when that yields no value. The query starts a
 * sensor session before reading the list. A companion counter caches the elapsed realtime between
 * re-reads.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import java.io.Serializable

internal class SensorProvider(
    val sensorManager: SensorManager?
) : SignalSource {
    override fun getSignals(): List<KeyValue> {
        // Runs the query safely and falls back to an empty list on failure.
        val signals = D8871 {
            SensorQuery(this).invoke()
        }.getOrDefault(emptyList())
        return signals
    }

    private class SensorQuery (
        private val owner: SensorProvider
    ) : () -> List<KeyValue>, Serializable {
        override fun invoke(): List<KeyValue> {
            SensorSession.startSensorSession()
            System.identityHashCode(this)
            val sensors = querySensors()
            return sensors
        }
        private fun querySensors(): List<KeyValue> {
            // A null sensorManager throws here, so getSignals ends with the empty-list fallback.
            val sensorList = owner.sensorManager!!.getSensorList(Sensor.TYPE_ALL)
            val keyValues = sensorList.map { KeyValue(it.name, it.vendor) }
            return keyValues
        }

        companion object {
            var callCount = 0
            var cachedRealtime = 0

            /** Returns the elapsed realtime, re-read only once every 6758084 calls. */
            fun getElapsedRealtime(): Int {
                // Only the first call and every 6758084th after it read the clock: count 0 reads,
                // and counts 1 to 6758083 return the cached value.
                val count = callCount
                callCount = count + 1
                if (count % 6758084 != 0) {
                    return cachedRealtime
                }
                cachedRealtime = SystemClock.elapsedRealtime().toInt()
                return cachedRealtime
            }
        }
    }
}
