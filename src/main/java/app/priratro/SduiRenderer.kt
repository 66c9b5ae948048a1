/*
 * Draws an SduiState as a lazy vertical list spaced 8 dp apart, sending each component to the
 * handler whose componentClass matches its runtime class. renderScreen builds the class-to-handler
 * map and passes it to renderComponent for each item, which looks up the handler and delegates to
 * it.
 */
package app.priratro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/**
 * Renders [component] with the handler registered for its class; without one nothing is rendered.
 */
@Composable
fun renderComponent(
    component: SduiComponent,
    handlers: ImmutableMap<Class<out SduiComponent>, SduiComponentHandler<*>>
) {
    // The lookup uses the exact runtime class, so a subclass of a registered class finds no
    // handler and renders nothing.
    val handler = handlers[component::class.java]

    handler?.renderComponent(component)
}

/**
 * Renders the SDUI components of [state] in a vertical list.
 */
@Composable
fun renderScreen(
    state: SduiState,
    modifier: Modifier = Modifier.Companion,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues
) {
    // Rebuilt only when the handler set changes; if two handlers report the same class,
    // associateBy keeps the last one.
    val handlers = remember(state.handlers) {
        state.handlers.associateBy { it.componentClass() }
    }.toImmutableMap()

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(state.components) { component ->
            renderComponent(
                component = component,
                handlers = handlers
            )
        }
    }
}
