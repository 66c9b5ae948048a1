/*
 * Adapts balloon.dismiss() as a Runnable so dismissal can be posted or delayed.
 */
package app.tooltip

internal class DismissRunnable constructor(private val balloon: Balloon) : Runnable {

    override fun run() = balloon.dismiss()
}
