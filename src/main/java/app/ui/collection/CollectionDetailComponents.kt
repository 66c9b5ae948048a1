/*
 * Collection detail chrome: a back arrow, and a top bar that lays a full-width placeholder column
 * under that arrow, showing a shimmer block, a gap and a list picked by the loading flag.
 */
package app.ui.collection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.compose.foundation.clickableWithRipple
import app.compose.wrappers.LoadingList
import app.compose.wrappers.SkeletonComponents
import app.compose.wrappers.shimmer

@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val painter = painterResource(R.drawable.ic_arrow_back)
    // The caller's modifier is extended, so its own settings apply before the fixed 8 dp inset and
    // 36 dp size.
    val sized = modifier.padding(start = 8.dp, top = 8.dp).size(36.dp)
    Image(
        painter = painter,
        contentDescription = "Back",
        modifier = sized.clickableWithRipple(
            bounded = false,
            onClick = { onClick() },
        ),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun TopBar(loading: Boolean, modifier: Modifier, onBackClicked: () -> Unit) {
    // Box draws children in order, so the back button, declared last, is painted over the
    // indicator and stays tappable.
    Box(modifier = modifier) {
        val indicatorModifier = Modifier.background(AppColors.surfaceBackground, RectangleShape).fillMaxWidth()
        ProgressIndicator(loading = loading, modifier = indicatorModifier)
        BackButton(onClick = onBackClicked)
    }
}

@Composable
fun ProgressIndicator(loading: Boolean, modifier: Modifier) {
    Column(
        modifier = modifier,
    ) {
        // Weighted children are measured after the others, so the shimmer only takes the height
        // the spacer and list leave over.
        Box(
            modifier = Modifier.fillMaxSize().weight(1f, fill = false).shimmer(
                color = AppColors.skeletonBase,
            ),
        )
        Spacer(Modifier.height(16.dp))
        // The flag only swaps the list placeholder; the shimmer block above is drawn either way.
        if(loading) {
            LoadingList(Modifier.padding(horizontal = 12.dp), 1, 54)
        } else {
            SkeletonComponents.SkeletonList(Modifier.padding(horizontal = 12.dp), 1)
        }
    }
}
