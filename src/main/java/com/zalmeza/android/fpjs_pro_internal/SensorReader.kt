/*
 * Two Callable tasks that ask a SensorReader to read one sensor using values from its settings.
 * Both need owner and sensor assigned before call, because reading an unset lateinit field throws.
 * When the checked setting is off, call returns an empty list and reads nothing.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import java.util.concurrent.Callable

class ConfiguredSensorTask : Callable<List<Pair<String, String>>> {
    lateinit var owner: SensorReader
    lateinit var sensor: Sensor

    override fun call(): List<Pair<String, String>> {
        return if (owner.settings.active) {

            owner.readSensors(
                sensor,
                owner.settings.rate,
                owner.settings.batch,
                owner.settings.priority
            )

        } else {
            emptyList()
        }
    }
}

class SimpleSensorTask : Callable<List<Pair<String, String>>> {
    lateinit var owner: SensorReader
    lateinit var sensor: Sensor

    override fun call(): List<Pair<String, String>> {
        return if (owner.settings.enabled) {

            // Unlike ConfiguredSensorTask, this checks enabled instead of active and passes mode,
            // delay and flags.
            owner.readSensors(
                sensor,
                owner.settings.mode,
                owner.settings.delay,
                owner.settings.flags
            )

        } else {
            emptyList()
        }
    }
}
