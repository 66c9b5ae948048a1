/*
 * Gives file-system statistics for the system root directory, or null when constructing StatFs
 * throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal object RootStatFsProvider : () -> StatFs? {
    override fun invoke(): StatFs? = createRootStatFs()

    fun createRootStatFs(): StatFs? = runCatching {
        StatFs(Environment.getRootDirectory().absolutePath)
    }.getOrNull()
}
