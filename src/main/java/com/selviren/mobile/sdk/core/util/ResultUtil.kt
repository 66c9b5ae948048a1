package com.selviren.mobile.sdk.core.util

/**
 * Create a failed [Result] holding an [Exception] with the given message.
 */
internal fun <T> createFailure(message: String): Result<T> =
    Result.failure(Exception(message))
