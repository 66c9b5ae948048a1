/*
 * Provides the body of an animated-visibility block for a badge section, drawn only when visible
 * is true and a badge state exists. Whenever the state changes, an effect passes the badge's slug
 * to onChange, and clicks go to onClick.
 */
package app.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.badge.BadgeSection
import app.badge.BadgeState

class AnimatedSearchBarContent(
    private val visible: Boolean,
    private val state: BadgeState?,
    private val onChange: (String) -> Unit,
    private val onClick: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        if (visible && state != null) {
            // The effect is keyed on state alone, so onChange receives each slug once per distinct
            // state rather than on every recomposition.
            LaunchedEffect(state, remember(onChange, state) { TextCallbackLambda(onChange, state) })
            BadgeSection(
                state = state,
                onClick = { onClick() },
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
            )
        }
    }
}
