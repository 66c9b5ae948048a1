/*
 * Thrown for an unsupported action type, which its message names.
 */
package com.melvotec.consumer.checkout

internal data class UnsupportedActionException(
    private val actionType: String,
) : UnsupportedOperationException("unsupported action received from adyen payment request $actionType")
