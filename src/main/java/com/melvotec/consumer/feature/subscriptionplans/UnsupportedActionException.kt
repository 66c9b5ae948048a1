/*
 * Exception naming an Adyen action type that cannot be handled.
 */
package com.melvotec.consumer.feature.subscriptionplans

data class UnsupportedActionException(val actionType: String) : UnsupportedOperationException(
    "unsupported action received from adyen payment request $actionType",
)
