/*
 * Shared exception instance whose fixed message reports a failed report submission request.
 */
package com.melvotec.consumer.feature.helpcenter.exceptions

object SubmitReportException : Exception("Submit report request failure.")
