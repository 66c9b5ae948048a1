/*
 * Runs as a no-argument callback that stores a fresh snapshot on the given owner, and keeps a
 * process id that is refreshed only now and then.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class ResultAssigner(private val owner: SignalData) :
    () -> Unit {
    override fun invoke() {
        return runStateMachine()
    }

    private fun runStateMachine() {
        owner.snapshot = SnapshotSource.take()
    }

    companion object {
        var counter = 0
        var pid = 0

        @JvmStatic
        fun cachedPid(): Int {
            // Process.myPid() is read on the first call and then once per 5056198 calls.
            if (counter++ % 5056198 == 0) {
                pid = Process.myPid()
            }
            return pid
        }
    }
}
