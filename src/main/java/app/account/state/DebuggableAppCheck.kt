package app.account.state

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * A debug build is one the system marks debuggable (the manifest's or the build's debuggable flag).
 */
class DebuggableAppCheck(private val context: Context) : SyncTrigger {
    override fun invoke(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
