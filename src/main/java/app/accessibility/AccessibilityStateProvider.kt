/*
 * A StateHolder whose reset does nothing and whose getState returns a new AccessibilityInfo with
 * all fields null.
 */
package app.accessibility

import app.metrics.BrightnessState
import app.metrics.StateHolder

class AccessibilityStateProvider : StateHolder {
    override fun reset() {}

    override fun getState(): BrightnessState {
        return AccessibilityInfo()
    }
}
