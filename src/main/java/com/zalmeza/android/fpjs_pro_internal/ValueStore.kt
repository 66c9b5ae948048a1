/*
 * Adapts a DataStore load into a Result2 of signal data, passing successes through as they are.
 * current is synchronized on the ValueStore, so concurrent calls on one store load one at a time.
 * The ProcessIdentity companion separately caches the process ID, re-reading it only on some call
 * counts.
 */
package com.zalmeza.android.fpjs_pro_internal

class ValueStore(val store: DataStore) {
    /**
     * Loads the stored signals; any load error is reported as [ProcessIdentity.ProcessIdentityValue].
     */
    @Synchronized
    fun current(): com.zalmeza.android.fpjs_pro_internal.Result2<List<SignalData>, ProcessIdentity> {
        return when (val result = store.load()) {
            is com.zalmeza.android.fpjs_pro_internal.OkResult -> {
                // Returned as the same object, not rebuilt.
                result
            }

            is ErrResult -> {
                // The error's own payload is dropped, and every failure maps to this one shared
                // instance.
                ErrResult(ProcessIdentity.ProcessIdentityValue.instance)
            }
        }
    }

    sealed class ProcessIdentity {
        class ProcessIdentityValue : com.zalmeza.android.fpjs_pro_internal.ValueStore.ProcessIdentity() {
            companion object {
                @JvmField
                val instance: ProcessIdentityValue = ProcessIdentityValue()
            }
        }

        companion object {
            @JvmField
            var pidSampleCount: Int = 0
            @JvmField
            var cachedPid: Int = 0

            /**
             * Count 0 reads android.os.Process.myPid and caches it. Later calls return the cache
             * unless the pre-increment count is a multiple of 8702024.
             */
            @JvmStatic
            fun currentPid(): Int {
                val sampleIndex = pidSampleCount
                pidSampleCount += 1
                val shouldResample = (sampleIndex % 8702024) == 0
                when {
                    else -> {
                        when {
                            shouldResample -> {
                                cachedPid = android.os.Process.myPid()
                                return cachedPid
                            }

                            else -> return cachedPid
                        }
                    }
                }
            }
        }
    }
}
