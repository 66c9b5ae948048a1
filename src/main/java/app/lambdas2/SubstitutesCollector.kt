/*
 * Maps each position and score pair from the observed state to a Candidate for the product at that
 * position, then delivers the whole list in one call.
 */
package app.lambdas2

import androidx.compose.runtime.State
import app.product2.ProductTileState
import candidates.Candidate
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the scored positions into candidates and hands them to [onSubstitutesLoaded].
 */
internal class SubstitutesCollector(
    private val onSubstitutesLoaded: (List<Candidate>) -> Unit,
    private val indexScores: State<List<Pair<Int, Float>>>,
    private val products: Pt.b_2<ProductTileState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSubstitutesLoaded(
            indexScores.value.map { (position, score) ->
                val product = products[position]
                Candidate(
                    sku = product.sku,
                    trackingOrigin = product.trackingOrigin,
                    score = score,
                    lastFetched = System.currentTimeMillis(),
                )
            },
        )
    }
}
