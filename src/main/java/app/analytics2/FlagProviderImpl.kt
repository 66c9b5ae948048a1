/*
 * Evaluates typed feature flags for one device through EppoClientWrapper and turns every failure
 * into the flag's default. One shared Attributes map holds values set at construction (platform,
 * app version, last character of the tracking id) and session values that setHubAttributes
 * rewrites before each read, so reads are synchronized. start() brings up the wrapper, attaches an
 * AssignmentListener that reports through tracker, and ten seconds later persists the
 * FEATURE_FLAG_STORE flag as the wrapper's switch for its next start.
 */
package app.analytics2

import app.analytics.Tracker
import tracking.TrackingIdProvider
import auth.SessionChecker
import app.auth.session.SessionState
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.hub.repository.HubClient
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cloud.eppo.api.Attributes
import cloud.eppo.api.EppoValue
import com.squareup.moshi.Moshi
import featureflags.BooleanFeatureFlag
import featureflags.DecodableFlag
import featureflags.DoubleFeatureFlag
import featureflags.IntegerFeatureFlag
import featureflags.StringFeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * tracker is public because AssignmentListener reaches it through this provider.
 */
class FlagProviderImpl(
    appVersion: String,
    private val clientWrapper: EppoClientWrapper,
    private val logger: RemoteLogger,
    private val hubRepository: HubClient,
    private val sessionRepository: SessionChecker,
    val tracker: Tracker,
    trackingIdProvider: TrackingIdProvider,
    addressFormConfig: AddressFormConfig,
) : FlagProvider {
    /**
     * Read once at construction, so every evaluation made by this instance uses the same subject.
     */
    private val subjectKey = trackingIdProvider.trackingId()
    private val attributes = Attributes()
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Order: the wrapper starts first, then the listener is attached and session attributes are
     * refreshed, then the delayed switch update is scheduled.
     */
    override fun start() {
        clientWrapper.start()
        clientWrapper.setAssignmentListener(AssignmentListener(this))
        setHubAttributes()
        scope.launch {
            // If initialization has not finished by now, this read returns the stored value or the
            // flag's default, and that is what gets persisted.
            delay(10.seconds)
            val enabled = getBoolean(BooleanFeatureFlag.FEATURE_FLAG_STORE)
            clientWrapper.setEnabled(enabled)
        }
    }

    /**
     * Must stay below the subjectKey and attributes declarations, since initializers run in
     * textual order and both are used here.
     */
    init {
        putAttribute(AnalyticsKey.PLATFORM, "android")
        putAttribute(AnalyticsKey.APP_VERSION, appVersion)
        putAttribute(AnalyticsKey.DEVICE_ID_LAST_CHARACTER, subjectKey.takeLast(1))
    }

    /**
     * Synchronized because setHubAttributes rewrites the shared attributes just before they are
     * passed on; without it, two threads could evaluate with each other's session values.
     */
    @Synchronized
    override fun getString(flag: StringFeatureFlag): String {
        setHubAttributes()
        return try {
            clientWrapper.getString(flag.key, subjectKey, attributes, flag.defaultValue)
        } catch (e: Exception) {
            logger.error("Error getting string feature flag", e, mapOf("flag" to flag.key))
            flag.defaultValue
        }
    }

    @Synchronized
    override fun getInt(flag: IntegerFeatureFlag): Int {
        setHubAttributes()
        return try {
            clientWrapper.getInt(flag.key, subjectKey, attributes, flag.defaultValue)
        } catch (e: Exception) {
            logger.error("Error getting integer feature flag", e, mapOf("flag" to flag.key))
            flag.defaultValue
        }
    }

    @Synchronized
    override fun getDouble(flag: DoubleFeatureFlag): Double {
        setHubAttributes()
        return try {
            clientWrapper.getDouble(flag.key, subjectKey, attributes, flag.defaultValue)
        } catch (e: Exception) {
            logger.error("Error getting double feature flag", e, mapOf("flag" to flag.key))
            flag.defaultValue
        }
    }

    @Synchronized
    override fun getBoolean(flag: BooleanFeatureFlag): Boolean {
        setHubAttributes()
        return try {
            clientWrapper.getBoolean(flag.key, subjectKey, attributes, flag.defaultValue)
        } catch (e: Exception) {
            logger.error("Error getting bool feature flag", e, mapOf("flag" to flag.key))
            flag.defaultValue
        }
    }

    /**
     * Returns flag.value, which may be null, when the JSON is empty, decodes to null, fails to
     * parse or cannot be fetched; parse and fetch errors log different messages.
     */
    @Synchronized
    override fun <T> get(flag: DecodableFlag<T>): T? {
        val key = flag.key
        val defaultValue = flag.value

        fun log(e: Exception) {
            logger.error("Error getting decodable feature flag", e, mapOf("flag" to key))
        }

        setHubAttributes()
        return try {
            val json = clientWrapper.getJson(key, subjectKey, attributes)
            // Blank or empty JSON values fall back to the default
            if (json.isNotBlank() && json != "{}" && json != "[]") {
                try {
                    val clazz: Class<out T> = flag.valueClass
                    // Built on every call; KotlinJsonAdapterFactory lets Moshi decode Kotlin
                    // classes by reflection.
                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    // fromJson gives null for the JSON literal null, which also falls back to the
                    // default.
                    moshi.adapter(clazz).fromJson(json) ?: defaultValue
                } catch (e: Exception) {
                    logger.error("Error parsing decodable feature flag", e, mapOf("flag" to key))
                    defaultValue
                }
            } else {
                defaultValue
            }
        } catch (e: Exception) {
            log(e)
            defaultValue
        }
    }

    private fun putAttribute(attribute: AnalyticsKey, value: String) {
        // Overwrites any earlier value for the key; every attribute is sent as a string.
        attributes[attribute.getKey()] = EppoValue.valueOf(value)
    }

    private fun setHubAttributes() {
        val hubSlug = hubRepository.getSessionToken() ?: ""
        // The country code is the slug's text before the first underscore, lowercased: "US_main"
        // gives "us", and an empty slug gives an empty code.
        val countryIso = hubSlug.split("_").firstOrNull()?.lowercase() ?: ""
        var isLoggedIn = false
        var userId = ""
        var email = ""
        // Any state other than LoggedIn leaves user id and email empty and sends logged-in as
        // "false".
        when (val session = sessionRepository.getSessionState()) {
            is SessionState.LoggedIn -> {
                isLoggedIn = true
                userId = session.user.id.value
                email = session.user.email
            }
            else -> {}
        }

        putAttribute(AnalyticsKey.HUB_SLUG, hubSlug)
        putAttribute(AnalyticsKey.COUNTRY_ISO, countryIso)
        putAttribute(AnalyticsKey.USER_ID, userId)
        putAttribute(AnalyticsKey.EMAIL, email)
        putAttribute(AnalyticsKey.USER_LOGGED_IN, isLoggedIn.toString())
    }
}
