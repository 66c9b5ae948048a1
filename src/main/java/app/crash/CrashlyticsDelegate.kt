package app.crash

import Hq.h_2

import uq.e_2

class CrashlyticsDelegate {
    /**
     * Creating a delegate throws NullPointerException when the component lookup returns null.
     */
    val crashlytics: h_2 = e_2.d().b(h_2::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
}
