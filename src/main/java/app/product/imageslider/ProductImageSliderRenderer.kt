/*
 * Draws a product image area as one full-size Box with a background colour. Layered inside it are
 * a horizontally paged image slider, an optional discount label at the top end, an optional brand
 * icon and a bottom-start column of attribute icons. renderImageDecorations works out the page
 * count and placeholder mode from ProductImageSliderState and hands them to renderImageSlider.
 * renderImageSlider owns the pager state and adds dot indicators when it is told there are
 * multiple images. When overrideImageCount is set, the brand and attribute icons become plain
 * placeholder shapes instead of remote images.
 */
package app.product.imageslider

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.cart.model.ImageDecorations
import carousel.PagerSection
import app.agecheck.AppColors
import designsystem.RemoteImage
import app.graphic.DotGraphic
import app.compose.animation.DotsIndicator
import kotlinx.collections.immutable.ImmutableList
import labels.LabelDiscount
import app.product2.LabelDiscountState
import app.product2.TextSize

/**
 * Declared on BoxScope so the dot indicator can be aligned to a corner of the caller's Box.
 */
@Composable
internal fun BoxScope.renderImageSlider(
    images: ImmutableList<String>,
    pageCount: Int,
    isEpoxyForced: Boolean,
    hasMultipleImages: Boolean,
    modifier: Modifier,
) {
    // The page count comes from the caller, not from images.size, so with an override the pager
    // can have more or fewer pages than there are URLs. Each page index is passed unchanged to
    // ProductImagePageContent.
    val pagerState = rememberPagerState(pageCount = { pageCount })
    val selectedIndexState = remember {
        mutableIntStateOf(pagerState.currentPage)
    }
    // Keeps the selected index in sync with the pager's current page.
    LaunchedEffect(pagerState.currentPage) {
        selectedIndexState.intValue = pagerState.currentPage
    }

    // The caller's modifier goes to each page's content, not to the pager itself.
    HorizontalPager(
        state = pagerState,
    ) { page ->
        ProductImagePageContent(modifier, isEpoxyForced, images, page)
    }

    // With a single page no dots are drawn.
    if(hasMultipleImages) {
        // Both dots share the same size and shape values, so only the colour marks the current
        // page.
        val inactiveShape = DotGraphic(
            color = AppColors.inactiveColor,
            size = 12,
            color2= AppColors.inactiveColor,
            shape = 6.dp   ,
        )

        val activeDot = DotGraphic(
            color = AppColors.accentColor,
            size = 12,
            color2 = AppColors.accentColor,
            shape = 6.dp,
        )

        // PagerSection reads pagerState to choose the selected dot. It is pinned to the
        // bottom-start corner, 8.dp in from the left and 16.dp up, with 8.dp between dots.
        PagerSection(
            pageCount = pageCount,
            indicatorView= DotsIndicator(
                defaultDot = inactiveShape,
                selectedDot = activeDot,
            ),
            pagerState = pagerState,
            containerModifier = Modifier.padding(
                start = 8.dp,
                bottom = 16.dp,
            ).align(Alignment.BottomStart),
            spacing = 8.dp,
        )
    }
}

/**
 * Each PaddingValues parameter positions one overlay: the discount label, the brand icon or the
 * attribute column. containerModifier is extended with fillMaxSize and the slider background.
 */
@Composable
fun renderImageDecorations(
    state: ProductImageSliderState,
    containerModifier: Modifier = Modifier,
    labelDiscountModifier: PaddingValues,
    brandIconModifier: PaddingValues,
    attributesModifier: PaddingValues,
) {
    val decorations: ImageDecorations? = state.imageDecorations
    // Both values are null when imageDecorations is null, which skips the brand icon and attribute
    // sections.
    val attributeList = if(decorations != null) decorations.attributes else null
    val brandIcon = if(decorations != null) decorations.brandIconUrl else null
    // With an overridden image count, placeholders are drawn instead of the remote icons.
    val isEpoxyCompatible: Boolean = state.overrideImageCount != null
    // Example: overrideImageCount = 3 with two URLs gives totalImages 3 and dots shown. No
    // override with one URL gives 1 and no dots.
    val totalImages = state.overrideImageCount ?: state.images.size
    val showDots = totalImages > 1
    Box(
        modifier = containerModifier.fillMaxSize().background(
            color = AppColors.sliderBackground,
        ),
        contentAlignment = Alignment.TopStart,
    ) {

        // Box children draw in order, so the slider lies beneath the label and icons that follow
        // it.
        renderImageSlider(
            state.images, totalImages, isEpoxyCompatible, showDots,
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
        )

        // Only the after-MDQ-check percentage controls the label, which sits at the top-end
        // corner.
        state.discountPercentageAfterMdqCheck?.let { discount ->
            LabelDiscount(
                LabelDiscountState(
                    percentage = discount,
                    textSize = TextSize.LARGE,
                    textColor = AppColors.accentColor,
                    surfaceColor = AppColors.surfaceColor,
                ),
                modifier = Modifier.padding(labelDiscountModifier).align(Alignment.TopEnd)
            )
        }

        // Both branches keep a 48 by 40 dp box with rounded top-start and bottom-end corners, so
        // placeholder and real icon take the same footprint.
        brandIcon?.let { url ->
            if (isEpoxyCompatible) {
                Box(
                    Modifier.padding(brandIconModifier)
                        .clip(RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp))
                        .background(AppColors.placeholderBackground)
                        .size(
                            DpSize(48.dp, 40.dp)
                        )
                )
            } else {
                Box(
                    Modifier.padding(brandIconModifier)
                        .clip(RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp))
                        .border(
                            BorderStroke(0.5.dp, AppColors.borderColor),
                            RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp)
                        )
                        .size(DpSize(48.dp, 40.dp))
                ) {
                    // The 0.5.dp inset matches the width of the border drawn by the enclosing box.
                    RemoteImage(
                        url,
                        modifier = Modifier.padding(0.5.dp).size(DpSize(48.dp, 40.dp))
                            .clip(RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp)),
                        contentDescription = "Brand icon",
                    )
                }
            }
        }

        // Icons stack from the bottom in the bottom-start corner, each 32.dp with 8.dp above it.
        // An empty list yields an empty column.
        attributeList?.let {
            Column(
                Modifier.align(Alignment.BottomStart).padding(attributesModifier),
                Arrangement.Bottom,
                Alignment.Start
            ) {
                it.forEach { url ->
                    if (isEpoxyCompatible) {
                        // Placeholder mode draws a filled circle in place of each URL, keeping one
                        // slot per attribute.
                        Box(
                            Modifier.padding(top = 8.dp).clip(CircleShape)
                                .background(AppColors.placeholderBackground, CircleShape).size(32.dp)
                        )
                    } else {
                        RemoteImage(
                            url,
                            modifier = Modifier.padding(top = 8.dp).size(32.dp),
                            contentDescription = "Attribute icon",
                        )
                    }
                }
            }
        }
    }
}
