/*
 * Shared exception instance whose fixed message reports a null cached reason.
 */
package com.melvotec.consumer.feature.helpcenter.exceptions

object GetCachedReasonException : Exception("Cached reason is null.")
