/*
 * One Function1 class holding three callbacks chosen by kind: 0 draws a line with the captured
 * path effect, 1 checks a key against a shared Bundle, and any other value runs a captured action.
 */
package app.agecheck

import android.os.Bundle
import kotlin.jvm.internal.Ref

class SwitchLambda(
    val captured: Any,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val pathEffect = captured as C0.Q_2
            // The end x is taken from the high 32 bits of dp.d(), and y is packed as 0 in the low
            // half, the same layout as the start point.
            val dp = p1 as E0.e_2
            // Line along the top edge, from the origin to the full width.
            E0.e_2.h1(
                dp,
                AppColors.lineColor,
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL),
                (java.lang.Float.floatToRawIntBits(
                    java.lang.Float.intBitsToFloat((dp.d() shr 32).toInt()),
                ).toLong() shl 32) or
                    (0xffffffffL and java.lang.Float.floatToRawIntBits(0.0f).toLong()),
                0.0f,
                0,
                pathEffect,
                472,
            )
            Unit
        }
        1 -> {
            // This returns true when the Bundle in the Ref is null or lacks the key, and the Ref
            // is read again on every call.
            val key = p1 as String
            ((captured as Ref.ObjectRef<*>).element as Bundle?)?.containsKey(key) != true
        }
        else -> {
            val action = captured as Function0<*>
            p1 as Int // ignored
            action()
            Unit
        }
    }
}
