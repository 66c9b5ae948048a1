package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createEventBuilder
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.AssetValidationPayload
import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.io.assets.util.AssetsUtil
import com.selviren.mobile.sdk.core.log.logDebug
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.util.Either
import com.selviren.mobile.sdk.core.util.Validation
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.net.HttpURLConnection
import java.util.Date

/**
 * A base class for managers that fetch assets from remote.
 * This class extends the local asset management functionality to include remote fetching capabilities.
 *
 * @param T The type of asset this manager handles.
 * @param container A dependency container for accessing shared resources and managers.
 */
internal abstract class RemoteAssetManagerImpl<T>(
    container: DependencyContainer?
) : AssetManagerImpl<T>(container), AssetManager {

    /**
     * The OkHttpClient instance used for performing network requests.
     * Lazily initialized.
     */
    private val okHttpClient: OkHttpClient by lazy {
        // Prefer the client already held by the network manager of the supplied DI container.
        container?.networkManager?.okHttpClient()?.let { return@lazy it }

        // Otherwise a new instance of the OkHttpClient is built from the integration and its configuration,
        // which may both be missing.
        val integrationConfigurationHandler =
            (container?.integrationController as IntegrationControllerImpl?)?.integrationManager
        val configurationHandler =
            (container?.integrationController as IntegrationControllerImpl?)?.configurationManager
        // If integrationController is another implementation, the casts above throw. The first
        // access is inside the fetch coroutine's try block, so this surfaces as a fetch failure.
        NetworkManager.buildOkHttpClient(
            integratorHandler = integrationConfigurationHandler,
            sdkConfiguration = configurationHandler?.configuration
        )
    }

    /**
     * Returns the URL of the asset to be fetched from remote storage.
     *
     * @return A string representing the URL of the asset to be fetched.
     */
    protected abstract fun getUrl(): String

    /**
     * The name of the event to be tracked when fetching of the asset fails.
     */
    protected abstract fun getFailureEventName(): String

    /**
     * The event associated with a successful fetch.
     */
    protected abstract fun getFetchEvent(): Analytics.Event

    /**
     * The event associated with a successful update.
     */
    protected abstract fun getUpdatedEvent(): Analytics.Event

    /**
     * A reference to the precondition asset manager, which may be used for validation
     * or pre-checks before the main asset manager performs its operations.
     */
    protected abstract fun getPreconditionAssetManager(): AssetManagerImpl<Precondition>?

    /**
     * Fetches the asset data from a remote source and saves it when it can be parsed.
     *
     * @param onComplete Callback invoked when the fetch operation is complete.
     * @see AssetManager.refresh
     */
    override fun refresh(onComplete: (() -> Unit)?) {
        // Perform any necessary migration from legacy asset management.
        try {
            // Migration runs only when an application context is available. Any error is swallowed
            // so the fetch below still happens.
            KlarnaMobileSDKCommon.context?.applicationContext?.let { applicationContext ->
                val preconditionsAssetManager = getPreconditionAssetManager()
                val assetName: KlarnaAssetName? = preconditionsAssetManager?.assetName
                // The asset and its precondition are deleted together, so a stored Last-Modified
                // date is not kept for content that no longer exists.
                if (AssetsUtil.needsMigration(applicationContext, assetName)) {
                    AssetsUtil.deleteAsset(applicationContext, this.assetName)
                    AssetsUtil.deleteAsset(applicationContext, getPreconditionAssetManager()?.assetName)
                    loadAsset(true)
                }
            }
        } catch (e: Throwable) {
        }

        // Request.Builder.url throws for a malformed URL. The request is then null, no fetch is
        // launched and onComplete is not invoked.
        val request: Request? = try {
            Request.Builder().url(getUrl()).get().apply {
                // With If-Modified-Since set, an unchanged asset comes back as 304 and is handled
                // without a body below.
                getPreconditionAssetManager()?.getPrecondition()?.lastModified()?.let { lastModifiedDate ->
                    header("If-Modified-Since", lastModifiedDate)
                }
            }.build()
        } catch (e: Throwable) {
            // Only logged; no failure analytics event is tracked for this case.
            logError(this, "Failed to create a network request to fetch asset, message: ${e.message}")
            null
        }

        // Every path through onResult invokes onComplete. An empty or unparseable body saves
        // nothing and tracks no failure, but still completes.
        val onResult: (Either<Throwable, Response?>) -> Unit = { either ->
            try {
                either.fold(
                    onError = { throwable ->
                        onFetchFailed(throwable.message)
                        onComplete?.invoke()
                    },
                    onValue = { response ->
                        response?.body?.string()?.let { responseBody ->
                            // The value of the remote asset is valid
                            getParser().parse(responseBody, dependencyContainer?.analyticsLoggerDelegate)?.let { parsedValue ->

                                // Create an AssetData instance for the fetched asset
                                val fetchedAssetData: AssetData<T> = AssetData(parsedValue, responseBody)

                                // The Last-Modified header becomes the new precondition. A missing
                                // header or a parse error yields null rather than aborting the
                                // save. response is non-null here because its body was read just
                                // above.
                                val fetchedAssetPreconditionData: AssetData<Precondition>? = try {
                                    response!!.header("Last-Modified")?.let { lastModifiedDateString ->
                                        @Suppress("DEPRECATION")
                                        getPreconditionAssetManager()?.getParser()?.parse(Precondition(lastModifiedDate = lastModifiedDateString))
                                    }
                                } catch (throwable: Throwable) {
                                    null
                                }

                                // Track the fetch event
                                trackEvent(createEventBuilder(event = getFetchEvent()))

                                // Compare local and remote data for analytical purpose
                                try {
                                    // Both local values are read before saveAsset below, so the
                                    // comparison reflects the previously stored copy and not the
                                    // fetched one.
                                    val currentPreconditionAssetData = getPreconditionAssetManager()?.loadAsset()
                                    val equal = fetchedAssetData == loadAsset()

                                    // Validation only feeds analytics. Any exception is caught
                                    // below and tracked as ASSET_VALIDATION_ERROR, and the asset
                                    // is still saved afterwards.
                                    val validation = validate(
                                        fetched = fetchedAssetPreconditionData,
                                        current = currentPreconditionAssetData,
                                        equal = equal
                                    )

                                    trackValidation(
                                        result = validation,
                                        remote = fetchedAssetPreconditionData,
                                        local = currentPreconditionAssetData,
                                        equal = equal
                                    )
                                } catch (throwable: Throwable) {
                                    val errMessage = "Failed to validate asset, exception: ${throwable.message}"
                                    trackEvent(AnalyticsEvent.create(Analytics.Event.ASSET_VALIDATION_ERROR.eventName(), errMessage))
                                }

                                // Persist fetched asset
                                saveAsset(fetchedAssetData)
                                // Receives null when the response carried no usable Last-Modified
                                // header.
                                getPreconditionAssetManager()?.saveAsset(fetchedAssetPreconditionData)

                                // Falls back to "unknown" when the server sent no Last-Modified
                                // header.
                                logDebug(this, "$assetName updated to version: ${fetchedAssetPreconditionData?.value?.lastModified() ?: "unknown"}")

                                // Track the update event
                                trackEvent(event = createEventBuilder(getUpdatedEvent()).addParam("lastModified" with fetchedAssetPreconditionData?.value?.lastModified()))
                            }
                        }
                        onComplete?.invoke()
                    }
                )
            } catch (throwable: Throwable) {
                onFetchFailed(throwable.message)
                onComplete?.invoke()
            }
        }

        // Perform the network request in a thread managed by the coroutine scope (IO Dispatcher).
        request?.let { fetchRequest ->
            launch(Dispatchers.IO) {
                try {
                    // execute() blocks until the response arrives, which is why this runs on the
                    // IO dispatcher.
                    val response = okHttpClient.newCall(fetchRequest).execute()

                    // The HTTP request is performed successfully
                    // response.isSuccessful == true; response.code == HttpURLConnection.HTTP_OK -> the asset has been updated on remote
                    // response.isSuccessful == true; response.code == HttpURLConnection.HTTP_NOT_MODIFIED -> the asset is up to date on remote
                    when (response.code) {
                        // Only 200 counts as an update. Other 2xx codes fall into the error
                        // branch.
                        HttpURLConnection.HTTP_OK -> {
                            onResult(Either.Value(response))
                        }
                        // A 304 passes a null response, so onValue saves nothing and only
                        // completes.
                        HttpURLConnection.HTTP_NOT_MODIFIED -> {
                            logDebug(this@RemoteAssetManagerImpl, "${assetName.displayName()} already up to date")
                            response.close()
                            onResult(Either.Value(null))
                        }
                        else -> {
                            // For example, a 404 produces a message ending in ": 404", which is
                            // tracked through onFetchFailed.
                            val errMessage = "Received an unexpected response code for ${assetName.name} at ${response.request.url}: ${response.code}"
                            logDebug(this, errMessage)
                            response.close()
                            onResult(Either.Error(Throwable(errMessage)))
                        }
                    }
                } catch (throwable: Throwable) {
                    // Network and I/O exceptions from execute(), as well as errors from building
                    // the client, end up here.
                    onResult(Either.Error(throwable))
                }
            }
        }
    }

    /**
     * Tracks a validation event based on the result of comparing local and remote asset data.
     * This method determines the type of validation event (success, uncertainty, or failure)
     * and tracks it with the appropriate logger or analytics service.
     *
     * @param result The result of the validation process, indicating success, uncertainty, or failure.
     * @param remote The remote version of the asset data, if available.
     * @param local The local version of the asset data, if available.
     * @param equal Indicates whether the local and remote asset data are considered equal.
     */
    private fun trackValidation(result: Validation, remote: AssetData<Precondition>?, local: AssetData<Precondition>?, equal: Boolean) {
        val eventBuilder: AnalyticsEvent.Builder = when (result) {
            Validation.SUCCESS -> {
                createEventBuilder(event = Analytics.Event.ASSET_VALIDATION_SUCCESS)
            }
            Validation.UNCERTAIN -> {
                createEventBuilder(event = Analytics.Event.ASSET_VALIDATION_UNCERTAIN)
            }
            Validation.FAILURE -> {
                AnalyticsEvent.create(name = Analytics.Event.ASSET_VALIDATION_FAILURE.eventName())
            }
        }

        eventBuilder.setPayload(AssetValidationPayload(assetName = assetName, remote = remote?.value, local = local?.value, equal = equal))
        trackEvent(eventBuilder)
    }

    /**
     * Hosts static methods and functionalities within a companion object.
     */
    companion object {

        /**
         * Validates the state of an asset by comparing a fetched (remote) asset with the current (local) asset.
         * Assesses the validity of updates based on asset state and modification dates.
         *
         * @param fetched The remotely fetched asset data.
         * @param current The current local asset data.
         * @param equal Indicates whether the fetched and local assets are identical in content.
         * @return The validation result as a [Validation] enum, representing success, uncertainty, or failure.
         */
        private fun validate(
            fetched: AssetData<Precondition>?,
            current: AssetData<Precondition>?,
            equal: Boolean
        ): Validation {
            // now is the remote Last-Modified date and then is the stored one. With both present,
            // a newer remote date with different content is SUCCESS, the same date with different
            // content is FAILURE, and an older remote date is always FAILURE.
            val now: Date? = fetched?.value?.lastModifiedDate()
            val then: Date? = current?.value?.lastModifiedDate()

            return if (now == null && then == null) {
                // The asset was not modified previously and even with the latest request
                Validation.SUCCESS
            } else if (now != null && then == null) {
                // A remote date arrived but there is no local date to compare it with, so the
                // update can be neither confirmed nor rejected.
                Validation.UNCERTAIN
            } else if (now == null && then != null) {
                // The server sent no date while a local one exists. Identical content is only
                // uncertain, but changed content without a version counts as failure.
                if (equal) {
                    Validation.UNCERTAIN
                } else {
                    Validation.FAILURE
                }
            } else if (now != null && then != null) {
                // after() is strict, so equal dates fall through to the next branch. Date equality
                // compares milliseconds.
                if (now.after(then)) {
                    if (equal) {
                        // Usual case for asset refresh scenario
                        Validation.UNCERTAIN
                    } else {
                        // Asset updated on the server
                        Validation.SUCCESS
                    }
                } else if (now == then) {
                    if (equal) {
                        // The asset was not modified previously and even with the latest request
                        Validation.SUCCESS
                    } else {
                        // Server returns different content even though it has the same version
                        Validation.FAILURE
                    }
                } else {
                    // Server returns a version older than currently installed
                    Validation.FAILURE
                }
            } else {
                Validation.UNCERTAIN
            }
        }

        /**
         * Callback function for handling failures during the asset fetching process.
         * Tracks the failure as an analytics event.
         *
         * @param errorMessage The message of the error that caused the fetch to fail.
         */
        private fun RemoteAssetManagerImpl<*>.onFetchFailed(errorMessage: String?) {
            // Declared as an extension so the companion can reach the instance's assetName and
            // trackEvent. A null errorMessage appears as "null" in the text.
            trackEvent(AnalyticsEvent.create(getFailureEventName(), "Failed to fetch ${assetName.name} from remote, error: $errorMessage"))
        }
    }
}
