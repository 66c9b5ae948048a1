/*
 * Provides the body of an animated-visibility block for one subscription card. With a non-null
 * model it starts an effect that reports the card's status to onEnter, then draws a button whose
 * click hands the model to onExit. With a null model it draws nothing.
 */
package app.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.state.SubscriptionCardWithStatus
import app.account.state.SubscriptionStatus
import subscription.ui.SubscriptionButton

class AnimatedItemContent(
    private val model: SubscriptionCardWithStatus?,
    private val onEnter: (SubscriptionStatus) -> Unit,
    private val onExit: (SubscriptionCardWithStatus) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        if (model != null) {
            // The effect is keyed on model alone, so onEnter runs once per distinct model rather
            // than on every recomposition. A model whose subscriptionStatus is null fails inside
            // the effect.
            LaunchedEffect(model, remember(onEnter, model) { ContentCallbackLambda(onEnter, model) })
            SubscriptionButton(
                state = model.subscriptionCardState,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
                onClick = { onExit(model) }
            )
        }
    }
}
