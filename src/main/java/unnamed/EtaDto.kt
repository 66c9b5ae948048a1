package unnamed

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * title is optional and defaults to null when the key is absent.
 */
@JsonClass(generateAdapter = true)
class EtaDto(
	@Json(name = "title") val title: String? = null,
)
