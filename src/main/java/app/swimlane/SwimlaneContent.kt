/*
 * Renders a product swimlane either as a framed card or as a bare product tile. The choice depends
 * on the state's heading, its highlight flag and its product count. In the framed case,
 * ProductSwimlane stacks a ProductTileRow banner above the tile inside one rounded column that can
 * be clicked. ProductTileRow draws a fixed-height banner, showing either the remote heading image
 * or a gradient, and overlays SwimlaneHeader for the title, subtitle and optional deep-link
 * button. Callbacks are passed through unchanged to the tile and header.
 */
package app.swimlane

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import app.preload.ImpressionScrollListener
import app.product2.TrackingEvent
import app.swimlane.HeadingState.Image
import ui.button.SwimlaneButton
import ui.button.DeeplinkButtonState
import app.compose.foundation.clickableIf
import app.compose.material.HeadingGradientColor
import designsystem.RemoteImage
import app.compose.material.SubtitleTextStyle
import app.compose.material.TitleTextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ProductSwimlane(
    state: EnhancedSwimlaneState,
    impressionCapturer: ImpressionScrollListener,
    onProductTileAction: (TrackingEvent) -> Unit,
    onContentButtonClicked: (String) -> Unit,
    onSwimlaneClicked: (deepLink: String) -> Unit,
    onSwipe: (swipeUp: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    val products = state.products
    val headingState = state.headingState
    val overrideProductCount = state.overrideProductCount
    val showWideHeader = state.isHighlighted

    // Products count as present when the list is non-empty or an override count above zero is set:
    // an empty list with an override of 3 gives true, while an empty list with a null override
    // falls back to 0 and gives false.
    val hasProducts = products.isNotEmpty() || (overrideProductCount ?: 0) > 0

    // Highlighted swimlanes with a heading image, and swimlanes without products, get the framed layout
    if (
        (headingState is Image && headingState.imageUrl.isNotBlank()
                || overrideProductCount != null && headingState is Image && headingState.imageUrl.isNotBlank())
        && showWideHeader
        || !hasProducts
    ) {
        // The condition's second alternative repeats the first with an extra null check, so the
        // frame is used for a highlighted swimlane whose Image heading has a non-blank URL, or
        // whenever there are no products; the frame has 16dp corners and the state's background
        // colour, and is clickable only when the heading has a deep link, which the click reads
        // again from state and forwards to onSwimlaneClicked.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(16.dp))
                .background(state.backgroundColor)
                .clickableIf(
                    headingState.deepLink != null,
                    { _ -> state.headingState.deepLink?.let(onSwimlaneClicked) },
                    null
                )
        ) {
            // A non-Image heading draws no banner; the third argument switches the banner to a
            // gradient whenever an override count is set on an Image heading with a non-blank URL.
            if (headingState is Image) {
                ProductTileRow(
                    headingState,
                    onContentButtonClicked,
                    overrideProductCount != null && headingState is Image && headingState.imageUrl.isNotBlank()
                )
            }
            // With no products the card holds only the banner, or nothing at all when the heading
            // is not an Image.
            if (hasProducts) {
                val flattenedState =
                    ProductEventWrapperHeading(state)

                ProductTile(
                    flattenedState,
                    impressionCapturer,
                    onButtonSelected = onProductTileAction,
                    onContentButtonClicked,
                    onSwimlaneClick = onSwimlaneClicked,
                    onSwipe,
                )
            }
        }
    } else {
        // On the unframed path the caller's modifier goes straight to ProductTile instead of to a
        // wrapping column.
        val flattenedState =
            ProductEventWrapperHeading(state)

        ProductTile(
            flattenedState,
            impressionCapturer,
            onButtonSelected = onProductTileAction,
            onContentButtonClicked,
            onSwimlaneClick = onSwimlaneClicked,
            onSwipe,
            modifier
        )
    }
}

@Composable
fun SwimlaneHeader(
    title: String?,
    titleColor: Color,
    subtitle: String?,
    subtitleColor: Color?,
    button: DeeplinkButtonState?,
    onButtonClick: (deepLink: String) -> Unit,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        Column {
            // Title and subtitle are each limited to 40% of the width, which leaves room for the
            // button at the bottom end.
            title?.let {
                Text(
                    modifier = Modifier.fillMaxWidth(0.4f),
                    text = it,
                    style = TitleTextStyle.copy(color = titleColor)
                )
            }
            subtitle?.let {
                // The 2dp gap appears only when a subtitle exists, and a null subtitle colour
                // falls back to the title colour.
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(0.4f),
                    text = it,
                    style = SubtitleTextStyle.copy(color = subtitleColor ?: titleColor)
                )
            }
        }
        // The button is a child of the Box, not the Column, so it overlays the text at the bottom
        // end and hands its deep link to onButtonClick.
        button?.let {
            SwimlaneButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                state = it,
                onButtonClick = { deepLink -> onButtonClick(deepLink) }
            )
        }
    }
}

@Composable
fun ProductTileRow(
    image: HeadingState.Image,
    onClick: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The banner has a fixed 160dp height, and only its top corners are rounded.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp)
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // The fill is clipped to the same top-corner shape, so the image or gradient matches the
        // banner outline.
        val imageModifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))

        if (enabled) {
            // A gradient takes the place of the heading image
            Box(
                modifier = imageModifier.background(
                    Brush.verticalGradient(listOf(Color.Transparent, HeadingGradientColor))
                )
            )
        } else {
            RemoteImage(image.imageUrl, imageModifier)
        }

        // The header is drawn after the background, so it sits on top of it, padded by 16dp;
        // onClick serves as the button's handler.
        SwimlaneHeader(
            image.title,
            image.titleColor,
            image.subtitle,
            image.subtitleColor,
            image.button,
            onClick,
            Modifier
                .fillMaxSize()
                .padding(16.dp)
        )
    }
}
