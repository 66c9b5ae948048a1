/*
 * Holds a JsonModelDeserializer and exposes it as a read-only property.
 */
package app.serialization2

class DeserializerHolder(deserializer: JsonModelDeserializer) {

    val deserializer = deserializer

}
