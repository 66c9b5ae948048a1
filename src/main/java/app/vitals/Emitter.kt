/*
 * Lets listeners subscribe and unsubscribe, and takes raw values through emit.
 */
package app.vitals

interface Emitter {
    fun addListener(listener: VitalInfoListener)
    fun removeListener(listener: VitalInfoListener)
    fun emit(value: Double)
}
