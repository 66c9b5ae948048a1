/*
 * Shared exception instance whose message names the trackSelectAllItemsClick() tracking event.
 */
package com.melvotec.consumer.feature.helpcenter.exceptions

object TrackSelectAllItemsException : Exception("Tracking event trackSelectAllItemsClick() exception.")
