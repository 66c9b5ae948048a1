/*
 * Immutable item holding swimlane state and an optional name, null by default.
 */
package swimlane

import app.layout.ButtonStyleHost
import app.swimlane.EnhancedSwimlaneState

data class EnhancedSwimlaneItem(val state: EnhancedSwimlaneState, val swimlaneName: String? = null) :
    ButtonStyleHost
