/*
 * Singleton exception whose fixed message names the item-photo screen tracking event.
 */
package com.melvotec.consumer.feature.helpcenter.exceptions

object TrackImageStepException : Exception("Tracking event trackItemPhotoScreenViewed() exception.")
