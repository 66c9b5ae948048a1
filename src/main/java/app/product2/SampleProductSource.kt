/*
 * Supplies three ProductTileState samples for Compose previews. The first is a discounted product
 * (10 percent, 2,99€ down from 3,99€) with one of ten in the cart and the stepper shown. The
 * second repeats it with sponsored text. The third is sold out, with a count of zero, the stepper
 * hidden, and a null packaging fee and label state.
 */
package app.product2

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.ui2.LabelInfoState
import app.navigation2.ProductDetail

/**
 * The preview function names this class as its PreviewParameter source, so one preview is drawn
 * for each state.
 */
public class SampleProductSource : PreviewParameterProvider<ProductTileState> {

    /**
     * The getter builds a fresh array on every read and exposes it as a sequence; the sold-out
     * sample sets no oosExperimentVariant, so whether its tile is greyed out depends on that
     * parameter's default.
     */
    override val values: Sequence<ProductTileState>
        get() = arrayOf(
            ProductTileState(
                title = "Ice cream Ice cream",
                detail = "detail",
                sku = "SKU",
                currentPrice = "2,99€",
                oldPrice = "3,99€",
                discountPercentage = 10,
                basePriceWithUnit = "1 € / 100g",
                deposit = "inkl. Pfand",
                imageUrl = "https://via.placeholder.com/150",
                count = 1,
                max = 10,
                soldOut = false,
                textDisabled = false,
                isDuplicatedMdqProduct = false,
                stepperVisible = true,
                trackingOrigin = ProductDetail.DeepLink,
                packagingFee = "Packaging Fee",
                labelProductInfoState = LabelInfoState.Defaults.createDefault(),
                sponsoredText = null
            ),
            ProductTileState(
                title = "Ice cream Ice cream",
                detail = "detail",
                sku = "SKU",
                currentPrice = "2,99€",
                oldPrice = "3,99€",
                discountPercentage = 10,
                basePriceWithUnit = "1 € / 100g",
                deposit = "inkl. Pfand",
                imageUrl = "https://via.placeholder.com/150",
                count = 1,
                max = 10,
                soldOut = false,
                textDisabled = false,
                isDuplicatedMdqProduct = false,
                stepperVisible = true,
                trackingOrigin = ProductDetail.DeepLink,
                packagingFee = "Packaging Fee",
                labelProductInfoState = LabelInfoState.Defaults.createDefault(),
                sponsoredText = "sponsoredText"
            ),
            ProductTileState(
                title = "OOS Ice cream Ice cream",
                detail = "detail",
                sku = "SKU",
                currentPrice = "2,99€",
                oldPrice = "3,99€",
                discountPercentage = 10,
                basePriceWithUnit = "1 € / 100g",
                deposit = "inkl. Pfand",
                imageUrl = "https://via.placeholder.com/150",
                count = 0,
                max = 10,
                soldOut = true,
                textDisabled = false,
                isDuplicatedMdqProduct = false,
                stepperVisible = false,
                trackingOrigin = ProductDetail.DeepLink,
                packagingFee = null,
                labelProductInfoState = null,
                sponsoredText = null
            )
        ).asSequence()

}
