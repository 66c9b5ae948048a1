package app.priratro

import androidx.compose.runtime.Composable

/**
 * Handler for a single SDUI component type.
 *
 * Implement this interface for each component type and register the implementation so
 * [toSduiState] can create the corresponding [SduiComponent] instance.
 *
 * @param S The concrete [SduiComponent] type this handler manages.
 */
interface SduiComponentHandler<S : SduiComponent> {
    /** The component type this handler is responsible for. */
    val type: String

    /** The runtime class of [S], used for rendering compatibility checks. */
    fun componentClass(): Class<S>

    /**
     * Parse the raw SDUI content into a typed [SduiComponent] instance.
     *
     * @param content Raw key-value data from the [SDUIComponentEnvelopeDto].
     * @param actionHandler Used to wire up any callback actions.
     * @return The fully constructed component, or `null` if parsing fails.
     */
    fun parseContent(content: Map<String, Any?>?, actionHandler: SduiActionHandler): S?

    /**
     * Render the composable for this component type.
     */
    @Composable
    fun renderContent(component: SduiComponent)

    /**
     * Render a component only if it matches the accepted SDUI component class.
     */
    @Composable
    fun renderComponent(component: SduiComponent) {
        // renderContent accepts any SduiComponent, so this class check is what keeps a component
        // of another type away from this handler. A mismatched component renders nothing.
        if (componentClass().isInstance(component)) {
            renderContent(component)
        }
    }
}
