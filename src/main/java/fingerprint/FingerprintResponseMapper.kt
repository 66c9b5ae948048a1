/*
 * Converts a raw SDK response into a FingerprintResult and forwards it to onResult, so it can be
 * passed wherever a response handler function is expected.
 */
package fingerprint

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse

class FingerprintResponseMapper(
    private val onResult: (FingerprintResult) -> Unit
) : (ZalmeZaProResponse) -> Unit {
    override fun invoke(response: ZalmeZaProResponse) {
        val result = FingerprintResult(
            requestId = response.a,
            visitorId = response.b,
        )
        onResult(result)
    }
}
