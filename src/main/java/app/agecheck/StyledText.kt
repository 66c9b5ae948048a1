/*
 * Shows text on one line at the first size that fits the incoming max width, stepping down 5% at a
 * time from the style's size. BoxWithConstraints supplies maxWidth and ParagraphIntrinsics
 * measures the unwrapped text. The loop shrinks and remeasures until the text fits, then Text
 * draws at the final size.
 */
package app.agecheck

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import kotlin.collections.emptyList

@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
    ) {
        // An unspecified style size falls back to the ambient LocalTextStyle size, then to 14sp,
        // so the loop always scales a concrete value.
        var fontSize = style.fontSize
            .takeOrElse { LocalTextStyle.current.fontSize }
            .takeOrElse { 14.sp }
        // Captures the var fontSize, so each call measures at the current, possibly shrunken size.
        val layout: @Composable () -> ParagraphIntrinsics = {
            ParagraphIntrinsics(
                text = text,
                style = style.copy(
                    fontSize = fontSize
                ),
                spanStyles = emptyList(),
                placeholders = emptyList(),
                density = LocalDensity.current,
                fontFamilyResolver = createFontFamilyResolver(
                    LocalContext.current
                ),
            )
        }

        var paragraph = layout()
        val density = LocalDensity.current
        // Shrink the font until the text fits on a single line
        while (
            paragraph.maxIntrinsicWidth > with(density) {
                maxWidth.toPx()
            }
        ) {
            // For example, 20sp becomes 19sp, then 18.05sp; after n steps the size is 20 × 0.95^n.
            fontSize *= 0.95f
            paragraph = layout()
        }
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            style = style.copy(
                fontSize = fontSize
            ),
        )
    }
}
