package fingerprint

import app.di2.BaseApplication
import com.zalmeza.android.fpjs_pro.ZalmeZaProFactory
import com.zalmeza.android.fpjs_pro.i_2

/** The fingerprint SDK's client for the application, created once by [FingerprintManager]. */
internal fun createFingerprintSdk(app: BaseApplication): i_2 = ZalmeZaProFactory(app).createInstance()
