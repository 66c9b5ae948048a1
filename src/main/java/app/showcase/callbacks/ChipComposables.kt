/*
 * Holds showcase chip content as composable lambdas with a FlowRowScope receiver, so each can be
 * passed as the content of a FlowRow and runs only inside composition. Every chip is one
 * LabelContent call built from a LabelContentState holding a title, a LabelContentColors group of
 * background, content and border colors, and an optional start icon drawable. The lambdas share no
 * state: each call rebuilds its states from AppColors and fixed literals, and chips appear in the
 * row in call order.
 */
package app.showcase.callbacks

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvotec.consumer.feature.showcase.R
import app.ui2.LabelContent
import app.ui2.LabelContentColors
import app.ui2.LabelContentState
import app.agecheck.AppColors

/**
 * Because this is an object, each lambda below is created once, when the object is first accessed,
 * and that same instance is handed to every caller.
 */
object ChipComposables {

    /**
     * A single chip with the disabled background and accent but a white border rather than
     * disabledBorder. It passes a non-null empty onClick, while the status, no-icon and color
     * groups all pass null.
     */
    val chipsVariantsLambda: @Composable FlowRowScope.() -> Unit = {
        LabelContent(
            state =
                LabelContentState(
                    title = "Chip",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.disabledBackground,
                            contentColor = AppColors.disabledAccent,
                            borderColor = AppColors.white,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = {},
        )
    }

    /**
     * Its state matches chipsVariantsLambda field for field except the title, including the empty
     * onClick and the white border. No size value is passed to LabelContentState or to
     * LabelContent.
     */
    val chipsSizesLambda: @Composable FlowRowScope.() -> Unit = {
        LabelContent(
            state =
                LabelContentState(
                    title = "Small Chip",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.disabledBackground,
                            contentColor = AppColors.disabledAccent,
                            borderColor = AppColors.white,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = {},
        )
    }

    /**
     * Eight chips in fixed order: info, success, warning, error, pink, purple, yellow, disabled.
     * Each takes the matching Background, Accent and Border trio from AppColors, so a new status
     * here needs all three colors defined there. All share the placeholder start icon and pass
     * onClick = null. The Disabled chip uses disabledBorder, unlike the white border in the first
     * two lambdas.
     */
    val statusChipsLambda: @Composable FlowRowScope.() -> Unit = {
        LabelContent(
            state =
                LabelContentState(
                    title = "Info",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.infoBackground,
                            contentColor = AppColors.infoAccent,
                            borderColor = AppColors.infoBorder,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "Success",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.successBackground,
                            contentColor = AppColors.successAccent,
                            borderColor = AppColors.successBorder,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "Warning",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.warningBackground,
                            contentColor = AppColors.warningAccent,
                            borderColor = AppColors.warningBorder,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "Error",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.errorBackground,
                            contentColor = AppColors.errorAccent,
                            borderColor = AppColors.errorBorder,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "Pink",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.pinkBackground,
                            contentColor = AppColors.pinkAccent,
                            borderColor = AppColors.pinkBorder,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "Purple",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.purpleBackground,
                            contentColor = AppColors.purpleAccent,
                            borderColor = AppColors.purpleBorder,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "Yellow",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.yellowBackground,
                            contentColor = AppColors.yellowAccent,
                            borderColor = AppColors.yellowBorder,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "Disabled",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.disabledBackground,
                            contentColor = AppColors.disabledAccent,
                            borderColor = AppColors.disabledBorder,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
    }

    /**
     * Two chips, Info and Success, reuse the status color trios but set startIcon = null, so only
     * the title is given as content. onClick is null here as well.
     */
    val noIconChipsLambda: @Composable FlowRowScope.() -> Unit = {
        LabelContent(
            state =
                LabelContentState(
                    title = "No Icon Info",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.infoBackground,
                            contentColor = AppColors.infoAccent,
                            borderColor = AppColors.infoBorder,
                        ),
                    startIcon = null,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "No Icon Success",
                    colors =
                        LabelContentColors(
                            backgroundColor = AppColors.successBackground,
                            contentColor = AppColors.successAccent,
                            borderColor = AppColors.successBorder,
                        ),
                    startIcon = null,
                ),
            onClick = null,
        )
    }

    /**
     * Three chips, all with borderColor = null. White and Secondary share a background of
     * Color.White copied with alpha 0.3f, which is white at 30 percent opacity. They differ only
     * in content color: disabledAccent versus secondary. Transparent keeps disabledAccent but uses
     * Color.Transparent as its background.
     */
    val colorChipsLambda: @Composable FlowRowScope.() -> Unit = {
        LabelContent(
            state =
                LabelContentState(
                    title = "White",
                    colors =
                        LabelContentColors(
                            backgroundColor = Color.White.copy(alpha = 0.3f),
                            contentColor = AppColors.disabledAccent,
                            borderColor = null,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "Secondary",
                    colors =
                        LabelContentColors(
                            backgroundColor = Color.White.copy(alpha = 0.3f),
                            contentColor = AppColors.secondary,
                            borderColor = null,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
        LabelContent(
            state =
                LabelContentState(
                    title = "Transparent",
                    colors =
                        LabelContentColors(
                            backgroundColor = Color.Transparent,
                            contentColor = AppColors.disabledAccent,
                            borderColor = null,
                        ),
                    startIcon = R.drawable.ic_placeholder,
                ),
            onClick = null,
        )
    }
}
