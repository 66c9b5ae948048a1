/*
 * Single shared exception instance thrown when payment params are null mid-payment.
 */
package com.melvotec.consumer.checkout.adyen

object NullParamsException : IllegalStateException("payment params are null during payment")
