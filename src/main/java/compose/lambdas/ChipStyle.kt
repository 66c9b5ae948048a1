/*
 * Sealed base that holds a style's default, disabled and selected color pairs.
 */
package compose.lambdas

sealed class ChipStyle(
    val defaultColor: UiState,
    val disabledColor: UiState,
    val selectedColor: UiState,
)
