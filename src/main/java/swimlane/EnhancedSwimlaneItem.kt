package swimlane

import app.layout.ButtonStyleHost
import app.swimlane.EnhancedSwimlaneState

/**
 * swimlaneName may be omitted and then stays null.
 */
data class EnhancedSwimlaneItem(val state: EnhancedSwimlaneState, override val swimlaneName: String? = null) :
    ButtonStyleHost
