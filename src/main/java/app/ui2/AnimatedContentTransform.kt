/*
 * Supplies the transition spec for SelectPaymentMethodButton: every state change fades the new
 * content in while the old fades out, whichever states are involved.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

// Cross-fades between payment method states
class AnimatedContentTransform :
    Function1<AnimatedContentTransitionScope<PaymentMethodState>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<PaymentMethodState>): ContentTransform {
        return fadeIn() togetherWith fadeOut()
    }
}
