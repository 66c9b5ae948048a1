/*
 * Mutable box for one nullable value of any type, exposed as a plain field.
 */
package persistent

class ValueHolder(@JvmField var value: Any?)
