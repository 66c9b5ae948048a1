/*
 * Shared exception instance whose fixed message reports a null cached report.
 */
package com.melvotec.consumer.feature.helpcenter.exceptions

object GetCachedReportException : Exception("Cached report is null.")
