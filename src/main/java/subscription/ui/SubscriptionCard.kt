/*
 * Renders the subscription promotion in several layouts, all driven by one SubscriptionCardState.
 * SubscriptionButton is the entry point. It wraps the content in a Surface whose corner radius and
 * inner composable both follow state.type: SMALL goes to the action banner, MEDIUM to the compact
 * row and BIG to SubscriptionCard. SubscriptionCard then picks the expanded or default layout from
 * isV2. In the default, expanded and action layouts, a non-empty buttonLabel both shows the join
 * button and makes the card clickable, and every tap goes to the same onClick.
 * SubscriptionCardContent stands apart and takes plain strings instead of the state.
 */
package subscription.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import app.agecheck.StyledText
import app.ui.extensions.replaceParams
import app.compose.foundation.conditional as thenIf
import app.agecheck.AppColors.black
import app.agecheck.AppColors.white
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle
import ui.button.TextSize

/**
 * Compact strip with the logo and savings message on the left and a pill-shaped secondary action
 * on the right. The default texts are read from resources during composition. Passing null
 * explicitly bypasses them and draws an empty string. Only the pill reacts to taps, not the whole
 * row.
 */
@Composable
fun SubscriptionCardContent(
    modifier: Modifier = Modifier,
    buttonText: String?,
    savingsText: String? = stringResource(R.string.subscription_card_savings),
    secondaryText: String? = stringResource(R.string.subscription_card_try),
    onButtonClick: () -> Unit,
) {
    // paint comes before padding, so the cropped background image fills the whole row, including
    // the 16/8 dp padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .paint(painterResource(R.drawable.main_menu_highlight_card_bg_compact), contentScale = ContentScale.Crop)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The message column takes 65% of the width left after the 4 dp spacer. The pill is
        // weighted 0.35 with fill = false, so a short label stays narrower and SpaceBetween pushes
        // it to the right edge.
        Column(
            modifier = Modifier.weight(0.65f),
            verticalArrangement = Arrangement.SpaceAround,
        ) {
            Image(
                painter = painterResource(R.drawable.logo_main_menu_monthly_small),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            // A non-empty buttonText is used as the amount in the savings template. Otherwise
            // savingsText is drawn as is, and a null savingsText leaves the line blank.
            if (!buttonText.isNullOrEmpty()) {
                // Template text with its placeholder replaced by the given value
                Text(
                    text = stringResource(R.string.subscription_card_savings_template).replaceParams(
                        mapOf(stringResource(R.string.subscription_card_amount_placeholder) to buttonText),
                    ),
                    modifier = Modifier.padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles.bodyStrong.copy(color = AppColors.primary),
                )
            } else {
                Text(
                    text = savingsText ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles.bodyStrong.copy(color = AppColors.primary),
                )
            }
        }
        // Keeps at least 4 dp between the message and the pill, even when the message column is at
        // full width.
        Spacer(modifier = Modifier.width(4.dp))
        // Clip and background come before clickable so the click feedback stays inside the
        // rounded shape. Padding comes after it, so the padded area is clickable too.
        Text(
            text = secondaryText ?: "",
            modifier = Modifier
                .clip(RoundedCornerShape(36.dp))
                .background(AppColors.primary, RoundedCornerShape(36.dp))
                .clickable { onButtonClick() }
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .weight(0.35f, fill = false)
                .align(Alignment.CenterVertically),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.label.copy(color = AppColors.onPrimary),
        )
    }
}


/**
 * Chooses between the two large layouts. A true isV2 selects SubscriptionCardExpanded and anything
 * else selects SubscriptionCardDefault, and both get the same state, modifier and click handler.
 */
@Composable
fun SubscriptionCard(
    state: SubscriptionCardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    when {
        state.isV2 ->
            SubscriptionCardExpanded(
                state = state,
                modifier = modifier,
                onClick = onClick,
            )

        else -> {
            SubscriptionCardDefault(
                state = state,
                modifier = modifier,
                onClick = onClick,
            )
        }
    }
}

/**
 * Large default layout with the logo, headline, savings line, an optional end date and the join
 * button. It reads endDate but ignores dateValue, dateLabel and savingLabel, which only the
 * expanded layout uses.
 */
@Composable
fun SubscriptionCardDefault(
    state: SubscriptionCardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // An empty buttonLabel hides the join button and also disables the card-wide click, so such a
    // card cannot be tapped at all.
    val buttonEnabled = state.buttonLabel.isNotEmpty()
    // clickable comes after paint and fillMaxWidth, so the whole painted card is the touch target.
    Column(
        verticalArrangement = Arrangement.Center,
        modifier =
            modifier
                .testTag("subscription_card")
                .fillMaxWidth()
                .paint(painterResource(R.drawable.main_menu_highlight_card_bg), contentScale = ContentScale.Crop)
                .clickable(enabled = buttonEnabled) { onClick() },
    ) {
        Box(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.logo_main_menu_monthly),
                contentDescription = null,
                modifier =
                    Modifier
                        .height(46.dp),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // An empty text or savingAmount drops that line entirely instead of leaving a gap, while
        // the fixed spacers around it stay.
        if (state.text.isNotEmpty()) {
            StyledText(
                text = state.text,
                style = TextStyles.largeTitle.copy(color = white),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
            )
        }
        // savingAmount is passed as the value for the amount placeholder of the monthly savings
        // template, so the raw amount never shows on its own here.
        if (state.savingAmount.isNotEmpty()) {
            Text(
                text = stringResource(R.string.monthly_savings).replaceParams(mapOf(stringResource(R.string.amount) to state.savingAmount)),
                style = TextStyles.title.copy(color = white),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null or empty endDate hides the whole block. The null check also lets the compiler
            // treat endDate as a non-null String inside it.
            if (state.endDate != null && state.endDate.isNotEmpty()) {
                Column(
                    modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    Text(
                        text = stringResource(R.string.ends_on),
                        style = TextStyles.body.copy(color = white),
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = state.endDate,
                        style = TextStyles.caption.copy(color = white),
                        modifier = Modifier.padding(top = 2.dp),
                    )
                }
            }
            // The weighted spacer takes all free width, so the button sits at the right edge even
            // when no end date is shown.
            Spacer(modifier = Modifier.weight(1f))
            if (buttonEnabled) {
                // The button gets the same onClick as the card-wide clickable around it, so
                // tapping either one leads to the same action.
                Button(
                    state =
                        ButtonState(
                            label = state.buttonLabel,
                            type = ButtonStyle.Tonal,
                            size = TextSize.X_SMALL,
                        ),
                    modifier =
                        Modifier
                            .testTag("join_now")
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Variant used when isV2 is set. It keeps the default layout's frame, click rule and button row.
 * It differs in a 21 dp logo, a 36 dp gap, savingAmount shown as is with an optional savingLabel
 * above it, and a date taken from dateValue and dateLabel instead of endDate.
 */
@Composable
fun SubscriptionCardExpanded(
    state: SubscriptionCardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val buttonEnabled = state.buttonLabel.isNotEmpty()
    Column(
        verticalArrangement = Arrangement.Center,
        modifier =
            modifier
                .testTag("subscription_card")
                .fillMaxWidth()
                .paint(painterResource(R.drawable.main_menu_highlight_card_bg), contentScale = ContentScale.Crop)
                .clickable(enabled = buttonEnabled) { onClick() },
    ) {
        Box(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.logo_main_menu_monthly),
                contentDescription = null,
                modifier =
                    Modifier
                        .height(21.dp),
            )
        }
        Spacer(modifier = Modifier.height(36.dp))
        if (state.text.isNotEmpty()) {
            StyledText(
                text = state.text,
                style = TextStyles.largeTitle.copy(color = white),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
            )
        }
        // savingLabel is only drawn inside the savingAmount check, so a label never appears
        // without its amount.
        Column {
            if (state.savingAmount.isNotEmpty()) {
                if (!state.savingLabel.isNullOrEmpty()) {
                    Text(
                        text = state.savingLabel,
                        style = TextStyles.label.copy(color = white),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                    )
                }
                Text(
                    text = state.savingAmount,
                    style = TextStyles.largeTitle.copy(color = white),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row {
            // The date block depends only on dateValue. dateLabel is optional inside it, so a
            // value without a label shows just the date.
            if (!state.dateValue.isNullOrEmpty()) {
                Column(
                    modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    if (!state.dateLabel.isNullOrEmpty()) {
                        Text(
                            text = state.dateLabel,
                            style = TextStyles.label.copy(color = white),
                            textAlign = TextAlign.Center,
                        )
                    }
                    Text(
                        text = state.dateValue,
                        style = TextStyles.footnote.copy(color = white),
                        modifier = Modifier.padding(top = 2.dp),
                    )
                }
            }
            // Pushes the button to the right edge, as in the default layout.
            Spacer(modifier = Modifier.weight(1f))
            if (buttonEnabled) {
                Button(
                    state =
                        ButtonState(
                            label = state.buttonLabel,
                            type = ButtonStyle.Tonal,
                            size = TextSize.X_SMALL,
                        ),
                    modifier =
                        Modifier
                            .testTag("join_now")
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Medium layout with the logo and the button label drawn as a white pill on one line, and the
 * headline below. Unlike the other state-based layouts it is always clickable and draws the pill
 * even for an empty buttonLabel. The pill has no handler of its own, so taps on it reach the
 * column's click.
 */
@Composable
fun SubscriptionRow(
    state: SubscriptionCardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // clip follows paint, so it rounds the click feedback and later content but not the painted
    // image. Inside SubscriptionButton, the Surface's 16 dp shape rounds the card as a whole.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .paint(painterResource(R.drawable.main_menu_highlight_card_bg_compact), contentScale = ContentScale.Crop)
                .clip(RoundedCornerShape(16.dp))
                .clickable { onClick() },
    ) {
        Row {
            Box(
                modifier = Modifier.padding(16.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.logo_main_menu_monthly_small),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .height(20.dp),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The first padding acts as an outer margin. The clip and white background then form
            // the pill, and the second padding is the space between the pill's edge and the label.
            Text(
                text = state.buttonLabel,
                style = TextStyles.caption.copy(color = black),
                modifier =
                    Modifier
                        .padding(horizontal = 6.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(white)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        StyledText(
            text = state.text,
            style = TextStyles.title.copy(color = white),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        )
    }
}

@Composable
fun SubscriptionActionCard(
    state: SubscriptionCardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // As in the large cards, a non-empty buttonLabel controls both the button and the banner-wide
    // click.
    val isClickable = state.buttonLabel.isNotEmpty()

    // Without a button the column has no weight, so Arrangement.Center places the logo and text in
    // the middle of the banner.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            modifier
                .fillMaxWidth()
                .paint(painterResource(R.drawable.main_menu_highlight_banner_bg), contentScale = ContentScale.Crop)
                .clip(RoundedCornerShape(8.dp))
                .clickable(enabled = isClickable) { onClick() }
                .padding(vertical = 6.dp),
    ) {
        // The text column only takes the remaining width when a button sits next to it.
        Column(
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .thenIf(isClickable, { weight(1f) }, null),
        ) {
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.logo_main_menu_monthly_small),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .height(20.dp),
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = state.text,
                style = TextStyles.footnote.copy(color = white),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        if (isClickable) {
            // The trailing lambda is the button's click handler, so the button and the banner both
            // call onClick.
            Button(
                state =
                    ButtonState(
                        label = state.buttonLabel,
                        type = ButtonStyle.Tonal,
                        size = TextSize.X_SMALL,
                    ),
                modifier =
                    Modifier
                        .testTag("join_now")
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp),
            ) { onClick() }
        }
    }
}

/**
 * Maps state.type to a layout and wraps it in a Surface. The modifier goes to the Surface only, so
 * the caller's size and placement apply to the whole card while the inner layouts keep their
 * default modifiers. The default shape matches the inner clips: 8 dp for SMALL, 16 dp for MEDIUM,
 * and 12 dp for BIG, which has no clip of its own.
 */
@Composable
fun SubscriptionButton(
    state: SubscriptionCardState,
    modifier: Modifier = Modifier,
    // Corner radius depends on the card size.
    shape: Shape =
        RoundedCornerShape(
            when (state.type) {
                CardSize.SMALL -> 8.dp
                CardSize.BIG -> 12.dp
                CardSize.MEDIUM -> 16.dp
            },
        ),
    onClick: () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = shape,
    ) {
        // The when has no else branch, so it must cover every CardSize value. A new size needs a
        // branch here and in the default shape.
        when (state.type) {
            CardSize.SMALL -> SubscriptionActionCard(state = state, onClick = onClick)
            CardSize.BIG -> SubscriptionCard(state = state, onClick = onClick)
            CardSize.MEDIUM -> SubscriptionRow(state = state, onClick = onClick)
        }
    }
}
