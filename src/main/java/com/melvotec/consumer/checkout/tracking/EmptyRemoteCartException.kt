/*
 * Declares an IllegalStateException subtype with no message, kept under its name by @Keep.
 */
package com.melvotec.consumer.checkout.tracking

import androidx.annotation.Keep

@Keep
internal class EmptyRemoteCartException : IllegalStateException()
