/*
 * Singleton exception whose fixed message names the order-items screen tracking event.
 */
package com.melvotec.consumer.feature.helpcenter.exceptions

object TrackProductStepException : Exception("Tracking event trackOrderItemsScreenViewed() exception.")
