/*
 * Singleton exception whose fixed message says updating and fetching cached reports gave null.
 */
package com.melvotec.consumer.feature.helpcenter.exceptions

object UpdateAndGetReportException : Exception("Update and get cached reports is null.")
