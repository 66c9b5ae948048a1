/*
 * Translates the app's consent flags into Firebase Analytics consent types and applies all of them
 * in one setConsent call. Analytics storage follows marketingAndAnalytics. Ad storage follows
 * advertising, and ad personalization and ad user data copy the ad storage status, so the
 * advertising flag drives all three ad entries. The functional flag does not affect any entry, and
 * every call sends all four types.
 */
package app.consent3

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FirebaseConsentUpdater {
    fun updateAnalyticsConsent(consent: ConsentState2) {
        Firebase.analytics.let { analytics ->
            val consentMapCompat =
                mutableMapOf<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>()
            consentMapCompat[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] =
                if (consent.marketingAndAnalytics) FirebaseAnalytics.ConsentStatus.GRANTED
                else FirebaseAnalytics.ConsentStatus.DENIED
            consentMapCompat[FirebaseAnalytics.ConsentType.AD_STORAGE] =
                if (consent.advertising) FirebaseAnalytics.ConsentStatus.GRANTED
                else FirebaseAnalytics.ConsentStatus.DENIED
            // The !! cannot fail because AD_STORAGE is written just above.
            consentMapCompat[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] =
                consentMapCompat[FirebaseAnalytics.ConsentType.AD_STORAGE]!!
            consentMapCompat[FirebaseAnalytics.ConsentType.AD_USER_DATA] =
                consentMapCompat[FirebaseAnalytics.ConsentType.AD_STORAGE]!!
            analytics.setConsent(consentMapCompat)
        }
    }
}
