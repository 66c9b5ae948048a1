/*
 * Suspend block that drops every registry subscription registered under one listener id.
 */
package consent2

class RemoveByIdLambda(
    private val tracker: ConsentRegistry,
    private val listenerId: Int
) {
    suspend operator fun invoke() {
        tracker.subscriptions.removeAll { it.listenerId == listenerId }
    }
}
