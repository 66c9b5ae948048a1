/*
 * A label and background color pair for one chip state; alpha defaults to 1.
 */
package compose.lambdas

import androidx.compose.ui.graphics.Color

data class UiState(
    val labelColor: Color,
    val backgroundColor: Color,
    val alpha: Float = 1f,
)
