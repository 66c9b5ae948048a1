/*
 * Turns an API ErrorModel into a Throwable whose message joins its code and message.
 */
package app.subscription

import api.ErrorModel

data class SubscriptionsErrorModel(val errorModel: ErrorModel) : Throwable("${errorModel.code} - ${errorModel.message}")
