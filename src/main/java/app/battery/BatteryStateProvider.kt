/*
 * Each read of state builds a new BatteryInfo with both fields null, and reset does nothing.
 */
package app.battery

import app.metrics.BrightnessState
import app.metrics.StateHolder

class BatteryStateProvider : StateHolder {

    override val state: BrightnessState
        get() = BatteryInfo()

    override fun reset() {}
}
