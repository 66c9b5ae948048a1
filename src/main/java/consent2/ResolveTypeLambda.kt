/*
 * Suspend block that asks the manager's plugin registry to resolve a class and returns its answer.
 */
package consent2

import kotlin.reflect.KClass

class ResolveTypeLambda(
    private val manager: ConsentManager2,
    private val type: KClass<*>
) {
    suspend operator fun invoke(): Any? {
        return manager.plugins.resolveType(type)
    }
}
