/*
 * Passes a prefix from StringTable, a slash and the given name to StringJoiner.join and returns
 * that result, updating two counters as it goes. nibbleRange covers 0 through 15.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.ui.content.StringJoiner

object PathBuilder {
    @JvmField
    var lastState = 0

    @JvmField
    var nextState = 1

    @JvmField
    val nibbleRange: IntRange = 0..0xf

    @JvmStatic
    fun build(name: String): String {
        lastState = (nextState + 13) % 128
        val path = StringJoiner.join(StringTable.PathPrefix.INSTANCE.value(), "/", name)
        val current = nextState
        lastState = (((current or 0x59) shl 1) - (current xor 0x59)) % 128
        return path
    }
}
