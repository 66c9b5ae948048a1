/*
 * Closed two-state result with singleton success and failure cases that carry no data.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class SealedResult {

    object SuccessResult : SealedResult()
    object FailureResult : SealedResult()

}
