/*
 * Returns one global system setting as a string, throwing if the resolver or the setting is null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings

internal class GlobalSettingReader(
    val context: ContextHolder
) : () -> String {
    override fun invoke(): String {
        return Settings.Global.getString(context.contentResolver!!, StringTable.GlobalSettingKey.value())!!
    }
}
