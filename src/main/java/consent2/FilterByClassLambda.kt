package consent2

import kotlin.reflect.KClass

// Suspend block that picks the registered plugins whose class is [type].
class FilterByClassLambda(
    private val tracker: ConsentRegistry,
    private val type: KClass<*>
) {
    suspend operator fun invoke(): List<ConsentRegistry.PluginEntry> {
        return tracker.plugins.filter {
            // Compares exact runtime classes, so subclasses of [type] are not matched.
            it.plugin::class == type
        }
    }
}
