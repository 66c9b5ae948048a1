/*
 * Creates one thread per runnable; every thread gets the same name and daemon flag.
 */
package app.net.factory

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
  private val name: String,
  private val daemon: Boolean,
) : ThreadFactory {
  override fun newThread(runnable: Runnable): Thread {
    return Thread(runnable, name).apply {
      isDaemon = daemon
    }
  }
}
