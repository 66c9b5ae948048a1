/*
 * Builds a StatFs for the app's external cache directory, so callers can read that file system's
 * block size and capacity. It returns null when external storage is neither mounted nor mounted
 * read-only, when there is no cache dir, when the dir does not exist or cannot be read, or when
 * StatFs construction fails. invoke advances the shared companion counters, runs the lookup and
 * then moves primaryCounter again. The counters only decide the branch checks and never become
 * part of the returned StatFs.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Environment
import android.os.StatFs

/**
 * External externalStatFs provider. StatFs provides information like file system block size and size of files system.
 */
internal class ExternalStatFsProvider(private val context: Context) : () -> StatFs? {
    override fun invoke(): StatFs? {
        advanceCounter()
        val statFs = getExternalStatFs()
        val counter = secondaryCounter
        // (a xor b) + ((a and b) shl 1) equals a + b, so this stores secondaryCounter + 0x39
        // modulo 128.
        primaryCounter = ((counter xor 0x39) + ((counter and 0x39) shl 1)) % 128
        return statFs
    }

    private companion object {
        var primaryCounter: Int = 0
        var secondaryCounter: Int = 1
        fun advanceCounter(): Unit {
            primaryCounter = (secondaryCounter + 59) % 128
        }
    }

    private fun getExternalStatFs(): StatFs? {
        val counter = primaryCounter
        secondaryCounter = ((counter xor 0x11) + ((counter and 0x11) shl 1)) % 128
        // Read-only media still proceeds: only a state that is neither MEDIA_MOUNTED nor
        // MEDIA_MOUNTED_READ_ONLY returns null here.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            primaryCounter = (secondaryCounter + 69) % 128
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED_READ_ONLY) {
                return null
            }
        }
        // Reading the external cache dir may fail, so it is wrapped in runCatching.
        runCatching { context.getExternalCacheDir() }.getOrNull()?.let { file ->
            val current = secondaryCounter
            val sum = ((current or 0xd) shl 1) - (current xor 0xd)
            primaryCounter = sum % 128
            if (sum % 2 != 0) {
                file.exists()
                throw NullPointerException()
            }
            // Both existence and read access are required before StatFs is tried; if either is
            // missing, control drops to the null return at the end.
            if (file.exists()) {
                secondaryCounter = (primaryCounter + 35) % 128
                if (file.canRead()) {
                    // runCatching keeps an exception from the StatFs constructor from escaping;
                    // the onSuccess block only moves the counter and leaves the result unchanged.
                    val result = runCatching { StatFs(file.absolutePath) }.onSuccess {
                        val successCounter = secondaryCounter
                        primaryCounter = ((successCounter xor 0x31) + ((successCounter and 0x31) shl 1)) % 128
                    }
                    if (result.isFailure) {
                        val failureCounter = primaryCounter
                        val failureSum = (failureCounter xor 0x45) + ((failureCounter and 0x45) shl 1)
                        secondaryCounter = failureSum % 128
                        if (failureSum % 2 == 0) {
                            throw NullPointerException()
                        }
                    }
                    // getOrNull turns a failed construction into a null return instead of an
                    // exception.
                    val statFs = result.getOrNull()
                    val returnSum = primaryCounter + 105
                    secondaryCounter = returnSum % 128
                    if (returnSum % 2 == 0) {
                        throw NullPointerException()
                    }
                    return statFs
                }
            }
        }
        secondaryCounter = (primaryCounter + 89) % 128
        return null
    }
}
