/*
 * Suspends the caller until the holder's refresh call returns.
 */
package app.ui.content

suspend fun refreshSuspend(sessionHolder: SessionHolder) {
    sessionHolder.refresh()
}
