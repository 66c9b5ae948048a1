/*
 * Draws a vertical product tile: a square image area with optional brand and attribute icons,
 * overlaid by a cart stepper, a sold-out banner, sponsored text and a discount badge, followed by
 * a gap and the product info block. renderProductTile derives the greyed-out flag, the sponsored
 * flag and the image description from ProductTileState and passes them to renderProductInfo, which
 * owns the image and its decorations. User input leaves only through the onAction callback: a tap
 * on the tile sends a Detail event, and stepper actions are converted with toTrackingEvent(state)
 * before being forwarded.
 */
package app.product2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import designsystem.RemoteImage
import app.agecheck.TextStyles
import app.compose.foundation.conditional
import app.compose.foundation.clickable
import androidx.compose.ui.platform.testTag
import app.cart.model.ImageDecorations
import app.cart.model.OosExperimentVariant
import stepper.StepperConfig
import app.action2.StepperItem
import app.ui2.BadgeSize

/**
 * Renders the square product image on a placeholder background and, when decorations exist, a
 * brand icon in the top-start corner and attribute icons stacked toward the bottom start.
 */
@Composable
internal fun renderProductInfo(
    imageUrl: String,
    decorations: ImageDecorations?,
    isSponsored: Boolean,
    greyedOut: Boolean,
    size: ProductCardSize,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    val cardSize = size
    val tileImageCornerRadius = 16.dp
    val containerSpacing = 8.dp
    val tileShape = RoundedCornerShape(tileImageCornerRadius)
    // LARGE cards get a 48x40dp brand icon; SMALL, MEDIUM and STORY cards get 40x32dp.
    val brandIconSize: DpSize =
        if (cardSize == ProductCardSize.LARGE) DpSize(48.dp, 40.dp) else DpSize(40.dp, 32.dp)
    val brandIconBorderWidth = 0.5.dp
    val attributeIconSize = 24.dp

    // conditional receives the STORY check, a block that stacks an 8dp and a 3dp shadow in the
    // tile shape, and null as its other argument; aspectRatio(1f) keeps the box square, so a 150dp
    // wide tile gets a 150dp tall image area.
    Box(
        modifier = modifier
            .conditional(
                cardSize == ProductCardSize.STORY,
                {
                    shadow(
                        elevation = 8.dp,
                        shape = tileShape,
                        ambientColor = AppColors.tileShadow,
                        spotColor = AppColors.tileShadow
                    ).shadow(
                        elevation = 3.dp,
                        shape = tileShape,
                        ambientColor = AppColors.tileShadow,
                        spotColor = AppColors.tileShadow
                    )
                },
                null
            )
            .background(AppColors.imagePlaceholderBackground, tileShape)
            .aspectRatio(1f)
    ) {
        // The padding comes after clip and fillMaxSize, so the picture is inset 8dp inside the
        // rounded background; alpha 0.6 dims it when the product is greyed out.
        RemoteImage(
            imageUrl,
            Modifier
                .clip(tileShape)
                .fillMaxSize()
                .alpha(if (greyedOut) 0.6f else 1f)
                .padding(containerSpacing),
            contentDescription = contentDescription
        )
        if (decorations != null) {
            // SpaceBetween pins the brand icon to the top, while the attribute column below it
            // takes all the remaining height through weight(1f).
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The brand icon is hidden on sponsored tiles
                if (!isSponsored && decorations.brandIcon != null) {
                    // Only the top-start and bottom-end corners are rounded, so the icon's corner
                    // matches the 16dp tile radius where the two meet.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(topStart = tileImageCornerRadius, bottomEnd = tileImageCornerRadius))
                            .border(
                                BorderStroke(brandIconBorderWidth, AppColors.outline),
                                RoundedCornerShape(topStart = tileImageCornerRadius, bottomEnd = tileImageCornerRadius)
                            )
                            .size(brandIconSize)
                            .testTag("brandIcon")
                    ) {
                        // Padding by the border width keeps the icon image inside the 0.5dp
                        // outline.
                        RemoteImage(
                            decorations.brandIcon!!,
                            Modifier
                                .padding(brandIconBorderWidth)
                                .size(brandIconSize)
                                .clip(RoundedCornerShape(topStart = tileImageCornerRadius, bottomEnd = tileImageCornerRadius)),
                            contentDescription = "Brand icon"
                        )
                    }
                }
                // A null attribute list draws nothing; an empty list still adds the weighted
                // column but no icons.
                decorations.attributes
                    ?.also {
                        // Bottom arrangement pushes the 24dp icons down to the lower-left corner,
                        // with 4dp of top padding on each.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = containerSpacing, bottom = containerSpacing),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.Start
                        ) {
                            it.forEach { attribute ->
                                RemoteImage(
                                    attribute,
                                    Modifier
                                        .padding(top = 4.dp)
                                        .size(attributeIconSize),
                                    contentDescription = "Attribute icon"
                                )
                            }
                        }
                    }
            }
        }
    }
}

/**
 * Renders one tile. size defaults to SMALL and controls both the gap above the product info and
 * the discount badge size.
 */
@Composable
public fun renderProductTile(
    state: ProductTileState,
    modifier: Modifier = Modifier,
    size: ProductCardSize = ProductCardSize.SMALL,
    onAction: (TrackingEvent) -> Unit
){
    // Only LARGE gets 8dp between the image and the product info; every other size uses 4dp.
    fun getLayoutSpacing(size: ProductCardSize): Dp {
        return when (size) {
            ProductCardSize.SMALL -> 4.dp
            ProductCardSize.MEDIUM -> 4.dp
            ProductCardSize.LARGE -> 8.dp
            ProductCardSize.STORY -> 4.dp
        }
    }
    val placeholderLabelTestTag = "labelDiscount"
    val sponsoredTextTestTage = "sponsoredText"
    val testLabel = "verticalProductTile"
    val productImageContentDescription = "product image of "
    val cornerAlignment = Alignment.TopStart
    // Both conditions are needed: a sold-out product in a non-CONTROL variant keeps full opacity
    // and shows no sold-out banner.
    val isGreyedOut = state.soldOut && state.oosExperimentVariant == OosExperimentVariant.CONTROL
    val containerSpacing = getLayoutSpacing(size)
    val infoSponsoredTextHorizontalPadding = 8.dp
    // The test tag includes the title, for example verticalProductTile:Ice cream Ice cream, so
    // tiles in a list can be told apart.
    Column(
        modifier = modifier
            .testTag("$testLabel:${state.title}")
            .clickable {
                // A tap on the tile sends a Detail event that carries the product's sku and
                // tracking origin.
                onAction(TrackingEvent.Detail(state.sku, state.trackingOrigin))
            }
    ) {
        // Compose draws this Box's children in order, so the stepper, the sold-out banner and the
        // top row paint over the image.
        Box(
            contentAlignment = cornerAlignment,
        ) {
            // A non-null sponsoredText marks the tile as sponsored, which hides the brand icon;
            // the description becomes "product image of " followed by the title.
            renderProductInfo(
                imageUrl = state.imageUrl,
                decorations = state.imageDecorations,
                isSponsored = state.sponsoredText != null,
                greyedOut = isGreyedOut,
                size = size,
                contentDescription = productImageContentDescription +
                        state.title,
            )
            if (state.stepperVisible) {
                // The stepper is anchored bottom-end over the image and capped at 96x32dp; each of
                // its actions is mapped through toTrackingEvent(state) before it reaches onAction.
                StepperItem(
                    stepper = StepperConfig(
                        count = state.count,
                        maxCount = state.max,
                        mode = StepperConfig.Mode.Default,
                        cartItemAction = state.oosExperimentVariant.toSheetVariant(),
                        isTextDisabled = state.textDisabled,
                        dontShowOOS = state.isDuplicatedMdqProduct,
                        deliveryState = state.interactionBlockReason
                    ),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .widthIn(max = 96.dp)
                        .heightIn(max = 32.dp),
                    onAction = { stepperAction ->
                        onAction(stepperAction.toTrackingEvent(state))
                    }
                )
            }
            if (isGreyedOut) {
                val soldOutLabel = stringResource(R.string.carousel_sold_out)
                // The banner spans the full width at the top center, and only its top corners are
                // rounded.
                Text(
                    text = soldOutLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.outline, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                        .align(Alignment.TopCenter)
                        .testTag("soldOutLabel"),
                    textAlign = TextAlign.Center,
                    style = TextStyles.caption.copy(color = AppColors.soldOutText)
                )
            }
            // This row is placed after the banner, so the sponsored text and the discount badge
            // draw on top of it, inset 8dp on every side.
            Row(
                modifier = Modifier
                    .padding(infoSponsoredTextHorizontalPadding)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                state.sponsoredText
                    ?.also {
                        // weight(1f) measures the sponsored text after the badge and gives it the
                        // width that remains, cut to one ellipsized line, so long text does not
                        // push the badge out.
                        Text(
                            modifier = Modifier
                                .testTag(sponsoredTextTestTage)
                                .padding(end = 2.dp)
                                .weight(1f),
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyles.footnote.copy(color = AppColors.sponsoredText)
                        )
                    }

                // The badge needs both hasDiscount() and a non-null discountPercentage; a value of
                // 10 becomes the label -10%.
                if (state.hasDiscount()) {
                    state.discountPercentage
                        ?.let {
                            val text = "-$it%"
                            LabelDiscount(
                                modifier = Modifier
                                    .testTag(placeholderLabelTestTag),
                                state = when (size) {
                                    // Only LARGE cards use the large badge; all other sizes share
                                    // the small one, with the same colors.
                                    ProductCardSize.LARGE -> LabelDiscountState(
                                        label = text,
                                        size = BadgeSize.LARGE,
                                        labelColor = AppColors.discountText,
                                        backgroundColor = AppColors.discountBackground
                                    )
                                    else -> LabelDiscountState(
                                        label = text,
                                        size = BadgeSize.SMALL,
                                        labelColor = AppColors.discountText,
                                        backgroundColor = AppColors.discountBackground
                                    )
                                }
                            )
                        }
                }
            }
        }
        // Separates the image box from the product info by the size-dependent gap from
        // getLayoutSpacing.
        Spacer(
            modifier = Modifier.height(containerSpacing)
        )
        // ProductInfo receives an InfoState built from the whole tile state, plus the card size.
        ProductInfo(
            productInfoState = InfoState(state),
            productCardType = size,
        )
    }
}
