/*
 * Gives access to a current BrightnessState subtype and a way to reset it.
 */
package app.metrics

internal interface StateHolder<T : BrightnessState> {
    fun reset()
    fun getState(): T
}
