package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createEventBuilder
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Base implementation of [AssetManager].
 *
 * It provides the common logic of reading, parsing and writing [AssetData] to a disk location
 * using a [AssetReader] and [AssetWriter] classes extended by each sub class.
 *
 * @param dependencyContainer - [DependencyContainer] object, held weakly, used to reach the
 * analytics logger.
 */
internal abstract class AssetManagerImpl<T>(dependencyContainer: DependencyContainer) : AssetManager<T>, CoroutineScope {

    private var assetData: AssetData<T>? = null
    /**
     * Once the container is collected, analytics calls are skipped silently.
     */
    private val dependencyContainer: DependencyContainer? by WeakReferenceDelegate<DependencyContainer>(dependencyContainer)

    /**
     * SupervisorJob keeps one failed write from cancelling the scope and later writes.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Handle [AssetData] when it becomes the in-memory asset
     * @param data: The [AssetData] to be handled
     */
    override fun onDataChanged(data: AssetData<T>) = Unit

    override fun saveAsset(data: AssetData<T>?) {
        try {
            synchronized(this) {
                // Null data returns from saveAsset entirely: the memory copy is kept and nothing
                // is written.
                data ?: return
                assetData = data
                onDataChanged(data = data)
            }
            // The disk write runs on IO outside the lock, so saveAsset returns before it finishes.
            // A failure inside the write is not caught by this try.
            launch(Dispatchers.IO) {
                writer.write(data, dependencyContainer?.analyticsLoggerDelegate)
            }
        } catch (exception: Throwable) {
            logError("Failed to save asset $assetName: ${exception.message}")
        }
    }

    override fun loadAsset(loadFromMemory: Boolean): AssetData<T>? =
        try {
            readAssetData(fromMemory = loadFromMemory)
        } catch (error: Throwable) {
            logError("Failed to load $assetName, error: ${error.message}")
            trackEvent(AnalyticsEvent.createBuilder(
                eventName,
                "Failed to load ${assetName.name} from persistence," +
                        " error: ${error.message}")
            )
            // Any failure, including in readDefault, gives null instead of throwing.
            null
        }

    /**
     * Tracks [Analytics.Event]
     * @param eventBuilder: Is builder used to build the [AnalyticsEvent] object
     */
    private fun trackEvent(eventBuilder: AnalyticsEvent.Builder) {
        dependencyContainer?.analyticsLoggerDelegate?.logEvent(eventBuilder)
    }

    /**
     * Reads the [AssetData] through the [AssetReader], falling back to the default asset
     * (which is then saved) when nothing could be read.
     * @param fromMemory: when false, the in-memory [AssetData] is returned if there is one
     */
    private fun readAssetData(fromMemory: Boolean): AssetData<T>? {
        if (!fromMemory) {
            assetData?.let { return it }
        }
        return reader.read(dependencyContainer?.analyticsLoggerDelegate).let {
            when (it) {
                // The default goes through saveAsset so it is both cached in memory and persisted.
                null -> reader.readDefault(dependencyContainer?.analyticsLoggerDelegate).also { newAsset ->
                    newAsset?.let { data -> saveAsset(data) }
                }

                else -> {
                    // Uses the same lock as saveAsset so the memory copy and onDataChanged stay in
                    // step. Data read from disk is not written back.
                    synchronized(this) {
                        assetData = it
                        onDataChanged(data = it)
                    }
                    // Tracked only when the reader returns data, not when the default is used.
                    trackEvent(createEventBuilder(eventName = analyticsEvent))
                    it
                }
            }
        }
    }

    abstract val reader: AssetReader<T>

    abstract val writer: AssetWriter<T>

    abstract val parser: AssetParser<T>

    abstract val assetName: KlarnaAssetName

    abstract val eventName: String

    abstract val analyticsEvent: Analytics.Event
}
