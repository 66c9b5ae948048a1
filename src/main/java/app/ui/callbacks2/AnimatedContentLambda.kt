/*
 * Picks what to show inside an animated content switch: a loading pill or a small tonal button,
 * chosen by a Boolean state. The class holds the button's enabled flag and click handler, and each
 * call draws exactly one branch.
 */
package app.ui.callbacks2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle
import ui.button.TextSize
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState

class AnimatedContentLambda(
    val enabled: Boolean,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        state: Boolean,
    ) {
        // When state is true, only the 32dp-high rounded pill with loading dots is drawn, so no
        // button exists to receive clicks.
        if (state) {
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .background(AppColors.loadingBackground, RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                LoadingDots(LoadingIndicatorState(6, 4.dp, 4.dp, 1, AppColors.loadingDots))
            }
        } else {
            // Enabled comes from the constructor rather than from state, so the button can show
            // disabled even when nothing is loading.
            Button(
                state = ButtonState(
                    label = stringResource(2131952408),
                    type = ButtonStyle.Tonal,
                    size = TextSize.X_SMALL,
                    enabled = enabled,
                ),
                callback = onClick,
            )
        }
    }
}
