/*
 * Renders a JsonModel as JSON text by calling toString on the Json case's toJson() result.
 */
package app.serialization2

import serialization.Serializer

class JsonModelSerializer : Serializer<JsonModel> {

    override fun serialize(model: JsonModel): String {
        return when (model) {
            is JsonModel.Json -> {
                model.toJson().toString()
            }
        }
    }

}
