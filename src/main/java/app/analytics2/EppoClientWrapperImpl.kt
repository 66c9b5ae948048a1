/*
 * Wraps the Eppo Android client so flag reads work before it has finished initializing. start()
 * builds the client on a background coroutine or on the calling thread, chosen by a switch
 * persisted in the FeatureFlagStore. Before the build succeeds, each getter logs a warning and
 * returns the value last stored for its key, or the caller's default. After it succeeds, each
 * getter evaluates live and writes the result to the store for later fallbacks.
 */
package app.analytics2

import android.app.Application
import app.crash.logException
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import cloud.eppo.android.EppoClient
import cloud.eppo.api.Attributes
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EppoClientWrapperImpl(
    private val application: Application,
    private val logger: RemoteLogger,
    private val featureFlagStore: FeatureFlagStore,
    addressFormConfig: AddressFormConfig,
) : EppoClientWrapper {
    /**
     * Used only by start() to initialize off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    internal var assignmentListener: AssignmentListener? = null

    override fun setAssignmentListener(listener: AssignmentListener?) {
        assignmentListener = listener
    }

    /**
     * False until buildAndInit returns without throwing; atomic because the background initializer
     * sets it while other threads read it.
     */
    private var initialized = AtomicBoolean(false)
    /**
     * Set only on the background path of start(), just before initialize runs; logNotInitialized
     * measures elapsed time from it.
     */
    private var initTimeMillis: Long = 0L

    override fun getString(flagKey: String, subjectKey: String, attributes: Attributes, defaultValue: String): String {
        return if (initialized.get()) {
            val client = EppoClient.getInstance()
            // Storing the live result lets a later read made before initialization, such as on the
            // next launch, return it instead of the default.
            val result = client.getStringAssignment(flagKey, subjectKey, attributes, defaultValue)
            featureFlagStore.putString(flagKey, result)
            result
        } else {
            logNotInitialized(flagKey, subjectKey)
            featureFlagStore.getNullableString(flagKey) ?: defaultValue
        }
    }

    override fun getInt(flagKey: String, subjectKey: String, attributes: Attributes, defaultValue: Int): Int {
        return if (initialized.get()) {
            val client = EppoClient.getInstance()
            val result = client.getIntegerAssignment(flagKey, subjectKey, attributes, defaultValue)
            // The store takes the value before the key here, unlike its other put methods.
            featureFlagStore.putInt(result, flagKey)
            result
        } else {
            logNotInitialized(flagKey, subjectKey)
            featureFlagStore.getInt(flagKey) ?: defaultValue
        }
    }

    override fun getDouble(flagKey: String, subjectKey: String, attributes: Attributes, defaultValue: Double): Double {
        return if (initialized.get()) {
            val client = EppoClient.getInstance()
            val result = client.getDoubleAssignment(flagKey, subjectKey, attributes, defaultValue)
            featureFlagStore.putDouble(flagKey, result)
            result
        } else {
            logNotInitialized(flagKey, subjectKey)
            featureFlagStore.getDouble(flagKey) ?: defaultValue
        }
    }

    override fun getBoolean(flagKey: String, subjectKey: String, attributes: Attributes, defaultValue: Boolean): Boolean {
        return if (initialized.get()) {
            val client = EppoClient.getInstance()
            val result = client.getBooleanAssignment(flagKey, subjectKey, attributes, defaultValue)
            featureFlagStore.putBoolean(flagKey, result)
            result
        } else {
            logNotInitialized(flagKey, subjectKey)
            featureFlagStore.getBoolean(flagKey) ?: defaultValue
        }
    }

    override fun getJson(flagKey: String, subjectKey: String, attributes: Attributes): String {
        return if (initialized.get()) {
            val client = EppoClient.getInstance()
            // An empty string is the default passed to the client; FlagProviderImpl.get treats it
            // as "use the flag's own default".
            val result = client.getJSONStringAssignment(flagKey, subjectKey, attributes, "")
            featureFlagStore.putJson(flagKey, result)
            result
        } else {
            logNotInitialized(flagKey, subjectKey)
            // Falls back through getString, which in SharedPrefsFeatureFlagStore yields an empty
            // string rather than null for a missing key.
            featureFlagStore.getString(flagKey) ?: ""
        }
    }

    /**
     * Only persisted: start() reads it, so a change affects the next call to start(), not the
     * running client.
     */
    override fun setEnabled(enabled: Boolean) {
        featureFlagStore.isEnabled = enabled
    }

    /**
     * With the switch on, this returns at once and getters serve stored values until the coroutine
     * ends; with it off, the caller blocks until buildAndInit completes or throws.
     */
    override fun start() {
        if (featureFlagStore.isEnabled) {
            scope.launch {
                initTimeMillis = System.currentTimeMillis()
                initialize()
            }
        } else {
            initialize()
        }
    }

    /**
     * A failure is logged locally and remotely and leaves initialized false, so later reads serve
     * stored values or defaults.
     */
    private fun initialize() {
        try {
            EppoClient.Builder(application)
                .assignmentLogger(InitCallback(this))
                .buildAndInit()
            initialized.set(true)
        } catch (e: Exception) {
            logException(e)
            logger.error("Failed to initialize EppoClient", e, emptyMap<String, Any>())
        }
    }

    private fun logNotInitialized(flagKey: String, subjectKey: String) {
        // Milliseconds become seconds as a double: 2500 ms elapsed is reported as 2.5.
        val elapsedSeconds = (System.currentTimeMillis() - initTimeMillis) / 1000.0
        logger.warn(
            "EppoClient not initialized in $elapsedSeconds seconds, returning stored value for flag: $flagKey",
            mapOf(
                "flagKey" to flagKey,
                "subjectKey" to subjectKey,
                "elapsedSeconds" to elapsedSeconds,
            )
        )
    }
}
