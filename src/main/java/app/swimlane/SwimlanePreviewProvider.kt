/*
 * Supplies sample EnhancedSwimlaneState values for Compose previews and covers every HeadingState
 * variant in both highlighted and plain swimlanes. All samples share one product list, and two
 * share one button, so on screen they differ in heading, highlight and background. After
 * toSwimlaneState, several samples keep less than they declare; the values getter notes which
 * ones.
 */
package app.swimlane

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.agecheck.AppColors
import app.consent.ConsentCategoryFactory
import ui.button.ButtonState
import ui.button.DeeplinkButtonState
import ui.button.ServerDrivenStyle
import ui.button.TextSize
import ui.button.UiState

class SwimlanePreviewProvider : PreviewParameterProvider<EnhancedSwimlaneState> {
    /**
     * Shared call-to-action, used by the first Image sample and by the Textual sample without a
     * subtitle. The other samples either build their own DeeplinkButtonState with the same
     * deeplink and a different label or colors, or have no button.
     */
    private val cta = DeeplinkButtonState(
        "deeplink", ButtonState(

            "Label", ServerDrivenStyle(UiState(AppColors.primary, AppColors.accent)), TextSize.X_SMALL
        )
    )
    /**
     * Every sample uses this one product list. Its type must be an ImmutableList of
     * ProductTileState to fit EnhancedSwimlaneState.products, and sharing it keeps product content
     * identical across all previews.
     */
    private val products = ConsentCategoryFactory.INSTANCE

    /**
     * This is a getter, so each read builds a fresh sequence of nine states. Traced through
     * toSwimlaneState, both highlighted Image samples lose heading and button because the
     * highlight check comes before the title check, so the "Image and no title" label never
     * appears. Non-highlighted Image samples keep title, subtitle and button but not imageUrl.
     * Textual samples always yield a heading, highlighted or not, and the one with a null button
     * gives no CTA. ButtonOnly keeps only its button, and Empty yields neither. Samples without
     * backgroundColor get Transparent, and none sets overrideProductCount, so all of them use 3.
     */
    override val values: Sequence<EnhancedSwimlaneState>
        get() =
            sequenceOf(
                EnhancedSwimlaneState(
                    headingState = HeadingState.Image(
                        title = "Complete with Image and Subtitle",
                        subtitle = "This is a subtitle",
                        titleColor = AppColors.primary,
                        subtitleColor = AppColors.primary,
                        imageUrl = "imageUrl",
                        buttonState = cta
                    ),
                    products = products,
                    isHighlighted = true,
                    backgroundColor = AppColors.highlight
                ),
                EnhancedSwimlaneState(
                    headingState = HeadingState.Image(
                        title = null,
                        subtitle = null,
                        titleColor = AppColors.primary,
                        subtitleColor = AppColors.primary,
                        imageUrl = "imageUrl",
                        buttonState = DeeplinkButtonState(
                            "deeplink", ButtonState(
                                "Image and no title",
                                ServerDrivenStyle(UiState(AppColors.primary, AppColors.accent)),
                                TextSize.X_SMALL
                            )
                        )
                    ),
                    products = products,
                    isHighlighted = true,
                    backgroundColor = AppColors.highlight
                ),

                EnhancedSwimlaneState(
                    headingState = HeadingState.Image(
                        title = "Complete with Image and Subtitle not highlighted",
                        subtitle = "This is a subtitle",
                        titleColor = AppColors.primary,
                        subtitleColor = AppColors.primary,
                        imageUrl = "imageUrl",
                        buttonState = DeeplinkButtonState(
                            "deeplink", ButtonState(
                                "Label",
                                ServerDrivenStyle(UiState(AppColors.primary, AppColors.highlight)),
                                TextSize.X_SMALL
                            )
                        )
                    ),
                    products = products,
                    isHighlighted = false,
                ),
                EnhancedSwimlaneState(
                    headingState = HeadingState.Image(
                        title = "Complete with Subtitle not highlighted",
                        subtitle = "This is a subtitle",
                        titleColor = AppColors.primary,
                        subtitleColor = AppColors.primary,
                        imageUrl = "imageUrl",
                        buttonState = DeeplinkButtonState(
                            "deeplink", ButtonState(
                                "Label",
                                ServerDrivenStyle(UiState(AppColors.primary, AppColors.highlight)),
                                TextSize.X_SMALL
                            )
                        )
                    ),
                    products = products,
                    isHighlighted = false,
                ),
                EnhancedSwimlaneState(
                    headingState = HeadingState.Textual(
                        title = "Without subtitle",
                        subtitle = null,
                        titleColor = AppColors.primary,
                        subtitleColor = null,
                        buttonState = cta
                    ),
                    products = products,
                    isHighlighted = true,
                    backgroundColor = AppColors.highlight
                ),
                EnhancedSwimlaneState(
                    headingState = HeadingState.ButtonOnly(
                        buttonState = DeeplinkButtonState(
                            "deeplink", ButtonState(
                                "Label without title",
                                ServerDrivenStyle(UiState(AppColors.primary, AppColors.accent)),
                                TextSize.X_SMALL
                            )
                        )
                    ),
                    products = products,
                    isHighlighted = true,
                    backgroundColor = AppColors.highlight
                ),
                EnhancedSwimlaneState(
                    headingState = HeadingState.Textual(
                        title = "Title without label",
                        subtitle = null,
                        titleColor = AppColors.primary,
                        subtitleColor = null,
                        buttonState = null
                    ),
                    products = products,
                    isHighlighted = true,
                    backgroundColor = AppColors.highlight
                ),
                EnhancedSwimlaneState(
                    headingState = HeadingState.Empty,
                    products = products,
                    isHighlighted = true,
                    backgroundColor = AppColors.highlight
                ),
                EnhancedSwimlaneState(
                    headingState = HeadingState.Textual(
                        title = "Default Swimlane",
                        subtitle = null,
                        titleColor = AppColors.secondary,
                        subtitleColor = null,
                        buttonState = DeeplinkButtonState(
                            "deeplink", ButtonState(
                                "Label",
                                ServerDrivenStyle(UiState(AppColors.primary, AppColors.highlight)),
                                TextSize.X_SMALL
                            )
                        )
                    ),
                    products = products,
                    isHighlighted = false,
                ),
            )
}
