/*
 * Singleton exception whose fixed message names the item-reasons screen tracking event.
 */
package com.melvotec.consumer.feature.helpcenter.exceptions

object TrackReasonStepException : Exception("Tracking event trackItemReasonsScreenViewed() exception.")
