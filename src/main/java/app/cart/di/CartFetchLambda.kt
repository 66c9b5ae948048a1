/*
 * Resets the candidate processor held by the cart view model when invoked; it touches nothing else
 * and returns nothing.
 */
package app.cart.di

import com.melvotec.consumer.feature.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope

internal class CartFetchLambda(
    private val cart: CartViewModel,
) {
    public suspend operator fun invoke(
        scope: CoroutineScope,
    ): Unit {
        val candidateProcessor = cart.candidateProcessor
        candidateProcessor.reset()
    }
}
