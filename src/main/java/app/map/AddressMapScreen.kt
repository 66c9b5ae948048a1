/*
 * Lays out a full-screen address map with a back button at the top and an animated bubble of
 * caller content near the bottom. The bubble appears after a short delay; once it is laid out, its
 * measured height feeds back into the anchor offset passed to drawMap. That recomposition changes
 * the anchor key of drawMap's scroll effect, so the camera re-scrolls to fit the bubble. Until the
 * bubble has a height, the offset is null and drawMap uses its own default anchor.
 */
package app.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ShadowColor
import app.theme.SurfaceColor
import app.ui.appClickable
import app.ui.appTestTag
import kotlinx.coroutines.delay

@Composable
fun AddressMapScreen(
    mapState: AddressMapState,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Screen height and status bar inset are both in pixels, so they can be mixed with the
    // measured bubble height.
    val screenHeightPx = density.run { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    val statusBarTopPx = WindowInsets.statusBars.getTop(density).toFloat()
    val bottomBarHeight = 70.dp
    // The bubble sits above this bar height, so it is counted as occupied space in the anchor
    // maths.
    val bottomBarHeightPx = density.run { bottomBarHeight.toPx() }

    // Starts at 0, which means "not yet measured" and keeps the offset null.
    val measuredBubbleHeightPx = remember { mutableIntStateOf(0) }

    // Centre the pin between the status bar and the bubble once the bubble is measured
    val anchorOffsetCalculated = if (measuredBubbleHeightPx.intValue > 0) {
        // Worked example with a 2000 px screen, 100 px status bar, 400 px bubble and a 70 dp bar
        // at density 2.5 (175 px): occupied is 575.
        val occupiedPx = measuredBubbleHeightPx.intValue + bottomBarHeightPx
        // Continuing the example, (2000 - 575 - 100) / 2 + 575 = 1237.5.
        val bubbleCenter = (screenHeightPx - occupiedPx - statusBarTopPx) / 2 + occupiedPx
        // Truncated to whole pixels, giving 1237 in the example.
        bubbleCenter.toInt()
    } else {
        // drawMap treats null as "use the default three-quarter-height anchor".
        null
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        drawMap(
            state = mapState,
            modifier = modifier.align(Alignment.Center).fillMaxSize(),
            anchorBottomOffset = anchorOffsetCalculated,
            onCenterChanged = null
        )

        AddressMapBackButton(
            onBackPressed = onBackPressed::invoke,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .statusBarsPadding()
        )

        val bubbleShape = RoundedCornerShape(24.dp)
        var startAnimation by remember { mutableStateOf(false) }

        // Runs once per entry into composition; the 300 ms wait delays the bubble's slide-in.
        LaunchedEffect(Unit) {
            delay(300L)
            startAnimation = true
        }

        AnimatedVisibility(
            visible = startAnimation,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            val horizontalPadding = 16.dp
            Box(
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        bottom = bottomBarHeight
                    )
                    .onGloballyPositioned { coordinates ->
                        measuredBubbleHeightPx.intValue = coordinates.size.height
                    }
                    .shadow(
                        elevation = 8.dp,
                        shape = bubbleShape,
                        ambientColor = ShadowColor,
                        spotColor = ShadowColor
                    )
                    .shadow(
                        elevation = 3.dp,
                        shape = bubbleShape,
                        ambientColor = ShadowColor,
                        spotColor = ShadowColor
                    )
                    .clip(bubbleShape)
                    .background(color = SurfaceColor, shape = bubbleShape)
                    .padding(horizontal = horizontalPadding, vertical = horizontalPadding)
                    .align(Alignment.BottomCenter)
            ) {
                // Caller content is drawn inside the padded rounded surface.
                content()
            }
        }
    }
}

/**
 * Draws a full-width strip holding a circular back icon at its start edge.
 */
@Composable
fun AddressMapBackButton(
    onBackPressed: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = 2131165344))
            .background(color = Color.Transparent, shape = RectangleShape)
            .padding(horizontal = 8.dp)
    ) {
        // The clickable modifier comes before the 4 dp padding, so the whole 32 dp circle takes
        // taps while the icon is inset. The test tag is "back".
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "Back",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .shadow(
                    elevation = 8.dp,
                    shape = CircleShape,
                    ambientColor = ShadowColor,
                    spotColor = ShadowColor
                )
                .shadow(
                    elevation = 3.dp,
                    shape = CircleShape,
                    ambientColor = ShadowColor,
                    spotColor = ShadowColor
                )
                .clip(CircleShape)
                .background(color = SurfaceColor, shape = CircleShape)
                .size(32.dp)
                .appClickable(onClick = onBackPressed::invoke)
                .padding(4.dp)
                .appTestTag("back")
        )
    }
}
