/*
 * Suspends the caller until the controller's process call returns.
 */
package app.ui.content

suspend fun suspendAction(controller: SuspendController) {
    controller.process()
}
