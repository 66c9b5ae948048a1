/*
 * Exception raised when the available payment methods cannot be loaded.
 */
package com.melvotec.consumer.checkout.usecase

import java.io.IOException

data class GetPaymentMethodsFailed(override val message: String?) : IOException(message)
