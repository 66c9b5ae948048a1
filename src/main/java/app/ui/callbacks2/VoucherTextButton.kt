/*
 * Draws the apply-code label in a centred box and colours it by state. While a code is being
 * applied, it also overlays small loading dots.
 */
package app.ui.callbacks2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text

import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import C0.m0_2

@Composable
fun RowScope.VoucherTextButton(
    isApplying: Boolean,
    isButtonEnabled: Boolean
) {
    Box(contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.apply_code),
            color = when {
                isApplying -> m0_2.k
                isButtonEnabled -> AppColors.enabledText
                else -> AppColors.disabledText
            },
            style = TextStyles.bodyStrongSmall
        )

        // The dots are drawn in the same centred box, on top of the label.
        if (isApplying) {
            LoadingDots(
                state = LoadingIndicatorState(
                    sizeDp = 6,
                    baseDelayMillis = 4f,
                    stepDelayMillis = 4f
                )
            )
        }
    }
}
