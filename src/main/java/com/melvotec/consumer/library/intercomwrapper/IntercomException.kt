/*
 * Wraps an IntercomError as an exception, using its message and keeping the original error.
 */
package com.melvotec.consumer.library.intercomwrapper

import io.intercom.android.sdk.IntercomError

class IntercomException(intercomError: IntercomError) : Exception(intercomError.errorMessage) {
    val error = intercomError
}
