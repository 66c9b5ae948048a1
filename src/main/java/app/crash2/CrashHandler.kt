/*
 * Installs a crash-reporting default uncaught exception handler, saves the previous default so
 * uninstall can restore it, and tracks install state in an atomic flag.
 */
package app.crash2

import android.content.Context
import modules.CrashModule
import reporting.CrashReporter
import java.util.concurrent.atomic.AtomicBoolean

class CrashHandler(
    val reporter: CrashReporter,
) : CrashModule {
    var previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override val name: String = "crash"
    val installed: AtomicBoolean = AtomicBoolean(false)

    override fun install(appContext: Context) {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        UncaughtCrashHandler(reporter, appContext).apply {
            // Read before the replacement below, so it still yields the earlier default handler.
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        }.let {
            Thread.setDefaultUncaughtExceptionHandler(it)
        }
        installed.set(true)
    }

    override fun uninstall() {
        // Without a prior install, this restores the default seen at construction.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        installed.set(false)
    }
}
