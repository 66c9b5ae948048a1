/*
 * Implements a no-argument function bound to a SignalData owner whose update path sets
 * owner.timestamp to TimestampProvider.now(). invoke passes itself in a one-element array, plus
 * fixed keys and values from StringValue2.cpuTime(), to dispatch. dispatch folds all six keys
 * through the BitArithmetic helpers into a selector, then either updates the owner or calls itself
 * again with another fixed key pair. The companion counters are stepped modulo 128, and their
 * parity decides whether a path throws.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ProbeLambda(@JvmField val owner: SignalData) : () -> Any? {

    /**
     * key1 and key3 are the fixed pair -194867754 and 194867754; the result is null from the
     * update path or Unit from the forwarding path.
     */
    override fun invoke(): Any? {
        val args = arrayOf<Any?>(this)
        val key5 = StringValue2.cpuTime()
        val key4 = StringValue2.cpuTime()
        return dispatch(args, StringValue2.cpuTime(), -194867754, StringValue2.cpuTime(), 194867754, key4, key5)
    }

    companion object {
        // Counters that steer the opaque branches below
        @JvmField
        var branchCounter = 0

        @JvmField
        var branchToggle = 1

        // Stores a fresh timestamp on the owner when the key predicate selects the update path;
        // any other key set is forwarded to a second call with new keys.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key0: Int, key1: Int, key2: Int, key3: Int, key4: Int, key5: Int): Any? {
            // spread, narrow and blend are bitwise mixes of key1, key3 and key5 that enter the
            // selector with weights of ±457 and ±484569389; only whether the selector equals 1
            // matters.
            val spread = (key3 or key5).inv() or key1
            val notKey3 = key3.inv()
            val narrow = (key1.inv() or notKey3 or key5).inv()
            val blend = (key5 or key1).inv() or (notKey3 or key5.inv()).inv()
            val mixed = BitArithmetic.BitArithmeticPrimary.squareOfLinear(key2, 2077170981, 1616745821 * key0 + (key3 + key1 + key4))
            val selector = BitArithmetic.BitArithmeticSecondary.scaledSquareOffset(
                mixed,
                -138936320,
                key2 * 609114465 + (key0 * 397062201 + (key4 * -1558553459 +
                    (blend * 457 + (narrow * 457 + (spread * -457 + (key1 * -1558553002 + (key3 * -1558553916 + 318941677))))))),
                1630011392,
                345505792 * mixed + (904921088 * key2 + (-395313152 * key0 + (321912832 * key4 + (484569389 * blend +
                    (narrow * 484569389 + (-484569389 * spread + (806482222 * key1 + (-162656556 * key3 + 1587019776))))))))
            )
            if (selector != 1) {
                // args[0] must be a ProbeLambda or the cast throws ClassCastException; the nested
                // call receives the same instance with the fixed keys 1156651960 and -1156651959.
                val forwarded = arrayOf<Any?>(args[0] as ProbeLambda)
                val step = ProbeLambda.branchCounter + 0x73
                ProbeLambda.branchToggle = step % 128
                val parity = step % 2
                val nextKey5 = StringValue2.cpuTime()
                val nextKey4 = StringValue2.cpuTime()
                val nextKey0 = StringValue2.cpuTime()
                val nextKey2 = StringValue2.cpuTime()
                dispatch(forwarded, nextKey0, 1156651960, nextKey2, -1156651959, nextKey4, nextKey5)
                // This parity test runs only after the nested call returns, so any timestamp it
                // set stays set even if this level throws; with branchCounter 0 on entry, step is
                // 115, which is odd, and Unit is returned.
                if (parity == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return Unit
            }
            val lambda = args[0] as ProbeLambda
            ProbeLambda.branchCounter = (ProbeLambda.branchToggle + 0x27) % 128
            lambda.owner.timestamp = TimestampProvider.now()
            val step = ProbeLambda.branchToggle + 0x35
            ProbeLambda.branchCounter = step % 128
            // This path throws only when branchToggle is even on entry; from the initial 1, step
            // is 54, branchCounter becomes 54 and null is returned, with the timestamp already
            // written before the test.
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
