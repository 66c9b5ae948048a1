/*
 * Supplies the lambda that AnimatedContent calls with each target digit string. It draws the digit
 * as centered caption text in the primary text color.
 */
package subscriptionplans.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Holds the animated content lambda that renders a single timer digit.
 */
object DigitContentHolder {
    /**
     * Kept in an object so every timer digit shares one lambda instance.
     */
    val digitContent: @Composable AnimatedContentScope.(String) -> Unit = { targetDigit ->
        Text(
            text = targetDigit,
            style = TextStyles.caption.copy(color = AppColors.primaryText),
            textAlign = TextAlign.Center,
        )
    }
}
