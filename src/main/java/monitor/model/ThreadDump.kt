/*
 * Holds one thread's name, state and stack text, and whether it crashed.
 */
package monitor.model

data class ThreadDump(
    val name: String,
    val state: String,
    val stack: String,
    val crashed: Boolean
)
