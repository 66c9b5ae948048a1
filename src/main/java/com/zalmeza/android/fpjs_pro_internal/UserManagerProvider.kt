/*
 * Obtains the system user service for the stored application context, and keeps a shared uid value
 * that is refreshed only now and then.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Process
import android.os.UserManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class UserManagerProvider(private val appContext: Context) :
    (SafeWithTimeoutProContext) -> UserManager {
    override fun invoke(context: SafeWithTimeoutProContext): UserManager {
        return getSignal(context)
    }

    fun getSignal(context: SafeWithTimeoutProContext): UserManager {
        // This is a plain cast, so a null or differently typed service makes the call throw rather
        // than return null.
        return appContext.getSystemService("user") as UserManager
    }

    companion object {
        var counter = 0
        var uid = 0

        @JvmStatic
        fun cachedUid(): Int {
            // The uid is fetched on the first call and then once every 9788187 calls, and the
            // stored value is returned in between.
            if (counter++ % 9788187 == 0) {
                uid = Process.myUid()
            }
            return uid
        }
    }
}
