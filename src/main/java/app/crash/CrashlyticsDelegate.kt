/*
 * Gets FirebaseCrashlytics from the default FirebaseApp when it is built, and throws if that
 * component is absent.
 */
package app.crash

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsDelegate {
    val crashlytics: FirebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
}
