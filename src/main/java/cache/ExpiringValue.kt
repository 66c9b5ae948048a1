/*
 * Property delegate that stamps each write with the current time and clears the value on a read
 * made after the age limit.
 */
package cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ExpiringValue<T>() : ReadWriteProperty<Any?, T?> {

    var value: T? = null
    var timestampMillis: Long = 0L

    // A stored value older than 30 seconds is dropped and reported as absent.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        if (value != null) {
            // The comparison is strict, so a value exactly 30000 ms old is still returned.
            if (System.currentTimeMillis() - timestampMillis > 30000L) {
                value = null
                timestampMillis = 0L
            }
        }
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
        timestampMillis = System.currentTimeMillis()
    }
}
