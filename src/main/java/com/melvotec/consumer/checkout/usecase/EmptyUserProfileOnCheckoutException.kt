/*
 * An IllegalStateException with no message or cause; @Keep stops shrinking from removing or
 * renaming it.
 */
package com.melvotec.consumer.checkout.usecase

import androidx.annotation.Keep

@Keep
internal class EmptyUserProfileOnCheckoutException : IllegalStateException()
