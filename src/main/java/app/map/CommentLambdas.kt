package app.map

import androidx.compose.runtime.Composable

/**
 * Shown while the comment field is empty; one shared instance.
 */
internal val commentPlaceholder: @Composable () -> Unit = { TitleContent() }
