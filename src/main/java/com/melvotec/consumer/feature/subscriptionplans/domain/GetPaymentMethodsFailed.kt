/*
 * An IOException data class whose optional message also drives equality and copying.
 */
package com.melvotec.consumer.feature.subscriptionplans.domain

import java.io.IOException

internal data class GetPaymentMethodsFailed(override val message: String?) : IOException(message)
