/*
 * Holds the fingerprint SDK, which is created from the application on the first read of sdk.value.
 */
package fingerprint

import app.di2.BaseApplication
import com.zalmeza.android.fpjs_pro.i_2

class FingerprintManager(
    private val api: BaseApplication
) {
    val sdk: Lazy<i_2> = lazy { createFingerprintSdk(api) }
}
