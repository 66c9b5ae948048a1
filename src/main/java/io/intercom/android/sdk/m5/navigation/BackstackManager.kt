/*
 * Holds one process-wide activity class in an atomic reference. The only writer replaces it with a
 * non-null class, so once it is set, hasBackstackItem stays true.
 */
package io.intercom.android.sdk.m5.navigation

import android.app.Activity
import java.util.concurrent.atomic.AtomicReference

internal object BackstackManager {
    private val backstackItemRef = AtomicReference<Class<out Activity>?>(null)

    val backstackItem: Class<out Activity>?
        get() = backstackItemRef.get()

    fun hasBackstackItem(): Boolean = backstackItemRef.get() != null

    fun setBackstackItem(activityClass: Class<out Activity>) {
        backstackItemRef.set(activityClass)
    }
}
