/*
 * Sends messages and exceptions to the Crashlytics instance in CrashlyticsRegistrar.delegate. That
 * delegate must be set first, or both functions throw IllegalStateException.
 */
package app.crash

fun log(string: String?){
    val crashlytics = CrashlyticsRegistrar.delegate?.crashlytics
        ?: throw IllegalStateException("CrashLogger is not initialized")
    val message = string ?: ""
    crashlytics.log(message)
}

fun logException(throwable: Throwable){
    val crashlytics = CrashlyticsRegistrar.delegate?.crashlytics
        ?: throw IllegalStateException("CrashLogger is not initialized")
    crashlytics.recordException(throwable)
}
