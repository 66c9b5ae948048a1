package com.zalmeza.android.fpjs_pro_internal

/**
 * Success keeps the map unchanged. Only the error and its direct cause are checked, so a deeper
 * SignalException yields Other.
 */
internal object ResultMapper {
    @JvmField
    val tag = EncodedStrings.ResultMapperTag.decode()

    @JvmStatic
    fun toResult(result: Outcome<Map<String, Boolean>, Throwable>): Result<Map<String, Boolean>> = when (result) {
        is OutcomeSuccess -> Result.Success(tag, result.value)
        is OutcomeFailure -> Result.Failure(
            tag,
            null,
            // A SignalException on the error itself or on its cause marks a security failure
            if (result.error !is SignalException && result.error.cause !is SignalException) {
                ResultValue.Reason.Other
            } else {
                ResultValue.Reason.Security
            },
        )
    }
}
