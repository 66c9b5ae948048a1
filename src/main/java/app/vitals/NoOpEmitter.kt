/*
 * An Emitter whose methods all do nothing, so no listener is ever stored or called.
 */
package app.vitals

class NoOpEmitter : Emitter {
    override fun addListener(listener: VitalInfoListener) {
    }

    override fun removeListener(listener: VitalInfoListener) {
    }

    override fun emit(value: Double) {
    }
}
