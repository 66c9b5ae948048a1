/*
 * Supplies sample ProductTileState values for Compose previews. The titles mark a regular, a
 * disabled and an out-of-stock case, and the entries differ in several Boolean and Long arguments
 * and in whether LabelInfoState.sample() is passed.
 */
package app.product2

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.navigation2.ProductDetail
import app.ui2.LabelInfoState

/**
 * Compose tooling renders one preview per element of values, so this provider yields three
 * previews.
 */
class ProductPreviewProvider : PreviewParameterProvider<ProductTileState> {
    /**
     * This is a getter, not a stored property, so each access builds new instances. All arguments
     * are positional, so what each value sets follows ProductTileState's parameter order, and
     * changing that order can shift the previews.
     */
    override val values: Sequence<ProductTileState>
        get() = sequenceOf(
            ProductTileState(
                "Ice cream Ice cream",
                "detail",
                "SKU",
                "2,99€",
                "3,99€",
                10,
                "1 € / 100g",
                "inkl. Pfand",
                "https://via.placeholder.com/150",
                1L,
                10L,
                false,
                false,
                false,
                true,
                ProductDetail.DeepLink.instance,
                "Packaging Fee",
                true,
                LabelInfoState.sample(),
                null,
            ),
            ProductTileState(
                "Disabled Ice cream Ice cream",
                "detail",
                "SKU",
                "2,99€",
                "3,99€",
                10,
                "1 € / 100g",
                "inkl. Pfand",
                "https://via.placeholder.com/150",
                1L,
                10L,
                false,
                false,
                true,
                true,
                ProductDetail.DeepLink.instance,
                "Packaging Fee",
                false,
                null,
                null,
            ),
            ProductTileState(
                "OOS Ice cream Ice cream",
                "detail",
                "SKU",
                "2,99€",
                "3,99€",
                10,
                "1 € / 100g",
                "inkl. Pfand",
                "https://via.placeholder.com/150",
                0L,
                10L,
                true,
                false,
                false,
                false,
                ProductDetail.DeepLink.instance,
                "Packaging Fee",
                false,
                LabelInfoState.sample(),
                null,
            ),
        )
}
