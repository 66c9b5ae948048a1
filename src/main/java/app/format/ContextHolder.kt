/*
 * Wraps the application object so that it can be passed as one value.
 */
package app.format

import app.di2.BaseApplication

class ContextHolder(val context: BaseApplication)
