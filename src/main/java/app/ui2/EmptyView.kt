/*
 * Renders an empty-state screen from a HeaderModel. Static models carry resource IDs and Dynamic
 * models carry ready-made text; renderEmptyView turns both into one InternalEmptyState.
 * renderContent then lays that state out as a centered column with an optional icon, a headline, a
 * body and up to two buttons. Each color and the secondary button's style follow the state's
 * HeaderMode, and the click callbacks pass through unchanged.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle2
import ui.button.TextSize
import androidx.compose.ui.platform.testTag
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Strings are resolved here with stringResource, which can only be called during composition. A
 * null button label resource ID stays null, so that button is left out later.
 */
@Composable
fun renderEmptyView(
    state: HeaderModel,
    modifier: Modifier = Modifier,
    hasBackground: Boolean = true,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    // This when is used as a value and has no else branch, so it compiles only because these two
    // cases cover every HeaderModel.
    val emptyState = when (state) {
        is HeaderModel.Static -> {
            // The plain body string is wrapped in an AnnotatedString with no styling, so both
            // branches produce the same body type.
            InternalEmptyState(
                headline = stringResource(state.headlineResId),
                body = buildAnnotatedString { append(stringResource(state.bodyResId)) },
                iconResId = state.iconResId,
                primaryButtonLabel = state.primaryButtonLabelResId?.let { stringResource(it) },
                secondaryButtonLabel = state.secondaryButtonLabelResId?.let { stringResource(it) },
                mode = state.mode
            )
        }
        is HeaderModel.Dynamic -> {
            // Dynamic values are passed through as they are, so any styling already in the body's
            // AnnotatedString is kept.
            InternalEmptyState(
                headline = state.headline,
                body = state.body,
                iconResId = state.iconResId,
                primaryButtonLabel = state.primaryButtonLabel,
                secondaryButtonLabel = state.secondaryButtonLabel,
                mode = state.mode
            )
        }
    }

    // The caller's modifier and flags are forwarded unchanged; the defaults are a scrolling column
    // and callbacks that do nothing.
    renderContent(
        state = emptyState,
        modifier = modifier,
        hasBackground = hasBackground,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick
    )
}

/**
 * Unlike renderEmptyView, this function has no default arguments, so every caller must supply the
 * background flag and both callbacks.
 */
@Composable
internal fun renderContent(
    state: InternalEmptyState,
    modifier: Modifier,
    hasBackground: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Determinar colores según el modo del estado
    val headlineColor = when (state.mode) {
        HeaderMode.DARK -> AppColors.headlineOnDark
        HeaderMode.LIGHT -> AppColors.headlineOnLight
    }
    val bodyColor = when (state.mode) {
        HeaderMode.DARK -> AppColors.bodyOnDark
        HeaderMode.LIGHT -> AppColors.bodyOnLight
    }
    // In dark mode the icon uses two light-mode palette entries: headlineOnLight for its tint and
    // iconTintOnLight for its circle.
    val iconTintColor = when (state.mode) {
        HeaderMode.DARK -> AppColors.headlineOnLight
        HeaderMode.LIGHT -> AppColors.iconTintOnLight
    }
    val iconBoxColor = when (state.mode) {
        HeaderMode.DARK -> AppColors.iconTintOnLight
        HeaderMode.LIGHT -> AppColors.iconBoxOnLight
    }
    // The caller's modifier is applied first, before the tag, the optional scroll and the padding.
    // Because the padding comes after verticalScroll, it sits inside the scrolling content.
    // Children are spaced 8dp apart.
    Column(
        modifier = modifier
            .testTag("emptyViewHRoot")
            // Habilita el desplazamiento vertical cuando hasBackground es verdadero
            .then(if (hasBackground) Modifier.verticalScroll(rememberScrollState()) else Modifier)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Modifier order matters here: the 8dp bottom padding lies outside the circle, the circle
        // is 160dp, and the inner 24dp padding leaves a 112dp area (160 - 2 * 24) for the icon. A
        // null content description marks the image as decorative.
        state.iconResId?.let { icon ->
            Image(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .background(iconBoxColor, CircleShape)
                    .size(160.dp)
                    .padding(24.dp),
                painter = painterResource(icon),
                contentScale = ContentScale.Fit,
                contentDescription = null,
                colorFilter = ColorFilter.tint(iconTintColor)
            )
        }
        Text(
            modifier = Modifier.testTag("emptyViewHeadline"),
            text = state.headline,
            style = TextStyles.emphasis.copy(color = headlineColor),
            textAlign = TextAlign.Center
        )
        // This bottom padding adds to the column's 8dp spacing, so the first button sits 16dp
        // below the body.
        Text(
            modifier = Modifier.testTag("emptyViewBody").padding(bottom = 8.dp),
            text = state.body,
            style = TextStyles.subheading.copy(color = bodyColor),
            textAlign = TextAlign.Center
        )
        // The primary button is always Filled and at least 180dp wide, and it is omitted when its
        // label is null.
        state.primaryButtonLabel?.let { label ->
            Button(
                modifier = Modifier
                    .testTag("emptyViewCtaPrimary")
                    .widthIn(min = 180.dp),
                state = ButtonState(
                    label = label,
                    type = ButtonStyle2.Filled,
                    size = TextSize.SMALL
                ),
                onClick = onPrimaryClick
            )
        }
        // The secondary style depends on both mode and the primary button: dark mode is always
        // Tonal; light mode is Text beside a primary button and Filled when it
        // stands alone.
        state.secondaryButtonLabel?.let { label ->
            Button(
                modifier = Modifier
                    .testTag("emptyViewCtaSecondary")
                    .widthIn(min = 180.dp),
                state = ButtonState(
                    label = label,
                    type = if (state.mode == HeaderMode.DARK) ButtonStyle2.Tonal
                    else if (state.primaryButtonLabel != null) ButtonStyle2.Text
                    else ButtonStyle2.Filled,

                    size = TextSize.SMALL
                ),
                onClick = onSecondaryClick
            )
        }
    }
}
