package app.priratro

import app.cart.measurement.RemoteLogger
import com.melvotec.consumer.library.sdui.SDUIResponseDto
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet

/**
 * Maps a [SDUIResponseDto] into the domain [SDUIState] using the supplied handlers.
 *
 * For each component envelope in the DTO the mapper looks up the handler by its lowercased type,
 * delegates to `handler.parseContent(content, actionHandler)`, and collects the resulting [SduiComponent].
 * Components without a type are skipped; those with unknown types or failed parsing are skipped and logged.
 */
fun SDUIResponseDto.toSduiState(
    handlers: Set<SduiComponentHandler<out SduiComponent>>,
    actionHandler: SduiActionHandler,
    logger: RemoteLogger?
): SduiState {
    // If two handlers declare the same type, the later one replaces the earlier.
    val handlerMap = handlers.associateBy { it.type }
    val components = this.components.items.mapNotNull { componentDto ->
        val type = componentDto.type?.lowercase() ?: return@mapNotNull null
        val handler = handlerMap[type]

        if (handler == null) {
            logger?.info(
                "SDUI: no handler for component type '$type'",
                mapOf("type" to type)
            )
            return@mapNotNull null
        }

        val component = handler.parseContent(componentDto.content, actionHandler)
        // A failed parse is only logged here. The null result is then dropped by mapNotNull.
        if (component == null) {
            logger?.warn(
                "SDUI: handler '$type' failed to parse content",
                mapOf("type" to type, "content_keys" to (componentDto.content?.keys?.joinToString() ?: "none"))
            )
        }

        component
    }.toImmutableList()

    // All supplied handlers are kept, not only those used, since the renderer looks them up by
    // component class.
    return SduiState(
        components = components,
        handlers = handlers.toImmutableSet(),
        metadata = metadata?.toImmutableMap()
    )
}
