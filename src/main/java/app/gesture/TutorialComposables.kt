/*
 * Holds two AnimatedVisibility content lambdas: animated loading dots and a shimmering, tinted
 * check-mark icon.
 */
package app.gesture

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import app.agecheck.AppColors
import app.R

object TutorialComposables {
    /**
     * requiredHeight comes first, so the 56 dp ignores parent constraints and the 8 dp padding
     * sits inside it, leaving 40 dp for the dots.
     */
    val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingDots(
            LoadingIndicatorState(),
            Modifier.requiredHeight(56.dp).padding(8.dp)
        )
    }

    /**
     * Same 36 dp size and shimmer as the swipe-hint icon, but tinted with
     * AppColors.swipeCompletedTint.
     */
    val swipeCompletedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_check_mark),
            contentDescription = "swipe completed",
            modifier = Modifier.size(36.dp).shimmerHighlight(),
            tint = AppColors.swipeCompletedTint,
        )
    }
}
