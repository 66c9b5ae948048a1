package primer

import androidx.compose.ui.graphics.Color

/**
 * The primer screens' backgrounds: a solid colour with a vertical gradient drawn over it.
 */
enum class PrimerBackground(
    val color: Color,
    val gradientColors: List<Color>,
) {
    Pink(Color(0xFFFCE4F1), listOf(Color(0x00FFFFFF), Color(0xFFFFFFFF))),
    Blue(Color(0xFFE3F2FD), listOf(Color(0x00FFFFFF), Color(0xFFFFFFFF))),
}
