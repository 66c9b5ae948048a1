/*
 * Lazily supplies a fixed text describing a failed all-threads dump.
 */
package app.crash2

object ThreadDumpMessage : () -> String {
    override fun invoke(): String = "Failed to get all threads dump"
}
