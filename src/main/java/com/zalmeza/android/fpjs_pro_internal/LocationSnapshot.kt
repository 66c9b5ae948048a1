/*
 * Holds one location reading with a mock flag, a list of SealedResult items, a timestamp and a
 * LongPair. toString and equals both go through the companion's dispatch, which derives a selector
 * from its int arguments and branches on it, while hashCode is computed inline. Every path also
 * steps the companion counters opIndexA and opIndexB modulo 128, so that state is shared by all
 * instances and is updated without locking.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.SystemClock

class LocationSnapshot(
    @JvmField val location: Location?,
    @JvmField val mockFlag: Boolean,
    @JvmField val items: List<SealedResult>,
    @JvmField val timestamp: Long,
    @JvmField val metadata: LongPair,
) {
    override fun toString(): String {
        val args = arrayOf<Any?>(this)
        val first = sampleElapsedRealtime()
        // The result is cast to String, and among the shown branches only selector 1 returns one;
        // time samples fill the noise, salt, jitter and seed slots.
        return dispatch(args, -1120885009, sampleElapsedRealtime(), first, 1120885010, sampleElapsedRealtime(), sampleElapsedRealtime()) as String
    }

    override fun equals(other: Any?): Boolean {
        val args = arrayOf<Any?>(this, other)
        val first = sampleElapsedRealtime()
        // The result is cast to Boolean, which only the else branch returns; it compares args[0]
        // with args[1].
        return dispatch(args, -1522723654, sampleElapsedRealtime(), first, 1522723654, sampleElapsedRealtime(), sampleElapsedRealtime()) as Boolean
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash over all five fields in declaration order, with a null
        // location counting as 0. These are the same fields the equals branch compares, so
        // snapshots it finds equal hash alike.
        var result = location?.hashCode() ?: 0
        // These counter updates do not feed into the returned hash.
        opIndexB = (opIndexA + if (location == null) 0x33 else 0x4f) % 128
        result = 31 * result + mockFlag.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + metadata.hashCode()
        opIndexA = (opIndexB + 0x11) % 128
        return result
    }

    companion object {
        @JvmField
        var opIndexA = 0

        @JvmField
        var opIndexB = 1

        @JvmField
        var timeCallCount = 0

        @JvmField
        var cachedElapsedRealtime: Int = 0

        @JvmStatic
        fun sampleElapsedRealtime(): Int {
            val index = timeCallCount.also { timeCallCount++ }
            // Same caching pattern as the CPU sample: SystemClock is read on the first call and
            // every 8499434th call after it, and the value is truncated to Int.
            if (index % 8499434 != 0) return cachedElapsedRealtime
            cachedElapsedRealtime = SystemClock.elapsedRealtime().toInt()
            return cachedElapsedRealtime
        }

        // Shared body of toString and equals; the key arguments select which one runs
        @JvmStatic
        fun dispatch(args: Array<Any?>, opcode: Int, noise: Int, salt: Int, opcodeMask: Int, jitter: Int, seed: Int): Any {
            // The two mixes are bitwise combinations of opcode, mask and salt. The selector
            // depends on them and on all seven ints through OpaqueMath.
            val notMask = opcodeMask.inv()
            val notOpcode = opcode.inv()
            val notSalt = salt.inv()
            val upperMix = (notMask or notOpcode or salt).inv() or (notMask or notSalt or opcode).inv()
            val lowerMix = (salt or notOpcode).inv() or notMask or (notSalt or opcode).inv()
            val partial = OpaqueMath.LinearSquare.squareOfLinear(seed, -1897213938, 1112421973 * jitter + (opcodeMask + opcode + noise))
            val selector = OpaqueMath.PolynomialMath.evaluate(
                partial,
                563281920,
                seed * 856652822 + (jitter * -1378896031 + (noise * 2010091741
                        + (lowerMix * 980 + (notOpcode * -980 + (upperMix * -980 + (opcode * 2010090761 + (opcodeMask * 2010092721 + 1217064380))))))),
                -1077346304,
                -1657864192 * partial + (892338176 * seed + (-1446510592 * jitter + (-89653248 * noise + (1305971684 * lowerMix
                        + (-1305971684 * notOpcode + (upperMix * -1305971684 + (-1395624931 * opcode + (1216318437 * opcodeMask - 781189120))))))))
            )
            when (selector) {
                1 -> {
                    val next = (opIndexA + 113) % 128
                    opIndexB = next
                    opIndexA = (next + 0x6f) % 128
                    return ""
                }

                2 -> {
                    // This branch throws when opIndexB + 0x27 is odd. For example, with opIndexB 1
                    // the step is 40, opIndexA becomes 40, and the first argument's items are
                    // returned.
                    val other = args[0] as LocationSnapshot
                    val step = opIndexB + 0x27
                    opIndexA = step % 128
                    if (step % 2 != 0) throw ArithmeticException("/ by zero")
                    return other.items
                }

                3 -> {
                    val other = args[0] as LocationSnapshot
                    val step = opIndexB + 0x4f
                    opIndexA = step % 128
                    if (step % 2 != 0) throw NullPointerException()
                    return other.items
                }

                else -> {
                    // Follows equals rules: the same reference gives true, a non-snapshot gives
                    // false, and then the fields are compared in declaration order, returning
                    // false at the first mismatch.
                    val receiver = args[0] as LocationSnapshot
                    val other = args[1]
                    val start = opIndexB
                    val next = (start + 1) % 128
                    opIndexA = next
                    if (receiver === other) {
                        opIndexB = (next + 0x35) % 128
                        opIndexA = (opIndexB + 115) % 128
                        return true
                    }
                    if (other !is LocationSnapshot) {
                        val step = start + 0x5b
                        opIndexA = step % 128
                        if (step % 2 != 0) throw NullPointerException()
                        return false
                    }
                    // != calls equals and is null-safe, so two null locations count as matching.
                    if (receiver.location != other.location) {
                        val step = opIndexB + 0x35
                        opIndexA = step % 128
                        if (step % 2 != 0) throw NullPointerException()
                        return false
                    }
                    if (receiver.mockFlag != other.mockFlag) {
                        return false
                    }
                    if (receiver.items != other.items) {
                        opIndexB = (opIndexA + 0x29) % 128
                        return false
                    }
                    if (receiver.timestamp != other.timestamp) {
                        val step = opIndexA + 21
                        opIndexB = step % 128
                        val result = false
                        opIndexA = (step % 128 + 21) % 128
                        return result
                    }
                    if (receiver.metadata != other.metadata) {
                        return false
                    }
                    opIndexA = (opIndexB + 0x59) % 128
                    return true
                }
            }
        }
    }
}
