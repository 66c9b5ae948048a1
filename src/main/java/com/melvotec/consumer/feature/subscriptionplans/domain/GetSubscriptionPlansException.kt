/*
 * Plain exception type that carries only the message it is given.
 */
package com.melvotec.consumer.feature.subscriptionplans.domain

class GetSubscriptionPlansException(message: String) : Exception(message)
