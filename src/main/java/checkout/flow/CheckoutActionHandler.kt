package checkout.flow

import com.melvotec.consumer.checkout.usecase.SavedPaymentMethod

/**
 * Pays with a saved (express) payment method.
 */
internal interface CheckoutActionHandler {

    suspend fun handle(data: SavedPaymentMethod)
}
