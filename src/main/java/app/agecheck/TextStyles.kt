package app.agecheck

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextStyles {

    /**
     * The regular font has no weight argument, so styles without fontWeight resolve to it. The
     * others pick the font registered for their weight.
     */
    private val fontFamily = FontFamily(
        Font(
            R.font.inter_regular
        ),
        Font(
            R.font.inter_medium,
            FontWeight.j
        ),
        Font(
            R.font.inter_bold,
            FontWeight.f
        ),
        Font(
            R.font.inter_semibold,
            FontWeight.h
        ),
    )

    /**
     * Every style uses ColorPalette.defaultText. ButtonLabel and ActionLabel swap the color
     * through copy.
     */
    val largeTitle = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 8.sp,
        fontFamily = fontFamily,
        lineHeight = 12.sp,
    )

    val title = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 10.sp,
        fontFamily = fontFamily,
        lineHeight = 14.sp,
    )

    val heading = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 12.sp,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    )

    val subheading = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 14.sp,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
    )

    val sectionTitle = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 16.sp,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    )

    /**
     * Same 10sp/14sp metrics as title; only the weight differs.
     */
    val bodyStrong = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 10.sp,
        fontWeight = FontWeight.h,
        fontFamily = fontFamily,
        lineHeight = 14.sp,
    )

    /**
     * bodyStrongSmall and tinyLabel share identical size, weight and line height, so changing one
     * does not change the other.
     */
    val bodyStrongSmall = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 12.sp,
        fontWeight = FontWeight.h,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    )

    /**
     * label leaves an 8sp gap between font size and line height, where most styles leave 4sp.
     */
    val label = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 16.sp,
        fontWeight = FontWeight.j,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
    )

    val hint = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 32.sp,
        fontWeight = FontWeight.j,
        fontFamily = fontFamily,
        lineHeight = 36.sp,
    )

    val emphasis = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 24.sp,
        fontWeight = FontWeight.j,
        fontFamily = fontFamily,
        lineHeight = 28.sp,
    )

    val caption = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 20.sp,
        fontWeight = FontWeight.j,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
    )

    val footnote = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 16.sp,
        fontWeight = FontWeight.h,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    )

    val smallLabel = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 14.sp,
        fontWeight = FontWeight.j,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
    )

    val tinyLabel = TextStyle(
        color = ColorPalette.defaultText,
        fontSize = 12.sp,
        fontWeight = FontWeight.h,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    )
}
