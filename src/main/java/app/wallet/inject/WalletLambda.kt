/*
 * Function object whose behavior is chosen by id: 0 sends a button click to the wallet view model
 * as a confirmation action and returns Unit, 1 delegates to IntercomArticleActivity.K, and any
 * other id tests whether a product's sku equals lambdaParams.
 */
package app.wallet.inject

import app.cart.model.Product
import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.wallet.WalletAction
import com.melvotec.consumer.feature.wallet.WalletViewModel
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity

/**
 * lambdaParams and input must have the types that the id expects, because a mismatched cast throws
 * ClassCastException.
 */
private class WalletLambda(
    val lambdaParams: Any?,
    val id: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                (lambdaParams as WalletViewModel).onEvent(
                    WalletAction.ConfirmationAction(input as ButtonClickEvent)
                )
                return Unit
            }
            1 -> return IntercomArticleActivity.K(lambdaParams as IntercomArticleActivity, input as Int?)
            else -> return (input as Product).sku == lambdaParams as String?
        }
    }
}
