package subscription.cancel

import app.subscription.Benefit

/**
 * Content model for the cancellation landing screen.
 *
 * @property title Headline text displayed on the landing screen.
 * @property subtitle Explanatory text shown under the headline.
 * @property keepCta Label for the primary CTA button used to keep the subscription.
 * @property continueCta Label for the secondary CTA button used to continue with cancellation.
 * @property benefits List of benefit items shown to the user.
 */
data class CancellationLandingContent(
    val title: String,
    val subtitle: String,
    val keepCta: String,
    val continueCta: String,
    val benefits: List<Benefit>
)
