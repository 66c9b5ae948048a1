/*
 * Models a monitoring event carrying a throwable, a message and captured thread dumps.
 */
package monitor.model

import java.util.ArrayList

abstract class RumEvent {
    data class Rum(
        val throwable: Throwable,
        val message: String,
        val threads: ArrayList<ThreadDump>
    ) : RumEvent()
}
