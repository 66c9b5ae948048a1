/*
 * Draws a section header as an 8dp rounded box around a row that holds an optional WebPageA badge
 * and the title. The enabled flag switches every color at once. An enabled header has a filled
 * background and no visible border. A disabled one has a transparent background with a 1dp border,
 * and its badge tint and title use the disabled content color.
 */
package ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import ui2.FiraMono
import ui2.WebPageA

@Composable
fun SectionHeaderA(subtitle: String?, title: String, enabled: Boolean, modifier: Modifier = Modifier) {
    // These two values are exclusive: an enabled header shows only its fill, and a disabled one
    // shows only its border.
    val backgroundColor = if(enabled) AppColors.enabledBackground else Color.Transparent
    val borderColor = if(enabled) Color.Transparent else AppColors.disabledBorder

    // When enabled, the border has zero width and a transparent color, so it draws nothing.
    Box(
        modifier = modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp))
            .border(if(enabled) 0.dp else 1.dp, borderColor, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The minimum height applies before the padding, so the 48dp includes the 12dp on each
        // side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null or empty subtitle skips both the badge and its spacer, so the title starts at
            // the left padding.
            if (subtitle != null && subtitle.isNotEmpty()) {
                // The subtitle is passed as text to WebPageA at 20dp, with the same tint color as
                // the title.
                WebPageA(
                    text = subtitle,
                    modifier = Modifier.size(20.dp),
                    tint = ColorFilter.tint(if(enabled) AppColors.enabledContent else AppColors.disabledContent)
                )
                Spacer(Modifier.width(8.dp))
            }
            // The title color follows the same enabled switch as the badge tint.
            Text(
                text = title,
                style = FiraMono.sectionTitle,
                color = if(enabled) AppColors.enabledContent else AppColors.disabledContent
            )
        }

    }
}
