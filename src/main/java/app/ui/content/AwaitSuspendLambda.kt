/*
 * Suspends the caller until the given holder's awaitSession call returns.
 */
package app.ui.content

suspend fun awaitSuspend(controller: SessionHolder) {
    controller.awaitSession()
}
