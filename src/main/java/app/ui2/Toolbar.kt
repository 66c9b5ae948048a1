/*
 * Builds a top bar from a 36dp row that holds either a back button or an equal-width spacer,
 * followed by a centred title, with an optional action button laid over the right end. BackToolbar
 * is a shortcut that fills a ToolbarState with only a title. Toolbar reads all of its look and
 * visibility settings from ToolbarState and passes clicks to the callbacks it is given.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle
import ui.button.TextSize
import app.agecheck.TextStyles

/**
 * Every other state field keeps its default, so the back arrow is shown and the action button
 * stays hidden.
 */
@Composable
fun BackToolbar(
    title: String?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Toolbar(
        modifier = modifier,
        state = ToolbarState(
            title = title
        ),
        onBackClick = onBackClick,
    )
}

/**
 * actionClick may be null; in that case the action button falls back to an empty click handler.
 */
@Composable
fun Toolbar(
    state: ToolbarState,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionClick: (() -> Unit)? = {}
) {
    // A Box lets the action button sit on top of the row instead of taking part of its width, so
    // the title's layout does not depend on the button.
    Box(
        modifier = modifier.fillMaxWidth(),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(state.backgroundColor)
                    .height(36.dp)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    if (state.isBackButtonVisible) {
                        // The title gets 16dp of start padding after this 36dp slot and 52dp of
                        // end padding, so each side totals 52dp (36 + 16) and centred text lands
                        // at the row's middle; a null or empty title draws nothing.
                        IconButton(
                            onClick = onBackClick,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(36.dp)
                        ) {
                            // With no content description, the back button has no spoken label.
                            Icon(
                                painter = painterResource(state.backIconRes),
                                contentDescription = null,
                                tint = state.backIconTint,
                            )
                        }
                    } else {
                        // The spacer matches the 36dp button, so the title starts in the same
                        // place whether or not the back button is shown.
                        Spacer(modifier = Modifier.size(36.dp))
                    }
                    state.title.let { title ->
                        if (!title.isNullOrEmpty()) Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    start = 16.dp,
                                    end = 52.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                ),
                            text = title,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyles.heading.copy(color = state.titleColor)
                        )
                    }
                }
            )

            if (state.isActionCtaVisible) {
                // The button is drawn only when isActionCtaVisible is true and actionCta is
                // non-empty, and it is pinned to the Box's centre-end with 16dp of end padding.
                if (!state.actionCta.isNullOrEmpty()) Button(
                    modifier = Modifier
                        .height(32.dp)
                        .align(Alignment.CenterEnd)
                        .padding(
                            start = 0.dp,
                            end = 16.dp,
                            top = 0.dp,
                            bottom = 0.dp,
                        ),
                    state = ButtonState(
                        label = state.actionCta,
                        type = ButtonStyle.Toolbar,
                        size = TextSize.X_SMALL,
                    ),
                    onClick = actionClick ?: {},
                )
            }
        }
    )
}
