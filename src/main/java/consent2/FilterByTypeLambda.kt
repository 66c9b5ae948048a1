/*
 * Suspend block that returns the registry subscriptions whose stored type is exactly the given
 * class.
 */
package consent2

import kotlin.reflect.KClass

class FilterByTypeLambda(
    private val tracker: ConsentRegistry,
    private val type: KClass<*>
) {
    suspend operator fun invoke(): List<ConsentRegistry.SubscriptionEntry> {
        return tracker.subscriptions.filter {
            // Plain KClass equality, so a subscription stored under a supertype or subtype does
            // not match.
            it.type == type
        }
    }
}
