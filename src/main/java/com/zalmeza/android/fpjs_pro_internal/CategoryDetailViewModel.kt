/*
 * Builds a filtered copy of the CPU info once, at construction. Processor entries keyed
 * "processor" and block entries keyed "bogomips" or "cpu mhz" are dropped, and getCpuInfo returns
 * that copy.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Locale

internal class CategoryDetailViewModel(
    rawCpuInfo: CpuInfo
): Outcome2() {

    private val cpuInfo = CpuInfo(
        processor = rawCpuInfo.processor.filter {
            // Keys are lowercased with Locale.ROOT before the lookup, so "Processor" or "CPU MHz"
            // also match, and the ignore sets must hold lowercase keys only.
            it.first.lowercase(Locale.ROOT) !in ignoredProcessorKeys
        },
        blocks = rawCpuInfo.blocks.map { block ->
            block.filter {
                it.first.lowercase(Locale.ROOT) !in ignoredInfoKeys
            }
        })

    override fun getCpuInfo(): Any? = cpuInfo

    companion object {
        val ignoredInfoKeys = setOf("bogomips", "cpu mhz")

        val ignoredProcessorKeys = setOf("processor")
    }
}
