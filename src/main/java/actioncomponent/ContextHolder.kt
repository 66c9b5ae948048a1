/*
 * Wraps the application instance so that request building can look up return URLs.
 */
package actioncomponent

import app.di2.BaseApplication

class ContextHolder(
    val context: BaseApplication,
)
