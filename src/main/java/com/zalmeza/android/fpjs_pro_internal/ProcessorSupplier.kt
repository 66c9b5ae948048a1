/*
 * Each call returns the FloatMatrixPair loaded by the holder's stepsProvider, exposed as a
 * zero-argument function through invoke.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ProcessorSupplier(
    private val host: ProfileHolder,
) : () -> FloatMatrixPair {

    override fun invoke(): FloatMatrixPair {
        return resolveProcessor()
    }

    fun resolveProcessor(): FloatMatrixPair {
        val stepsProvider = host.stepsProvider
        return stepsProvider.loadSteps()
    }
}
