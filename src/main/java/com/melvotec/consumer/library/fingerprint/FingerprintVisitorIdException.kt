/*
 * Exception raised when capturing the fingerprint visitor id fails, with a fixed message.
 */
package com.melvotec.consumer.library.fingerprint

internal class FingerprintVisitorIdException : Exception("Failed while capturing fingerprint visitor id.")
