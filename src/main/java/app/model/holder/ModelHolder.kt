/*
 * Holds a BaseApplication as a public JVM field named model.
 */
package app.model.holder

import app.di2.BaseApplication

class ModelHolder(
    @JvmField val model: BaseApplication
)
