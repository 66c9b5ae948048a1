// Stand-in for the Adyen 3DS2 SDK's ThreeDS2Service (com.adyen.threeds2.ThreeDS2Service; not served by any registry):
// only the SDK version a payment request names. No 3D Secure authentication takes place.
package com.adyen.threeds2

class ThreeDS2Service private constructor() {
    val sdkVersion: String = "0.0.0-stand-in"

    companion object {
        @JvmField
        val INSTANCE = ThreeDS2Service()
    }
}
