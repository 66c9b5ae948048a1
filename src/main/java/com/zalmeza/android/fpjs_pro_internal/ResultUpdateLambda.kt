/*
 * One-argument function bound to a SignalData owner. invoke packs itself and its argument into an
 * array and passes them to dispatch, with salts taken from LambdaNoise. dispatch combines the key
 * pair and the salts through Mixer. It then either stores TimestampProvider.currentTimestamp() in
 * the owner's valueI or calls itself again with another key pair. The argument is cast to Number
 * on both paths, so it must be a Number.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ResultUpdateLambda(@JvmField val owner: SignalData) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val args = arrayOf<Any?>(this, value)
        val saltC = LambdaNoise.next()
        // The first key pair sums to 1 (-1503428249 + 1503428250), while the pair in the recursive
        // call sums to 0. That sum enters the hash together with saltA.
        return dispatch(args, LambdaNoise.next(), LambdaNoise.next(), -1503428249, saltC, LambdaNoise.next(), 1503428250)
    }

    companion object {
        /**
         * Picks a branch from the mixed key arguments: one branch stores the current timestamp
         * on the owner, the other calls this method again with another key pair.
         */
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            saltA: Int,
            saltB: Int,
            branchKey: Int,
            saltC: Int,
            saltD: Int,
            branchMask: Int
        ): Unit? {
            val inverted = branchMask.inv()
            val maskA = (saltC or inverted).inv()
            val maskB = (branchKey.inv() or inverted).inv() or maskA
            val maskC = maskA or branchKey
            val maskD = (inverted or branchKey).inv()
            val hash = Mixer.Hash.mix(saltD, 977123338, 1577873432 * saltB + (branchMask + branchKey + saltA))
            // If select returns anything other than 1, the timestamp branch runs; a result of 1
            // leads to the recursive call.
            if (Mixer.Branch.select(
                    hash, 70909952,
                    saltD * -1884272278 + (saltB * 1546282648 + (saltA * -1177406223 +
                        (maskD * 503 + (maskC * -503 + (maskB * 503 + (branchKey * -1177405720 + (branchMask * -1177406726 + 1326046462))))))),
                    451280896,
                    -539361280 * hash + (1290797056 * saltD + (-767557632 * saltB + (-837287936 * saltA + (189531495 * maskD +
                        (-189531495 * maskC + (maskB * 189531495 + (-647756440 * branchKey + (-1026819430 * branchMask - 865599488))))))))
                ) != 1
            ) {
                val self = args[0] as ResultUpdateLambda
                (args[1] as Number).toInt()
                self.owner.valueI = TimestampProvider.currentTimestamp()
                return null
            }
            // The recursive call keeps the same lambda, so it still writes to the same owner. This
            // path returns Unit, whereas the storing branch returns null.
            val nextArgs = arrayOf<Any?>(args[0] as ResultUpdateLambda, (args[1] as Number).toInt())
            val first = LambdaNoise.next()
            dispatch(nextArgs, LambdaNoise.next(), LambdaNoise.next(), 1710537111, first, LambdaNoise.next(), -1710537111)
            return Unit
        }
    }
}
