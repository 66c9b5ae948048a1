/*
 * Persists consent as one JSON string under a single SharedPreferences key, converting between
 * ConsentState2 and ConsentDto with Moshi on every read and write. Nothing is cached, so each
 * getConsent parses the stored string again.
 */
package app.consent3

import android.content.SharedPreferences
import androidx.core.content.edit
import com.melvotec.consumer.repository.consent.ConsentDto
import com.squareup.moshi.Moshi

internal class SharedPrefsConsentDataSource(
    private val prefs: SharedPreferences,
    private val moshi: Moshi,
) : ConsentDataSource {
    companion object {
        private const val KEY_CONSENT = "KEY_CONSENT"
    }

    override fun getConsent(): ConsentState2? {
        // A missing key gives null, while malformed JSON makes fromJson throw rather than return
        // null.
        val json = prefs.getString(KEY_CONSENT, null) ?: return null
        val dto = moshi.adapter(ConsentDto::class.java).fromJson(json) ?: return null
        return with(dto.categoryPreferences) {
            ConsentState2(advertising, functional, marketingAndAnalytics)
        }
    }

    override fun setConsent(consent: ConsentState2) {
        val json = moshi.adapter(ConsentDto::class.java)
            .toJson(
                ConsentDto(
                    ConsentDto.CategoryPrefs(
                        consent.advertising,
                        consent.functional,
                        consent.marketingAndAnalytics
                    )
                )
            )
        // The core-ktx edit helper applies by default, so the value is visible in memory at once
        // and reaches disk asynchronously.
        prefs.edit {
            putString(KEY_CONSENT, json)
        }
    }
}
