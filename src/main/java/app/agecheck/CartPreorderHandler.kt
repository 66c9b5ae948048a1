package app.agecheck

import androidx.compose.ui.graphics.Color

/** The colour pair a pulsing status dot (ColorPicker) sweeps between: its dot, then its ring. */
enum class CartPreorderHandler(private val initial: Color, private val target: Color) {
    BLUE(Color(0xFF1565C0), Color(0x331565C0)),
    RED(Color(0xFFD32F2F), Color(0x33D32F2F));

    fun initialColor(): Color = initial

    fun targetColor(): Color = target
}
