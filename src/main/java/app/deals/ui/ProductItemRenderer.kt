package app.deals.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import shimmer.shimmerModifier
import app.agecheck.AppColors

/**
 * Shimmer card for one placeholder product, 80% of the screen width wide.
 */
fun productItemRenderer(screenWidth: Float): @Composable LazyItemScope.(Int) -> Unit = {
    val shape = RoundedCornerShape(12.dp)
    val cardModifier = Modifier.clip(shape).width((screenWidth * 0.8f).dp).height(108.dp)
    Box(shimmerModifier(AppColors.placeholder, cardModifier))
}
