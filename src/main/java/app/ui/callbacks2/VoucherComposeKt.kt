/*
 * Builds a voucher card. VoucherPanel picks a container colour from isActive and stacks
 * VoucherHeaderSection above VoucherDetailPanel, and both read the same VoucherUiModel.
 * VoucherDetailPanel uses the model's visibility and state flags to choose a dashed divider or
 * plain space, then lays out end-aligned Details and Apply buttons. Apply goes through
 * ApplyButtonLoading, which cross-fades to a spinner while isApplying is true. VoucherText is a
 * separate helper for two-line title text.
 */
package app.ui.callbacks2

import app.agecheck.AppColors
import app.agecheck.TextStyles
import ui.button.Button
import ui.button.ButtonState
import ui.button.IconButtonStyle
import ui.button.TextSize
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

/**
 * Fades between a spinner and the Apply text button depending on isApplying. enabled only affects
 * the button, and the spinner takes no clicks, so onAction cannot fire while applying.
 */
@Composable
fun ApplyButtonLoading(
    enabled: Boolean,
    isApplying: Boolean,
    onAction: () -> Unit
) {
    AnimatedContent(
        targetState = isApplying,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "apply_button_loading_animation"
    ) {
        // isLoading is the state AnimatedContent is rendering, not the live parameter, so during
        // the fade each side draws from its own value.
        isLoading ->
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                state = ButtonState(
                    label = stringResource(R.string.cart_voucher_apply_button),
                    type = IconButtonStyle.Text,
                    size = TextSize.X_SMALL,
                    isEnabled = enabled
                ),
                onClick = onAction
            )
        }
    }
}

/**
 * Draws the lower part of the card. Every flag comes from voucherUiModel, and both callbacks are
 * passed unchanged to their buttons.
 */
@Composable
fun VoucherDetailPanel(
    voucherUiModel: VoucherUiModel,
    onDetailsAction: () -> Unit,
    onApplyAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isActive = voucherUiModel.isActive
    val isApplying = voucherUiModel.isApplying
    val isApplyButtonVisible = voucherUiModel.isApplyButtonVisible
    val isDetailsButtonVisible = voucherUiModel.isDetailsButtonVisible

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The dashed divider is 16 dp tall, so its end dots have an 8 dp radius. It shows only
        // when at least one button is visible; otherwise an 8 dp spacer keeps a gap under the
        // header.
        when {
            isDetailsButtonVisible || isApplyButtonVisible -> {
                // Render divider when either button is visible
                DashedDivider(
                    height = 16f,
                    color = AppColors.divider
                )
            }
            else -> {
                // Plain spacing when no buttons are visible
                Spacer(Modifier.height(8.dp))
            }
        }
        // The leading weighted Spacer pushes the buttons to the end of the row. With both flags
        // false, the row holds only that spacer and its 8 dp bottom padding.
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                Spacer(Modifier.weight(1f))
                if (isDetailsButtonVisible) {
                    Button(
                        state = ButtonState(
                            label = stringResource(R.string.general_detail),
                            type = if (isActive && isApplyButtonVisible) {
                                IconButtonStyle.Text
                            } else {
                                IconButtonStyle.Tonal
                            },
                            size = TextSize.X_SMALL
                        ),
                        onClick = onDetailsAction
                    )
                }
                if (isDetailsButtonVisible && isApplyButtonVisible) {
                    // The 4 dp gap appears only when both buttons are present.
                    Spacer(Modifier.width(4.dp))
                }
                if (isApplyButtonVisible) {
                    // Apply can still be shown for an inactive voucher, but it is disabled because
                    // enabled mirrors isActive.
                    ApplyButtonLoading(
                        enabled = isActive,
                        isApplying = isApplying,
                        onAction = onApplyAction,
                    )
                }
            }
        )
    }
}

/**
 * Uses the title style with a fixed 14 sp line height. minLines and maxLines both default to 2, so
 * short text still reserves two lines and longer text is ellipsized.
 */
@Composable
fun VoucherText(
    text: String,
    color: Color,
    modifier: Modifier,
    maxLines: Int = 2,
    minLines: Int = 2
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyles.title.copy(
            color = color,
            lineHeight = 14.sp
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Null callbacks are wrapped in lambdas below, so VoucherDetailPanel always gets non-null actions,
 * and tapping a button with no handler does nothing.
 */
@Composable
fun VoucherPanel(
    voucherUiModel: VoucherUiModel,
    modifier: Modifier = Modifier,
    onApplyAction: (() -> Unit)? = null,
    onDetailsAction: (() -> Unit)? = null,
) {
    val isActive = voucherUiModel.isActive
    // isActive also drives button enabling and the Details style inside VoucherDetailPanel.
    val containerColor = if (isActive) AppColors.activeContainer else AppColors.inactiveContainer

    // A flat card with 12 dp corners. wrapContentHeight lets it take the combined height of the
    // header and detail sections.
    Card(
        modifier = modifier.wrapContentHeight(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = containerColor,
        elevation = 0.dp,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Header Section
                VoucherHeaderSection(
                    voucherUiModel = voucherUiModel,
                )

                // Details Section
                VoucherDetailPanel(
                    voucherUiModel = voucherUiModel,
                    onDetailsAction = { onDetailsAction?.invoke() },
                    onApplyAction = { onApplyAction?.invoke() },
                )
            }
        }
    )
}
