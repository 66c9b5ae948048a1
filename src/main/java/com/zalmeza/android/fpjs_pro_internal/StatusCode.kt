/*
 * Represents status codes as a sealed hierarchy of singletons, with NegativeSentinel subclasses
 * for -1 through -4 and ZeroSentinel for 0. Each subclass keeps its own guardState/guardSeed pair.
 * Its equals, hashCode and toString step that pair modulo 128 and throw NullPointerException or
 * ArithmeticException when an intermediate sum has the disallowed parity, so a call can fail
 * depending on counters left by earlier calls. The base code getter does the same with
 * accessGuard, which NegativeSentinel bypasses by overriding code. The companion also caches
 * Runtime total memory, re-reading it only on some call counts.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.MemorySampler
import guard.table.GuardTable

/**
 * The constructor argument seeds the backing field of code, which only the base getter returns.
 */
sealed class StatusCode(code: Int) {
    open val code: Int = code
        get() {
            // Starting from accessGuard 1, step is 84 (even, passes), next is 141 (odd, passes)
            // and accessGuard becomes 13. An odd accessGuard always gives an even step and an odd
            // next, so the getter throws only once accessGuard has been made even.
            val step = accessGuard + 83
            if (step % 2 != 0) throw NullPointerException()
            val next = step % 128 + 57
            accessGuard = next % 128
            if (next % 2 == 0) throw NullPointerException()
            return field
        }

    /**
     * The final getter returns negativeCode directly, so these subclasses never touch accessGuard
     * or the base backing field.
     */
    sealed class NegativeSentinel(@JvmField val negativeCode: Int) : StatusCode(negativeCode) {
        final override val code: Int
            get() = negativeCode

        class MinusOne : NegativeSentinel(-1) {
            override fun equals(other: Any?): Boolean {
                // With guardState 0, step is 91 (odd, passes) and guardSeed becomes 91. On a
                // mismatch, state becomes 103, guardSeed 103, next 228 (even, passes) and
                // guardState 100. An even guardState keeps both sums passing, and the mismatch
                // branch leaves guardState even again.
                var state = guardState
                val step = state + 91
                guardSeed = step % 128
                if (step % 2 == 0) throw ArithmeticException()
                if (this === other) return true
                if (other !is MinusOne) {
                    state += 103
                    guardSeed = state % 128
                    val next = guardSeed + 125
                    guardState = next % 128
                    if (next % 2 != 0) throw NullPointerException()
                    return false
                }

                // A different MinusOne object still counts as equal. Here state + 71 must be odd,
                // which holds while guardState is even.
                val next = state + 0x47
                guardSeed = next % 128
                if (next % 2 == 0) throw ArithmeticException()
                return true
            }

            /**
             * Returns a constant, so all MinusOne objects hash alike. Step must be even, which
             * holds while guardSeed is odd, as equals and toString leave it.
             */
            override fun hashCode(): Int {
                val step = guardSeed + 55
                guardState = step % 128
                if (step % 2 != 0) throw NullPointerException()
                return -857063736 * 1
            }

            /**
             * guardSeed 1 gives step 46 and guardState 46, then next 143 and guardSeed 15. Both
             * checks pass, and guardSeed stays odd and guardState even for later calls.
             */
            override fun toString(): String {
                val step = guardSeed + 0x2d
                guardState = step % 128
                if (step % 2 != 0) throw NullPointerException()
                val next = guardState + 0x61
                guardSeed = next % 128
                if (next % 2 == 0) throw ArithmeticException()
                return "D8871"
            }

            companion object {
                @JvmField
                var guardState: Int = 0
                @JvmField
                var guardSeed: Int = 1
                @JvmField
                val instance: MinusOne = MinusOne()

                /**
                 * Runs after instance is created. If GuardTable.lookup returns 0, initialization
                 * of the companion fails with the thrown ArithmeticException.
                 */
                init {
                    if (GuardTable.lookup(0, -70, 1, 2) == 0) throw ArithmeticException()
                }
            }
        }

        class MinusTwo : NegativeSentinel(-2) {
            /**
             * Never throws. From guardSeed 1, step is 66: a mismatch sets guardSeed 13, and
             * identity sets guardState 86. guardSeed stays odd and guardState even, which hashCode
             * and toString need.
             */
            override fun equals(other: Any?): Boolean {
                val seed = guardSeed
                val step = (seed + 0x41) % 128
                guardState = step
                if (this === other) {
                    guardState = (seed + 0x55) % 128
                    return true
                }
                if (other !is MinusTwo) {
                    guardSeed = (step + 0x4b) % 128
                    return false
                }

                return true
            }

            /**
             * Step must be even, so guardSeed must be odd. From 1, step 30 passes and guardState
             * ends at 118.
             */
            override fun hashCode(): Int {
                val seed = guardSeed
                val step = seed + 0x1d
                guardState = step % 128
                if (step % 2 != 0) throw NullPointerException()
                guardState = (seed + 0x75) % 128
                return 988138177 * 1
            }

            /**
             * Needs an odd step, so guardState must be even. From 0, step 81 passes and guardSeed
             * becomes 81.
             */
            override fun toString(): String {
                val step = guardState + 0x51
                guardSeed = step % 128
                if (step % 2 == 0) throw NullPointerException()
                return "component5"
            }

            companion object {
                @JvmField
                var guardState: Int = 0
                @JvmField
                var guardSeed: Int = 1
                @JvmField
                val instance: MinusTwo = MinusTwo()

                init {
                    // 15 % 2 is 1, so this check cannot throw.
                    if (15 % 2 == 0) throw ArithmeticException()
                }
            }
        }

        class MinusThree : NegativeSentinel(-3) {
            /**
             * From guardSeed 1, step is 34. Identity adds 115 to get 149, which must be odd, and
             * leaves guardSeed 21, while a mismatch sets guardState 104. An odd guardSeed keeps
             * the identity check passing.
             */
            override fun equals(other: Any?): Boolean {
                val seed = guardSeed
                var step = (seed + 33) % 128
                guardState = step
                if (this === other) {
                    step += 115
                    guardSeed = step % 128
                    if (step % 2 == 0) throw NullPointerException()
                    return true
                }
                if (other !is MinusThree) {
                    guardState = (seed + 0x67) % 128
                    return false
                }

                return true
            }

            /**
             * Reseeds guardSeed from guardState: 0 gives 73, then step 124 (even, passes) and
             * guardState 124. An even guardState is required to pass.
             */
            override fun hashCode(): Int {
                guardSeed = (guardState + 0x49) % 128
                val step = guardSeed + 51
                guardState = step % 128
                if (step % 2 != 0) throw ArithmeticException()
                return 988138178 * 1
            }

            /**
             * guardSeed 1 gives step 50 and next 89 (odd, passes). An odd guardSeed always passes
             * and leaves guardSeed odd.
             */
            override fun toString(): String {
                val step = (guardSeed + 49) % 128
                guardState = step
                val next = step + 0x27
                guardSeed = next % 128
                if (next % 2 == 0) throw NullPointerException()
                return "setPivotYN16904"
            }

            companion object {
                @JvmField
                var guardState: Int = 0
                @JvmField
                var guardSeed: Int = 1
                @JvmField
                val instance: MinusThree = MinusThree()
            }
        }

        class MinusFour : NegativeSentinel(-4) {
            /**
             * Never throws. From guardSeed 1, step is 68. Identity sets guardSeed 15, a mismatch
             * ends with guardSeed 105 after briefly holding 97, and a non-identical match sets
             * guardState 100.
             */
            override fun equals(other: Any?): Boolean {
                var seed = guardSeed
                val step = (seed + 0x43) % 128
                guardState = step
                if (this === other) {
                    guardSeed = (step + 75) % 128
                    return true
                }
                if (other !is MinusFour) {
                    val next = step + 0x1d
                    guardSeed = next % 128
                    val result = false
                    guardSeed = (step + 0x25) % 128
                    return result
                }

                seed += 99
                guardState = seed % 128
                return true
            }

            /**
             * Needs an odd step, so guardState must be even. From 0, step 113 passes and guardSeed
             * becomes 113.
             */
            override fun hashCode(): Int {
                val step = guardState + 113
                guardSeed = step % 128
                if (step % 2 == 0) throw NullPointerException()
                return 988138179 * 1
            }

            /**
             * With guardState 0, step 51 passes and guardSeed becomes 51. An odd step, and so an
             * even guardState, is required.
             */
            override fun toString(): String {
                System.identityHashCode(this)
                System.identityHashCode(this)
                val step = guardState + 0x33
                guardSeed = step % 128
                if (step % 2 == 0) throw NullPointerException()
                return "vD14832N6715"
            }

            companion object {
                @JvmField
                var guardState: Int = 0
                @JvmField
                var guardSeed: Int = 1
                @JvmField
                val instance: MinusFour = MinusFour()
            }
        }
    }

    /**
     * Uses the base code getter, so reading code here also steps accessGuard.
     */
    class ZeroSentinel : StatusCode(0) {
        /**
         * From guardSeed 1, step is 68, and identity sets guardSeed 69. A mismatch sets guardState
         * 6 and next 41, which must be odd, giving guardSeed 41. A non-identical match sets
         * guardSeed 105. The mismatch check passes while guardSeed is odd.
         */
        override fun equals(other: Any?): Boolean {
            val seed = guardSeed
            val step = (seed + 67) % 128
            guardState = step
            if (this === other) {
                guardSeed = (step + 1) % 128
                return true
            }
            if (other !is ZeroSentinel) {
                guardState = (seed + 5) % 128
                val next = guardState + 35
                guardSeed = next % 128
                if (next % 2 == 0) throw NullPointerException()
                return false
            }

            guardSeed = (step + 0x25) % 128
            return true
        }

        /**
         * Constant hash. Step is even while guardSeed is odd, e.g. 1 gives 72.
         */
        override fun hashCode(): Int {
            val step = guardSeed + 0x47
            guardState = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return 1760430767 * 1
        }

        override fun toString(): String {
            guardSeed = (guardState + 121) % 128
            // Takes a fresh Runtime total only when the pre-increment MemorySampler count is a
            // multiple of 7047851, otherwise the cached one.
            val sampleIndex = MemorySampler.sampleCount
            MemorySampler.sampleCount = sampleIndex + 1
            val totalMemory = if (sampleIndex % 7047851 != 0) {
                MemorySampler.cachedTotalMemory
            } else {
                // totalMemory is a Long, and toInt keeps its low 32 bits.
                Runtime.getRuntime().totalMemory().toInt().also { MemorySampler.cachedTotalMemory = it }
            }
            // Opaque integrity check mixing the sampled memory size with the identity hash.
            val memoryMix = 0xd761ff7d.toInt() +
                502 * ((totalMemory or 0x270753c3).inv() or 0x4f2933e0) -
                502 * ((totalMemory or 0x4f2933e0).inv() or 0x070113c0) -
                502 * (totalMemory and 0x20064003)
            // identityMix depends on this object's identity hash, so the comparison below can come
            // out differently for different objects.
            val identityHashCode = System.identityHashCode(this)
            val identityMix = 2035404426 -
                369 * (identityHashCode.inv() or 0x6f33dcdb) -
                369 * ((identityHashCode and 0x93eea7ac.toInt().inv()) or 0x6322c49a) +
                369 * ((identityHashCode or 0x6c115853).inv() or 0x03228488 or
                    (identityHashCode and (0x93eea7ac.toInt() or 0x6322c49a).inv()))
            // toString throws when memoryMix exceeds identityMix and otherwise returns a fixed
            // string.
            if (memoryMix > identityMix) throw ArithmeticException()
            return "D8871"
        }

        companion object {
            @JvmField
            var guardState: Int = 0
            @JvmField
            var guardSeed: Int = 1
            @JvmField
            val instance: ZeroSentinel = ZeroSentinel()

            init {
                if (25 % 2 == 0) throw ArithmeticException()
            }
        }
    }

    companion object {
        /**
         * Read and rewritten by the base code getter, and it starts odd, which that getter needs
         * to pass.
         */
        @JvmField
        var accessGuard: Int = 1
        @JvmField
        var memorySampleCount : Int = 0
        @JvmField
        var cachedTotalMemory: Int = 0

        /**
         * The first call (count 0) reads Runtime.totalMemory and caches it. Later calls return the
         * cache until the pre-increment count reaches a multiple of 8987373. Totals above
         * Int.MAX_VALUE bytes wrap through toInt.
         */
        @JvmStatic
        fun sampleTotalMemory(): Int {
            val sampleIndex = memorySampleCount
            memorySampleCount += 1
            val shouldResample = (sampleIndex % 8987373) == 0
            when {
                else -> {
                    when {
                        shouldResample -> {
                            cachedTotalMemory = Runtime.getRuntime().totalMemory().toInt()
                            return cachedTotalMemory
                        }

                        else -> return cachedTotalMemory
                    }
                }
            }
        }
    }
}
