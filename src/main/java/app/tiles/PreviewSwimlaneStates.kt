/*
 * Supplies the sample swimlane states that Compose previews step through, rendering one preview
 * per value. The seven states are all built from one pair of sample products, used once or
 * repeated. They vary which end tiles are present and how the preview tile's text and product
 * count are set. Each state carries the same id, and every preview tile has the same secondary
 * button with an extra-small label.
 */
package app.tiles

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.product2.SampleProductSource
import app.agecheck.AppColors
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ui.button.ButtonState
import ui.button.DeeplinkButtonState
import ui.button.TextSize

/**
 * Preview inputs cover each layout case: both end tiles, long titles that must ellipsize, empty
 * strings, no hero, no preview tile, and neither. overrideProductCount runs through null, 3, 2 and
 * 0. Every preview tile here has an empty product list, so its grid draws no cells in any of these
 * cases.
 */
class PreviewSwimlaneStates : PreviewParameterProvider<PreviewSwimlaneState> {
    /**
     * Only the first two sample products are taken, so every state shares this pair. Where a state
     * uses products + products, the row gets four entries with each product appearing twice.
     * PreviewSwimlane adds products without keys, so positions, not the entries themselves, tell
     * them apart.
     */
    private val products = SampleProductSource().values.take(2).toPersistentList()

    /**
     * A getter around sequenceOf, so every read builds a fresh set of state objects instead of
     * reusing one. Since every preview tile has an empty product list, ProductList clamps each
     * override to zero. For example, overrideProductCount 3 gives min(3, 0) = 0 cells, and null
     * falls back to the list size, which is also 0. Only the hero title and the preview tile's
     * title, subtitle and presence change how the end tiles look between entries. Every hero tile
     * present uses the same image, background color and deeplink.
     */
    override val values: Sequence<PreviewSwimlaneState>
        get() = sequenceOf(
            PreviewSwimlaneState(
                "id",
                HeroTileState(
                    title = "title",
                    image = "image",
                    backgroundColor = AppColors.heroBackground,
                    deeplink = "deeplink",
                ),
                (products + products).toPersistentList(),
                PreviewTileState(
                    title = "title",
                    subtitle = "subtitle",
                    products = persistentListOf(),
                    buttonState = DeeplinkButtonState(
                        "deeplink",
                        state = ButtonState.secondary("label", TextSize.X_SMALL),
                    ),
                    overrideProductCount = null,
                ),
            ),
            PreviewSwimlaneState(
                "id",
                HeroTileState(
                    title = "This is a very long title with multiple lines that shows an ellipsis",
                    image = "image",
                    backgroundColor = AppColors.heroBackground,
                    deeplink = "deeplink",
                ),
                products,
                PreviewTileState(
                    title = "This is a very long title with multiple lines that shows an ellipsis",
                    subtitle = "This is a very long subtitle with multiple lines that shows an ellipsis",
                    products = persistentListOf(),
                    buttonState = DeeplinkButtonState(
                        "deeplink",
                        state = ButtonState.secondary("label", TextSize.X_SMALL),
                    ),
                    overrideProductCount = 3,
                ),
            ),
            PreviewSwimlaneState(
                "id",
                HeroTileState(
                    title = "",
                    image = "image",
                    backgroundColor = AppColors.heroBackground,
                    deeplink = "deeplink",
                ),
                products,
                PreviewTileState(
                    title = "",
                    subtitle = "",
                    products = persistentListOf(),
                    buttonState = DeeplinkButtonState(
                        "deeplink",
                        state = ButtonState.secondary("label", TextSize.X_SMALL),
                    ),
                    overrideProductCount = 2,
                ),
            ),
            PreviewSwimlaneState(
                "id",
                HeroTileState(
                    title = "title",
                    image = "image",
                    backgroundColor = AppColors.heroBackground,
                    deeplink = "deeplink",
                ),
                products,
                PreviewTileState(
                    title = "title",
                    subtitle = "subtitle",
                    products = persistentListOf(),
                    buttonState = DeeplinkButtonState(
                        "deeplink",
                        state = ButtonState.secondary("label", TextSize.X_SMALL),
                    ),
                    overrideProductCount = 0,
                ),
            ),
            PreviewSwimlaneState(
                "id",
                HeroTileState(
                    title = "title",
                    image = "image",
                    backgroundColor = AppColors.heroBackground,
                    deeplink = "deeplink",
                ),
                (products + products).toPersistentList(),
                null,
            ),
            PreviewSwimlaneState(
                "id",
                null,
                (products + products).toPersistentList(),
                PreviewTileState(
                    title = "title",
                    subtitle = "subtitle",
                    products = persistentListOf(),
                    buttonState = DeeplinkButtonState(
                        "deeplink",
                        state = ButtonState.secondary("label", TextSize.X_SMALL),
                    ),
                    overrideProductCount = 0,
                ),
            ),
            PreviewSwimlaneState(
                "id",
                null,
                (products + products).toPersistentList(),
                null,
            ),
        )
}
