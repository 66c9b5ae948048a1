/*
 * Builds a map from each source entry's id, as text, to that entry's timestamp parts (seconds,
 * nanos, fractionNanos), read using the entry's name as a path. An entry whose components cannot
 * be read maps to null.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class FileTimestampsCollector(private val source: TimestampSource) : () -> Map<String, Array<Long>?> {
    override fun invoke(): Map<String, Array<Long>?> {
        return source.entries
            .associate { entry ->
                val key = entry.id.toString()
                val path = entry.name
                // Reading is refused when the guard does not allow it
                if (!CollectionGuard.isAllowed()) {
                    // The throw aborts the whole map, so no partial result is returned.
                    throw SignalException()
                }
                // If two entries share an id, the later one overwrites the earlier, because
                // associate keeps the last value for a key.
                key to source.holder.readTimestampComponents(path)?.let {
                    arrayOf(
                        it.seconds,
                        it.nanos,
                        it.fractionNanos
                    )
                }
            }
    }
}
