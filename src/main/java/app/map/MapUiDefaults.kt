/*
 * Builds a new i0_2 each call from a fixed set of ten boolean flags.
 */
package app.map

import Kr.i0_2

object MapUiDefaults {
    fun create(): i0_2 {
        return i0_2(true, false, false, false, true, true, false, true, false, true)
    }
}
