/*
 * Returns the whole file at an encoded path, decoded as UTF-8 and trimmed; a missing or unreadable
 * file throws from invoke.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import kotlin.text.Charsets

internal object BuildFileReader : () -> String {
    private fun readFile(): String = File(EncodedStrings.BuildFileReaderPath.text()).readBytes().toString(charset = Charsets.UTF_8).trim()

    override fun invoke(): String = readFile()
}
