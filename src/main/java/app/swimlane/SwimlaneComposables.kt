/*
 * Supplies a composable lambda that renders SwimlaneItemContent for each lazy list item index.
 */
package app.swimlane

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Swimlane composables.
 */
public object SwimlaneComposables {
    public val itemContentLambda:
        @Composable (LazyItemScope.(Int) -> Unit) = { SwimlaneItemContent(it) }
}
