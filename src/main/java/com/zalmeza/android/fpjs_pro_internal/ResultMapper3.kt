/*
 * Converts a Result2 holding a string-to-int map into a Signal tagged with a key read from the
 * string table. A Success carries its map through. A Failure becomes a SignalFailure with null in
 * its second slot and ErrorCatalog.Group.Code.DEFAULT.
 */
package com.zalmeza.android.fpjs_pro_internal

object ResultMapper3 {

    @JvmField
    val key: String = StringTable.Entry.MAP_SIGNAL.text()

    // Rolling state values updated on every call
    @JvmField
    var failureState = 0
    @JvmField
    var entryState = 1

    @JvmStatic
    fun mapResult(result: Result2<Map<String, Int>, Unit>): Signal<Map<String, Int>> {
        val m = failureState
        // (m and 13) + (m or 13) equals m + 13, so failureState 0 gives 13.
        entryState = ((m and 13) + (m or 13)) % 128
        return when (result) {
            is Success -> {
                Signal.SignalSuccess(key, result.value)
            }
            is Failure -> {
                Signal.SignalFailure<Map<String, Int>>(key, null, ErrorCatalog.Group.Code.DEFAULT).also {
                    val current = entryState
                    val sum = (current and 23) + (current or 23)
                    failureState = sum % 128
                    if (sum % 2 != 0) {
                        2 / 0
                    }
                }
            }
        }
    }
}
