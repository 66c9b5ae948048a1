package app.crash

import Lq.w_2
import Lq.y_2

fun log(string: String?){
    // Throws IllegalStateException until a delegate is set, so this only works after
    // initialization.
    val crashlytics = CrashlyticsRegistrar.delegate?.crashlytics?.a
        ?: throw IllegalStateException("CrashLogger is not initialized")
    // A null message is logged as an empty string instead of being rejected.
    val message = string ?: ""
    // The entry is stamped relative to the core's start time and written on its common worker.
    val elapsed = System.currentTimeMillis() - crashlytics.d
    crashlytics.o.a.a(y_2(crashlytics, elapsed, message))
}

fun logException(throwable: Throwable){
    val crashlytics = CrashlyticsRegistrar.delegate?.crashlytics?.a
        ?: throw IllegalStateException("CrashLogger is not initialized")
    crashlytics.o.a.a(w_2(crashlytics, throwable))
}
