/*
 * Sets one endpoint's entry in the stored endpoint attempt count map by reading the saved JSON
 * map, updating it in memory and writing the whole map back. The read-modify-write runs entirely
 * inside the storage mutex, so two concurrent writers cannot both read the old map and have one
 * overwrite the other's entry. If the read fails, the map starts empty, and the write then stores
 * only this one entry.
 */
package app.core

import com.braze.enums.DataStoreKey
import com.braze.enums.DataStoreValueType
import com.braze.storage.DataStoreAccess
import com.braze.storage.DataStoreProvider
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DataStoreUtils
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Persists an updated endpoint attempt count map (with the given [endpointUrl] key set to [initialCount])
 * while holding the storage mutex.
 */
class EndpointAttemptCountWriter(
  private val storageProvider: DataStoreAccess,
  private val endpointUrl: String,
  private val initialCount: Long
) {
  suspend fun write() {
    storageProvider.mutex.withLock {
      val key = DataStoreKey.ENDPOINT_ATTEMPT_COUNT_MAP
      val existing = mutableMapOf<String, Long>()
      // The same type check guards the write below, so when the key is not a map nothing is read
      // or written; each check only logs.
      if (key.type != DataStoreValueType.MAP) {
        BrazeLogger.brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E) {
          "Cannot read $key as a map, its type is ${key.type}"
        }
      } else {
        try {
          // The default "" stands for nothing stored yet, so a blank result leaves the map empty.
          val raw = storageProvider.readData(key, "") as String
          if (!raw.isBlank()) {
            existing.putAll(DataStoreUtils.jsonStringToStringMap<Long>(raw))
          }
        } catch (e: Exception) {
          BrazeLogger.brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E, e) {
            "Failed to read map for $key"
          }
        }
      }
      // Replaces any count already stored for this URL; for example, {"a":3} with endpointUrl "a"
      // and initialCount 0 becomes {"a":0}.
      existing[endpointUrl] = initialCount
      if (key.type != DataStoreValueType.MAP) {
        BrazeLogger.brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E) {
          "Cannot write $key as a map, its type is ${key.type}"
        }
      } else {
        try {
          // An encoding failure falls back to an empty JSON object
          val json = try {
            Json.encodeToString(MapSerializer(String.serializer(), Long.serializer()), existing)
          } catch (e: Exception) {
            DataStoreUtils.brazelog(BrazeLogger.Priority.E, e) { "Failed to convert map to a JSON string" }
            "{}"
          }
          // A write failure is only logged, so write() still returns normally.
          storageProvider.writeData(key, json)
        } catch (e: Exception) {
          BrazeLogger.brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E, e) {
            "Failed to write map for $key"
          }
        }
      }
    }
  }
}
