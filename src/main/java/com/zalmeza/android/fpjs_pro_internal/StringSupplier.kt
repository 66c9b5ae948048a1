/*
 * Zero-argument supplier that produces a String for its DeviceIdHasher owner. It passes the owner
 * to DeviceIdHasher.dispatch, with salts from SupplierNoise and a fixed key pair. invoke delegates
 * to compute, and both methods update the companion counter and step fields.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class StringSupplier(@JvmField val owner: DeviceIdHasher) : Lambda<String>(0), Function0<String> {

    fun compute(): String {
        counter = (step + 101) % 128
        val args = arrayOf<Any?>(owner)
        val first = SupplierNoise.next()
        val second = SupplierNoise.next()
        val third = SupplierNoise.next()
        // The fixed key pair 1947440971 and -1947440970 sums to 1 in the hash input.
        val result = DeviceIdHasher.dispatch(args, SupplierNoise.next(), second, first, 1947440971, third, -1947440970)
        val current = counter
        // ((c or 0x15) shl 1) - (c xor 0x15) equals c + 21. Trace: with step 1, counter is set to
        // 102 above, and step then becomes 123.
        step = (((current or 0x15) shl 1) - (current xor 0x15)) % 128
        return result
    }

    override fun invoke(): String {
        val current = counter
        val mixed = (current and 0x3f) + (current or 0x3f)
        step = mixed % 128
        if (mixed % 2 == 0) {
            compute()
            throw NullPointerException()
        }
        val result = compute()
        step = (counter + 13) % 128
        return result
    }

    companion object {
        @JvmField
        var counter: Int = 0

        @JvmField
        var step: Int = 1
    }
}
