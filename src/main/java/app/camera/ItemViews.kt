/*
 * Compose building blocks for a cart item row. renderItem lays out a thumbnail, a price and title
 * column, and a trailing element chosen by the DialogStep it receives. It reuses renderStepper for
 * quantity and renderHeader for a pill badge. renderList wraps a LazyColumn and passes its items,
 * steps, click handler and leading content to renderItems. None of these functions hold state, and
 * choices leave only through the onStepSelected and onUpdate callbacks.
 */
package app.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.model2.CartItem
import app.agecheck.AppColors
import designsystem.RemoteImage
import app.agecheck.TextStyles
import app.formatting.formatPrice
import app.stepper.StepperState
import app.stepper.ui.QuantityStepper
import kotlinx.collections.immutable.ImmutableList

/**
 * The thumbnail slot is fixed at 70 by 80 dp, and the trailing element depends on stepType.
 * position becomes the stepper's current value and defaults to 1 when the caller omits it.
 */
@Composable
fun renderItem(
    item: CartItem,
    modifier: Modifier,
    position: Int = 1,
    stepType: DialogStep,
    onStepSelected: (Int) -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null thumbnail is replaced by an empty string, so renderText is still called and the
        // sized slot still reserves its 70 by 80 dp in the row.
        renderText(
            text = item.thumbnail ?: "",
            modifier = Modifier.size(70.dp, 80.dp).clip(RoundedCornerShape(8.dp))
        )
        // weight(1f) comes from the RowScope, so this column takes whatever width the thumbnail
        // and the trailing element leave.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(text = formatPrice(item.unitPrice, false), style = TextStyles.subtitle)
            Text(text = item.title, style = TextStyles.title)
            Text(text = formatPrice(item.totalPrice, false), style = TextStyles.body)
        }
        when (stepType) {
            DialogStep.Next -> {
                Icon(
                    painter = painterResource(R.drawable.ic_next),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // SummaryInfo adds no trailing element, so the weighted text column stretches to the
            // row's end.
            DialogStep.SummaryInfo -> {

            }
            DialogStep.QuantityInfo -> {
                // The stepper's upper bound is the item's quantity converted with toInt, and each
                // value it reports goes straight to onStepSelected.
                renderStepper(
                    value = position,
                    max = item.quantity.toInt(),
                    onUpdate = onStepSelected
                )

            }
            is DialogStep.QualityInfo -> {
                // Only QualityInfo carries text, and it is shown as a badge.
                renderHeader(
                    title = stepType.description
                )
            }
        }
    }
}

@Composable
fun renderList(
    items: ImmutableList<IndexedItem>,
    steps: Pt.c_2,
    onClick: (Int) -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    LazyColumn(
        modifier = modifier
    ) {
        // This runs in the LazyColumn's list-building scope rather than a composable one, so
        // renderItems adds the rows there.
        renderItems(
            items = items,
            steps = steps,
            content = content,
            onClick = onClick
        )
    }

}

/**
 * The caller's modifier sits on the outer Box, while the badge keeps its own 24 dp height.
 * RoundedCornerShape(50) means 50 percent corners, which gives both ends a full half-circle.
 * Padding comes after background, so the 8 dp inset moves the text inward without shrinking the
 * fill.
 */
@Composable
fun renderHeader(
    title: String,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .height(24.dp)
                .border(1.dp, AppColors.badgeBorder, RoundedCornerShape(50))
                .background(AppColors.badgeBackground, RoundedCornerShape(50))
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title.uppercase(),
                color = AppColors.badgeText,
                style = TextStyles.label
            )
        }
    }
}

/**
 * Stacks a quantity label, a 4 dp gap and a QuantityStepper centred in a column. The stepper's
 * width is capped at 96 dp.
 */
@Composable
fun renderStepper(
    value: Int,
    max: Int,
    onUpdate: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.quantity_left),
            color = AppColors.text,
            style = TextStyles.label
        )

        Spacer(modifier = Modifier.height(4.dp))

        QuantityStepper(
            StepperState(value, max, StepperState.Style.Default, null, null),
            Modifier.widthIn(max = 96.dp)
        ) {
            onUpdate(it)
        }
    }

}

// Loads the thumbnail image from the given address
@Composable
private fun renderText(
    text: String,
    modifier: Modifier
) {
    // Bottom-centre alignment anchors the image in the slot whenever its drawn size differs from
    // the slot's size.
    RemoteImage(
        url = text,
        modifier = modifier,
        alignment = Alignment.BottomCenter
    )
}
