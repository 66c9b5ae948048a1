package app.priratro

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Represents the full SDUI content state for a screen.
 */
data class SduiState(
    /** Ordered list of components that make up the screen layout. */
    val components: ImmutableList<SduiComponent> = persistentListOf(),
    /** Set of handlers that can parse and render the components. */
    val handlers: ImmutableSet<SduiComponentHandler<*>> = persistentSetOf(),
    /** Optional metadata from the SDUI payload. */
    val metadata: ImmutableMap<String, String>? = null
)
