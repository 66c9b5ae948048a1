/*
 * Reports empty checkout delivery options; its message shows both IDs, or "null" when absent.
 */
package com.melvotec.consumer.repository.valvolix.domain

import androidx.annotation.Keep

@Keep
class EmptyCheckoutDeliveryOptionsException(userId: String?, cartId: String?) :
    Exception("Checkout delivery options data is empty. User ID: $userId, Cart ID: $cartId")
