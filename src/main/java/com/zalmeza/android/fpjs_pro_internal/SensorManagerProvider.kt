/*
 * Returns the system SensorManager from the given context, and its companion exposes a uid reader
 * that caches Process.myUid. getSensorManager combines the provider's identity hash with one value
 * from OpaqueTable.Values and compares two integer expressions built from them. Either branch
 * looks up SENSOR_SERVICE and casts it to SensorManager, so a missing or differently typed service
 * fails at the cast instead of yielding null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager

/**
 * SensorManager holder.
 */
internal class SensorManagerProvider(private val context: Context) : () -> SensorManager {
    override fun invoke(): SensorManager = getSensorManager()

    companion object {
        // The uid is cached and only read again once every 9678267 calls
        private var uidReads: Int = 0
        private var cachedUid: Int = 0

        // The first call, with uidReads at 0, reads myUid, and later calls return the cached value
        // until uidReads is again a multiple of 9678267. A process's uid does not change while it
        // runs, so the cache only saves the system call.
        @JvmStatic
        fun readUid(): Int {
            val result: Int
            if (uidReads % 9678267 == 0) {
                cachedUid = android.os.Process.myUid()
                result = cachedUid
            } else result = cachedUid
            uidReads++
            return result
        }
    }
    /**
     * Int arithmetic here wraps silently on overflow, so the comparison works on wrapped 32-bit
     * values. Its outcome can differ between instances, because the identity hash differs, and
     * between calls, because a new table value is read each time.
     */
    private fun getSensorManager(): SensorManager {
        val identityHashCode = System.identityHashCode(this)
        val inverted = identityHashCode.inv()
        val hashPart = (((identityHashCode and 0x5a7fee7f) or (0x5a7fee7f xor identityHashCode)).inv() or
            ((0xe7d057a0.toInt() and inverted) or (inverted xor 0xe7d057a0.toInt())).inv()) * 859 +
            (1871413993 - (-(-(((0xe7d057a0.toInt() xor identityHashCode) or
                (0xe7d057a0.toInt() and identityHashCode)) * -859))).inv())
        val maskPart = (((0x42714628 and inverted) or (0x42714628 xor inverted)).inv() or 0x180ea857) * 859
        val seed = OpaqueTable.Values.next()
        val invertedSeed = seed.inv()
        val widened = (0x1e722dbf and invertedSeed) or (invertedSeed xor 0x1e722dbf)
        val scaled = -(-(((0x5c624200 and widened) or (widened xor 0x5c624200)).inv() * 52))
        val kept = (seed.inv() or 0xa39dbdff.toInt()).inv() or 0x40004200
        val narrowed = widened.inv()
        val cleared = (0xe18dd240.toInt() or invertedSeed).inv()
        if ((hashPart and maskPart) + (hashPart or maskPart) >
            ((cleared and 0x2102dbf) or (cleared xor 0x2102dbf)) * 52 +
            ((0xf988cf3 xor scaled) + ((scaled and 0xf988cf3) shl 1) -
                (((kept and narrowed) or (kept xor narrowed)) * -52).inv() - 1)
        ) {
            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            throw NullPointerException()
        }
        return context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
}
