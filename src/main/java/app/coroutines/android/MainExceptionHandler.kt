/*
 * Finds the pre-handler getter once by reflection, accepting it only if public and static, and
 * caches the result, even null, in a volatile field; handleException invokes that getter
 * statically and forwards the exception with the current thread.
 */
package app.coroutines.android

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Forwards coroutine exceptions to the thread's uncaught exception pre-handler
 * on Android versions before P.
 */
internal class MainExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    @Volatile
    @Suppress("LocalVariableName", "PropertyName")
    private var _preHandler: Any? = this // Marks that the method has not been looked up yet

    @Suppress(names = ["DEPRECATION"])
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // A missing method or a null pre-handler leaves the exception unreported here.
            val preHandler = getAndSetPreHandler()?.invoke(null)
            if (preHandler is Thread.UncaughtExceptionHandler) preHandler.uncaughtException(Thread.currentThread(), exception)
        }
    }

    private fun getAndSetPreHandler(): Method? {
        val preHandler = _preHandler
        // Any value other than the marker, including null, is a finished lookup.
        if (preHandler !== this) return preHandler as Method?
        val newPrehandler = runCatching {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        }.getOrNull()

        _preHandler = newPrehandler
        return newPrehandler
    }
}
