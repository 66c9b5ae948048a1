package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates asynchronous handlers where the platform allows it.
 */
object MainHandlerFactory {
    /**
     * Messages on asynchronous handlers are not held back by synchronization barriers.
     */
    fun createHandler(looper: Looper): Handler {
        return when {
            // From P the createAsync factory is used, called reflectively.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            else -> {
                try {
                    // Before P the hidden constructor is tried with async set to true; without it,
                    // messages are posted synchronously.
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
    val flags: Int = 0

    init {
        // Builds the main-thread dispatcher once; a failure is ignored.
        runCatching { HandlerMainDispatcher(createHandler(Looper.getMainLooper())) }.getOrNull()
    }
}
