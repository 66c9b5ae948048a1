/*
 * Supplies the system InputManager from the held Context as a zero-argument function, and offers a
 * thread id that is re-read only on some calls. Before it returns the service, getInputManager
 * folds the object's identity hash into hashScore and the runtime's total memory into memoryScore,
 * then compares them. The memory value comes from the static fields of TotalMemoryCache.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.input.InputManager
import kotlin.jvm.functions.Function0

internal class ThreadIdLambda(@JvmField val context: Context): Function0<Any> {

    fun getInputManager(): InputManager {
        val identityHashCode = System.identityHashCode(this)
        val notHash = identityHashCode.inv()
        // (a and b) or (a xor b) equals a or b, and both (a xor b) + ((a and b) shl 1) and (a and
        // b) + (a or b) equal a + b; with a = 5 and b = 3, that is 1 + 7 = 8. Each hash step is
        // therefore a wrapping Int sum of masked terms times 519 or -519.
        val hashTermA = -(-((((notHash and 0xf4556fc9.toInt()) or (0xf4556fc9.toInt() xor notHash)).inv() or 0x7d5eaeff) * 519))
        val hashSumA = (0xb74a1ac2.toInt() xor hashTermA) + ((hashTermA and 0xb74a1ac2.toInt()) shl 1)
        val notHashOrMask = identityHashCode.inv() or 0xf4556fc9.toInt()
        val hashTermB = (((notHashOrMask and 0x7d5eaeff) or (notHashOrMask xor 0x7d5eaeff)).inv() or
                ((0x7ffebeff and identityHashCode) or (0x7ffebeff xor identityHashCode)).inv()) * -519
        val hashSumB = (hashSumA and hashTermB) + (hashTermB or hashSumA)
        val notHashOrLowMask = (identityHashCode or 0x7d5eaeff).inv()
        val hashTermC = -(-(((notHashOrLowMask and 0xbaa9036) or (0xbaa9036 xor notHashOrLowMask)) * 519))
        val hashScore = (hashSumB and hashTermC) + (hashTermC or hashSumB)

        // Total memory is re-read once every 5279285 calls.
        val memoryCalls = TotalMemoryCache.callCount
        val remainder = memoryCalls % 5279285
        TotalMemoryCache.callCount = memoryCalls + 1
        val memory: Int
        if (remainder != 0) {
            memory = TotalMemoryCache.cachedValue
        } else {
            // toInt keeps the low 32 bits of the byte count, so a total above Int.MAX_VALUE wraps.
            // The first call, with a count of 0, always reads it.
            memory = Runtime.getRuntime().totalMemory().toInt()
            TotalMemoryCache.cachedValue = memory
        }
        val notMemory = memory.inv()
        val memoryClearedA = ((notMemory and 0xa675beeb.toInt()) or (0xa675beeb.toInt() xor notMemory)).inv()
        val notMemoryOrB = ((0xd0514aa9.toInt() xor memory) or (0xd0514aa9.toInt() and memory)).inv()
        val notMemoryOrA = ((0xa675beeb.toInt() and memory) or (0xa675beeb.toInt() xor memory)).inv()
        val notMemoryAgain = memory.inv()
        val memoryClearedB = ((notMemoryAgain and 0xd0514aa9.toInt()) or (notMemoryAgain xor 0xd0514aa9.toInt())).inv()
        val memoryScore = ((memoryClearedA and notMemoryOrB) or (memoryClearedA xor notMemoryOrB)) * 333 - 1430060069 -
                (-(-(((memoryClearedB and notMemoryOrA) or (notMemoryOrA xor memoryClearedB)) * 333))).inv() - 1

        val inputManager = context.getSystemService(Context.INPUT_SERVICE) as InputManager
        if (hashScore > memoryScore) {
            73 / 0
        }
        return inputManager
    }

    override fun invoke(): Any {
        return getInputManager()
    }

    companion object {
        @JvmField
        var callCount = 0
        @JvmField
        var threadId = 0

        // The thread id is re-read once every 5687299 calls.
        @JvmStatic
        fun getThreadId(): Int {
            // callCount starts at 0, so the first call reads myTid. Counts 1 to 5687298 return the
            // stored id, and count 5687299 reads it again.
            val count = callCount
            val remainder = count % 5687299
            callCount = count + 1
            if (remainder != 0) {
                return threadId
            }
            threadId = android.os.Process.myTid()
            return threadId
        }
    }
}
