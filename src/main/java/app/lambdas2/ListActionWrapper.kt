/*
 * Wraps a list of impressions in SubstitutesAction.ProductImpression and passes it to the supplied
 * action callback.
 */
package app.lambdas2

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction

internal class ListActionWrapper(
    private val onAction: (SubstitutesAction) -> Unit,
) : Function1<List<Impression>, Unit> {
    override fun invoke(impressions: List<Impression>) {
        onAction(SubstitutesAction.ProductImpression(impressions))
    }
}
