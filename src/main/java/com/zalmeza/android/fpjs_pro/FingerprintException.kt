/*
 * Wraps an Error in an Exception whose message is the error's description, with a toString that
 * names the error's type.
 */
package com.zalmeza.android.fpjs_pro

class FingerprintException(val error: Error) : Exception(error.description) {
    override fun toString(): String {
        return "FingerprintException(type=${error::class.simpleName}, requestId=${error.requestId}, description=${error.description})"
    }
}
